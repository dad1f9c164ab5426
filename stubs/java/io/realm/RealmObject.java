// Stand-in for Realm's RealmObject: the base class a model may extend instead of implementing RealmModel.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
