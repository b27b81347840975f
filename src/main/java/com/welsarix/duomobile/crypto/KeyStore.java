/*
 * Wraps the platform's internal android.security.KeyStore singleton, reached only through
 * reflection. The private constructor loads that class with the system class loader and keeps both
 * the instance and its runtime class. containsAlias here and HSMRequestSigner look up methods by
 * name on that class and invoke them on that instance. isHardwareBacked inspects the file system
 * rather than the keystore. padSha1DigestInfo is a standalone helper that builds the block the
 * keystore signs.
 */
package com.welsarix.duomobile.crypto;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public class KeyStore {
    Object keyStore;
    Class keyStoreClass;
    private Boolean hardwareBackedCache = null;

    private KeyStore() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Class internalKeyStoreClass = Class.forName("android.security.KeyStore",
                true, ClassLoader.getSystemClassLoader());
        Method getInstanceMethod = internalKeyStoreClass.getMethod("getInstance");
        keyStore = getInstanceMethod.invoke(null);
        // The class of the returned object may be a subclass of the loaded class, so later
        // getMethod lookups resolve against the actual instance.
        keyStoreClass = keyStore.getClass();
        Timber.e("**********" + keyStoreClass.getName());
    }

    public static KeyStore create() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new KeyStore();
    }

    // A keystore module other than the default one indicates hardware-backed storage.
    public final Boolean isHardwareBacked() {
        // The directory scan runs once per KeyStore object; the boxed field is null until then,
        // and afterwards it holds the cached true or false.
        if (hardwareBackedCache == null) {
            hardwareBackedCache = false;
            final File directory = new File("/system/lib/hw/");
            if (directory.isDirectory()) {
                final String[] files = directory.list();
                for (final String filename : files) {
                    // e.g. a file named keystore.vendor.so gives true, while keystore.default.so
                    // alone leaves false.
                    if (filename.startsWith("keystore") && !filename.equals("keystore.default.so")) {
                        hardwareBackedCache = true;
                        break;
                    }
                }
            }
        }

        return hardwareBackedCache;
    }

    public final boolean containsAlias(String alias) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        boolean contains;
        try {
            // Only NoSuchMethodException leads to the two-argument lookup; exceptions raised
            // inside the invoked method propagate to the caller.
            final Method contains1Arg = keyStoreClass.getMethod("contains",
                    String.class);
            contains = (boolean)contains1Arg.invoke(keyStore, alias);
        }
        catch (NoSuchMethodException e) {
            // Fall back to the two-argument variant of contains
            final Method contains2Arg = keyStoreClass.getMethod("contains",
                    String.class, int.class);
            contains = (boolean)contains2Arg.invoke(keyStore, alias, -1);
        }

        return contains;
    }

    // Builds a 256-byte PKCS#1 v1.5 block (00 01 FF..FF 00 DigestInfo hash) for a SHA-1 digest of the input.
    static byte[] padSha1DigestInfo(byte[] in) throws NoSuchAlgorithmException {
        // The 15-byte DER prefix of a SHA-1 DigestInfo, which the block follows with the 20-byte
        // hash.
        final byte[] shaDerInfo = {0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b,
                0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};
        byte[] padBytes = new byte[256];

        final MessageDigest digest = MessageDigest.getInstance("SHA-1");
        final byte[] shaHash = digest.digest(in);

        // 256 - 3 - 15 - 20 = 218, so the block is filled exactly: 2 header bytes, 218 bytes of
        // 0xFF, 1 separator, 15 DigestInfo bytes and 20 hash bytes.
        int paddingLen = padBytes.length - 3 - shaDerInfo.length - shaHash.length;
        int i = 0;
        padBytes[i++] = 0;
        padBytes[i++] = 1;
        while (paddingLen-- > 0) {
            padBytes[i++] = (byte)0xFF;
        }
        padBytes[i++] = 0;
        System.arraycopy(shaDerInfo, 0, padBytes, i, shaDerInfo.length);
        i += shaDerInfo.length;

        System.arraycopy(shaHash, 0, padBytes, i, shaHash.length);

        return padBytes;
    }
}
