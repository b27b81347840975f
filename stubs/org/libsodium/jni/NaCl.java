// Stands in for org.libsodium.jni.NaCl of libsodium-jni (Android-only JNI, served by no registry):
// the real one loads the native library; the Java stand-in SodiumJNI needs nothing loaded.
package org.libsodium.jni;

/**
 * Entry point that makes libsodium ready before SodiumJNI is called.
 */
public final class NaCl {

    private NaCl() {
    }

    public static int sodium() {
        return SodiumJNI.sodium_init();
    }
}
