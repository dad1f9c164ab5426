/*
 * Realm-storable word entry holding the name, sound, symbol and a list of description strings.
 */
package com.quarilor.renmai.bean;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class WordInfoBean implements RealmModel {
    /**
     * Primary key, and the same id WorksListActivity passes as "autoId" to open the entry's
     * details.
     */
    @PrimaryKey
    public int autoId;
    public String name;
    public String sound;
    public String symbol;
    public RealmList<String> desc;
}
