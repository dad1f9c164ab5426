/*
 * Realm-storable ad id entry pairing a code with a type string.
 */
package com.quarilor.renmai.bean;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class AdIdsBean implements RealmModel {
    public String code;
    public String type;
}
