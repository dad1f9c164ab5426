/*
 * Realm library module that includes every model class in the schema.
 */
package com.quarilor.renmai.manager;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class MainRealmModule {
}
