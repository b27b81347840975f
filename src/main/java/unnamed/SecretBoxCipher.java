/*
 * Encrypts and decrypts strings with libsodium's XSalsa20-Poly1305 secretbox under a 32-byte key.
 * The result is stored as base64 ciphertext and a base64 24-byte nonce joined by a colon. decrypt
 * reverses encrypt's byte layout exactly, so the two must change together.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

import org.libsodium.jni.SodiumJNI;

public final class SecretBoxCipher {
    public static String decrypt(String text, byte[] key) throws CipherException {
        text.getClass();
        int unused = CipherConstants.VERSION;
        // Base64 output never contains ':', so a well-formed value splits into exactly two parts;
        // anything else is rejected below.
        String[] parts = text.split(":");
        if (parts.length == 2) {
            byte[] cipherText = Base64.decode(parts[0], 2);
            byte[] nonce = Base64.decode(parts[1], 2);
            try {
                LengthChecks.checkLength(32, key);
                LengthChecks.checkLength(24, nonce);
                int length = cipherText.length + 16;
                // The NaCl-style open call expects 16 leading zero bytes before the stored MAC and
                // ciphertext, and it writes the plaintext after 32 leading bytes of its output,
                // hence the copy from offset 32.
                byte[] padded = new byte[length];
                Arrays.fill(padded, (byte) 0);
                System.arraycopy(cipherText, 0, padded, 16, cipherText.length);
                byte[] opened = new byte[length];
                int loaded = NativeLibs.LOADED;
                SodiumJNI.sodium_init();
                if (SodiumJNI.crypto_secretbox_xsalsa20poly1305_open(opened, padded, length, nonce, key) == 0) {
                    return new String(Arrays.copyOfRange(opened, 32, length));
                }
                throw new RuntimeException("Decryption failed. Ciphertext failed verification");
            } catch (RuntimeException e) {
                throw new CipherException(e);
            }
        } else {
            throw new CipherException("Asked to decrypt a string that wasn't in cipherText:nonceIv format");
        }
    }

    public static String encrypt(String text, byte[] key) throws CipherException {
        byte[] nonce;
        byte[] sealed;
        text.getClass();
        int unused = CipherConstants.VERSION;
        byte[] bytes = text.getBytes();
        try {
            LengthChecks.checkLength(32, key);
            int nonceBytes = SodiumJNI.crypto_secretbox_noncebytes();
            byte[] nonceBuffer = new byte[nonceBytes];
            int loaded = NativeLibs.LOADED;
            SodiumJNI.sodium_init();
            SodiumJNI.randombytes(nonceBuffer, nonceBytes);
            LengthChecks.checkLength(24, nonceBuffer);
            // The box call needs 32 zero bytes before the message, and its first 16 output bytes
            // are zero and get dropped. A 5-byte text gives a 37-byte buffer and a 21-byte stored
            // value (a 16-byte MAC plus 5), which decrypt pads back to 37.
            int length = bytes.length + 32;
            byte[] padded = new byte[length];
            Arrays.fill(padded, (byte) 0);
            System.arraycopy(bytes, 0, padded, 32, bytes.length);
            byte[] boxed = new byte[length];
            SodiumJNI.sodium_init();
            if (SodiumJNI.crypto_secretbox_xsalsa20poly1305(boxed, padded, length, nonceBuffer, key) == 0) {
                sealed = Arrays.copyOfRange(boxed, 16, length);
                nonce = nonceBuffer;
                return StringFormat.join(Base64.encodeToString(sealed, 2), ":", Base64.encodeToString(nonce, 2));
            }
            throw new RuntimeException("Encryption failed");
        } catch (RuntimeException e) {
            CiStaticFacade.stop();
            throw new CipherException(e);
        }
    }
}
