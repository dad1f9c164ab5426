/*
 * Refuses network access in tests except to loopback: connections and lookups to any other host
 * throw SecurityException, and so does every multicast check. All other permission checks pass.
 * install sets it for the JVM and keeps an instance that is already installed.
 */
package com.quarilor.renmai;

import java.security.Permission;

/** Lets the probes run but refuses any DNS lookup / connection that is not loopback. */
public final class LoopbackOnlySecurityManager extends SecurityManager {
    @Override public void checkPermission(Permission perm) { }
    @Override public void checkPermission(Permission perm, Object context) { }
    @Override public void checkConnect(String host, int port) { check(host); }
    @Override public void checkConnect(String host, int port, Object context) { check(host); }
    @Override public void checkMulticast(java.net.InetAddress maddr) { throw new SecurityException("multicast blocked"); }

    private static void check(String host) {
        // Bracketed IPv6 literals such as [::1] are unwrapped before the loopback comparison.
        String h = host.startsWith("[") ? host.substring(1, host.length() - 1) : host;
        if (h.equals("localhost") || h.startsWith("127.") || h.equals("::1") || h.equals("0:0:0:0:0:0:0:1")) return;
        throw new SecurityException("network blocked in tests: " + host);
    }

    public static synchronized void install() {
        if (!(System.getSecurityManager() instanceof LoopbackOnlySecurityManager)) {
            System.setSecurityManager(new LoopbackOnlySecurityManager());
        }
    }
}
