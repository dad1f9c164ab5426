/*
 * Holds one custom permission name as a string constant that code can reference.
 */
package com.quarilor.renmai;

public final class Manifest {
    public static final class permission {
        public static final String KW_SDK_BROADCAST="com.quarilor.renmai.permission.KW_SDK_BROADCAST";
    }
}
