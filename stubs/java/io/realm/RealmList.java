// Stand-in for Realm's RealmList: the list type of model fields (of strings or of linked models).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
