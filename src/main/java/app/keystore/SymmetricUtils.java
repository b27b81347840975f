package app.keystore;

import android.util.Base64;

import androidx.annotation.NonNull;

import io.Analytics;

import java.util.Arrays;

import org.libsodium.jni.NaCl;
import org.libsodium.jni.SodiumJNI;

/**
 * Symmetric encryption of strings with libsodium's xsalsa20poly1305 secret box.
 *
 * Encrypted values are written as base64(cipherText):base64(nonce).
 */
public final class SymmetricUtils
{

	/**
	 * Decrypts a string produced by {@link #encrypt}
	 * @param encryptedCipherAndNonce base64:base64 encoded, st the part before the : is the cipherText
	 *                                and the part after is the nonce
	 * @param symmetricKey 32 byte key to use when decrypting the cipherText
	 * @return The decrypted plaintext
	 * @throws CryptoException (undeclared) if the input is not in cipherText:nonce format or if we fail to
	 *                         decrypt the cipherText
	 */
	public static String decrypt(@NonNull String encryptedCipherAndNonce, @NonNull byte[] symmetricKey)
	{
		// makes libsodium ready first
		NaCl.sodium();
		// Base64 has no ':', so a valid value splits into exactly two parts. split also drops
		// trailing empties, so "abc:" gives one part and is rejected.
		String[] parts = encryptedCipherAndNonce.split(":");
		if (parts.length != 2) {
			throw sneakyThrow(new CryptoException("Asked to decrypt a string that wasn't in cipherText:nonceIv format"));
		}
		// These decodes sit outside the try, so malformed base64 escapes as a plain runtime
		// exception, not a CryptoException.
		byte[] wrapped = Base64.decode(parts[0], Base64.NO_WRAP);
		byte[] nonce = Base64.decode(parts[1], Base64.NO_WRAP);
		try {
			requireLength(32, symmetricKey);
			requireLength(24, nonce);

			// The zero-padded secretbox API expects 16 zero bytes before the ciphertext, which
			// encrypt stripped. Example: a 21-byte stored ciphertext becomes 37 bytes.
			byte[] cipherText = new byte[16+wrapped.length];
			Arrays.fill(cipherText, (byte)0);
			System.arraycopy(wrapped, 0, cipherText, 16, wrapped.length);
      
			byte[] data = new byte[cipherText.length];

			// loads the native library
			NaCl.sodium();
			SodiumJNI.sodium_init();

      boolean res = SodiumJNI.crypto_secretbox_xsalsa20poly1305_open(data, cipherText, (int)data.length, nonce, symmetricKey) == 0;

      if (!res) {
        throw new RuntimeException("Decryption failed. Ciphertext failed verification");
      }

			// The opened output starts with 32 zero bytes. Example: 37 bytes minus 32 leaves a
			// 5-byte plaintext.
			byte[] unwrapped = Arrays.copyOfRange(data, 32, data.length);

			// Uses the default charset, matching getBytes in encrypt.
			return new String(unwrapped);
		} catch (RuntimeException e) {
			// Failed length checks and failed verification leave as a CryptoException, thrown
			// undeclared.
			throw sneakyThrow(new CryptoException(e));
		}
	}

	/**
	 * Encrypts a piece of data, only the holder of the key will be able to decrypt that data
	 * @param secret The text to encrypt
	 * @param symmetricKey 32 byte key to use when encrypting the text
	 * @return The cipherText and nonce necessary to decrypt the text, base64:base64 encoded
	 * @throws CryptoException if the key has the wrong length or encryption fails
	 */
	public static String encrypt(@NonNull String secret, @NonNull byte[] symmetricKey)
		throws CryptoException
	{
		// makes libsodium ready first
		NaCl.sodium();
		byte[] plainText = secret.getBytes();

		byte[] arrayNonce;
		byte[] arrayCipher;
		try {
			requireLength(32, symmetricKey);

      // The nonce length comes from libsodium. The check below pins it to the 24 bytes decrypt
      // requires.
      arrayNonce = new byte[SodiumJNI.crypto_secretbox_noncebytes()];

			// loads the native library
			NaCl.sodium();
			SodiumJNI.sodium_init();
      SodiumJNI.randombytes(arrayNonce, arrayNonce.length);

			requireLength(24, arrayNonce);

			// The API requires 32 leading zero bytes, and the padded length is what gets passed.
			// Example: a 5-byte plaintext gives a 37-byte message.
			byte[] message = new byte[32+plainText.length];
			Arrays.fill(message, (byte)0);
			System.arraycopy(plainText, 0, message, 32, plainText.length);

			byte[] result = new byte[message.length];

			SodiumJNI.sodium_init();

      if (SodiumJNI.crypto_secretbox_xsalsa20poly1305(result, message, plainText.length+32, arrayNonce, symmetricKey) != 0)
        throw new RuntimeException("Encryption failed");

			// The first 16 output bytes are zero and are dropped. The stored ciphertext is the
			// plaintext plus a 16-byte tag: 5 bytes give 21.
			arrayCipher = Arrays.copyOfRange(result, 16, result.length);
		} catch (RuntimeException e) {
			Analytics.logEncryptionFailure();
			throw new CryptoException(e);
		}

		// The ':' separator cannot clash with base64 output, which is what decrypt's split relies
		// on.
		return Base64.encodeToString(arrayCipher, Base64.NO_WRAP)+":"+Base64.encodeToString(arrayNonce, Base64.NO_WRAP);
	}

	/** Throws IllegalArgumentException unless bytes has exactly length bytes. */
	private static void requireLength(int length, byte[] bytes) {
		if (bytes.length != length) {
			throw new IllegalArgumentException("Expected " + length + " bytes, got " + bytes.length);
		}
	}

	/** Throws the given exception, checked or not, without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so a checked exception passes without a throws clause. The
		// RuntimeException return type only lets callers write "throw sneakyThrow(...)". It never
		// returns.
		throw (T) thrown;
	}
}
