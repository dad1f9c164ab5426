// Stand-in for Realm's ImportFlag: options of copyOrUpdate (none changes how this store writes).
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
