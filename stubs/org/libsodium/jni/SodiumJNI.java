// Stands in for org.libsodium.jni.SodiumJNI of libsodium-jni (Android-only JNI, served by no
// registry): the few libsodium calls the app makes, done in Java with BouncyCastle.
package org.libsodium.jni;

import java.security.MessageDigest;
import java.security.SecureRandom;

import org.bouncycastle.crypto.engines.XSalsa20Engine;
import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.Argon2Parameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * libsodium's xsalsa20poly1305 secret box (the zero-padded API: 32 zero bytes before the message,
 * 16 before the box), randombytes and crypto_pwhash (Argon2id v1.3). Return 0 on success and -1 on
 * failure, like libsodium.
 */
public final class SodiumJNI {

    private static final SecureRandom RANDOM = new SecureRandom();

    private SodiumJNI() {
    }

    public static int sodium_init() {
        // Always 0 in this stub, unlike libsodium, whose sodium_init returns 1 when the library
        // was already initialised.
        return 0;
    }

    public static int crypto_secretbox_noncebytes() {
        return 24;
    }

    public static int crypto_box_seedbytes() {
        return 32;
    }

    public static int crypto_pwhash_saltbytes() {
        return 16;
    }

    public static int crypto_pwhash_alg_default() {
        return 2;
    }

    public static int crypto_pwhash_opslimit_moderate() {
        return 3;
    }

    public static int crypto_pwhash_memlimit_moderate() {
        return 268435456;
    }

    public static void randombytes(byte[] buf, int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        System.arraycopy(bytes, 0, buf, 0, size);
    }

    /** Stream over 32 + len bytes: the first 32 of the key stream key the Poly1305 tag. */
    private static byte[] stream(byte[] in, int len, byte[] nonce, byte[] key) {
        XSalsa20Engine engine = new XSalsa20Engine();
        engine.init(true, new ParametersWithIV(new KeyParameter(key), nonce));
        byte[] out = new byte[len];
        engine.processBytes(in, 0, len, out, 0);
        return out;
    }

    private static byte[] tag(byte[] polyKey, byte[] data, int off, int len) {
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(polyKey));
        mac.update(data, off, len);
        byte[] out = new byte[16];
        mac.doFinal(out, 0);
        return out;
    }

    public static int crypto_secretbox_xsalsa20poly1305(byte[] c, byte[] m, int mlen, byte[] n, byte[] k) {
        if (mlen < 32) {
            return -1;
        }
        byte[] padded = new byte[mlen];
        System.arraycopy(m, 32, padded, 32, mlen - 32);
        byte[] out = stream(padded, mlen, n, k);
        byte[] polyKey = new byte[32];
        System.arraycopy(out, 0, polyKey, 0, 32);
        byte[] t = tag(polyKey, out, 32, mlen - 32);
        for (int i = 0; i < 16; i++) {
            c[i] = 0;
        }
        System.arraycopy(t, 0, c, 16, 16);
        System.arraycopy(out, 32, c, 32, mlen - 32);
        return 0;
    }

    public static int crypto_secretbox_xsalsa20poly1305_open(byte[] m, byte[] c, int clen, byte[] n, byte[] k) {
        if (clen < 32) {
            return -1;
        }
        byte[] polyKey = stream(new byte[32], 32, n, k);
        byte[] expected = tag(polyKey, c, 32, clen - 32);
        byte[] actual = new byte[16];
        System.arraycopy(c, 16, actual, 0, 16);
        if (!MessageDigest.isEqual(expected, actual)) {
            return -1;
        }
        byte[] boxed = new byte[clen];
        System.arraycopy(c, 32, boxed, 32, clen - 32);
        byte[] out = stream(boxed, clen, n, k);
        for (int i = 0; i < 32; i++) {
            m[i] = 0;
        }
        System.arraycopy(out, 32, m, 32, clen - 32);
        return 0;
    }

    /** Argon2id (alg 2) or Argon2i (alg 1), memlimit in bytes, one lane, as libsodium does. */
    public static int crypto_pwhash(byte[] out, long outlen, byte[] passwd, long passwdlen, byte[] salt,
                                    long opslimit, long memlimit, int alg) {
        try {
            // Any alg other than 1 runs as Argon2id here, unlike libsodium, which returns -1 for
            // an unknown algorithm; nor are libsodium's limits checked, such as Argon2i's minimum
            // of 3 passes.
            int type = alg == 1 ? Argon2Parameters.ARGON2_i : Argon2Parameters.ARGON2_id;
            Argon2Parameters params = new Argon2Parameters.Builder(type)
                    .withVersion(Argon2Parameters.ARGON2_VERSION_13)
                    .withIterations((int) opslimit)
                    .withMemoryAsKB((int) (memlimit / 1024))
                    .withParallelism(1)
                    .withSalt(salt)
                    .build();
            Argon2BytesGenerator generator = new Argon2BytesGenerator();
            generator.init(params);
            byte[] password = new byte[(int) passwdlen];
            System.arraycopy(passwd, 0, password, 0, (int) passwdlen);
            generator.generateBytes(password, out, 0, (int) outlen);
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
