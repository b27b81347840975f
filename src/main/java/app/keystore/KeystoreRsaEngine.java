package app.keystore;

import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.interfaces.RSAKey;

import javax.crypto.Cipher;

import org.spongycastle.crypto.AsymmetricBlockCipher;
import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.DataLengthException;

/**
 * Raw RSA (no padding) with a key pair kept in AndroidKeyStore, for OAEPEncoding to wrap: encrypts
 * with the public key and decrypts with the private key, which never leaves the keystore.
 */
public final class KeystoreRsaEngine implements AsymmetricBlockCipher {

    public Cipher cipher;
    public RSAKey publicKey;
    public RSAKey privateKey;
    private boolean forEncryption;

    /**
     * Loads the key pair stored under alias. With useAndroidProvider the cipher comes from
     * AndroidOpenSSL. Returns null (and logs) when the keystore or the cipher can't be had.
     */
    public static KeystoreRsaEngine load(String alias, boolean useAndroidProvider) {
        KeystoreRsaEngine engine = new KeystoreRsaEngine();
        try {
            engine.cipher = useAndroidProvider
                    ? Cipher.getInstance("RSA/ECB/NoPadding", "AndroidOpenSSL")
                    : Cipher.getInstance("RSA/ECB/NoPadding");
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            if (entry == null) {
                Log.e("KeystoreRsaEngine", "No key pair stored under alias " + alias);
                return null;
            }
            engine.publicKey = (RSAKey) entry.getCertificate().getPublicKey();
            engine.privateKey = (RSAKey) entry.getPrivateKey();
            return engine;
        } catch (GeneralSecurityException | IOException e) {
            Log.e("KeystoreRsaEngine", "Unable to load the keystore key pair", e);
            return null;
        }
    }

    @Override
    public void init(boolean forEncryption, CipherParameters param) {
        this.forEncryption = forEncryption;
        try {
            if (forEncryption) {
                cipher.init(Cipher.ENCRYPT_MODE, (Key) publicKey);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, (Key) privateKey);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private int modulusBytes() {
        RSAKey key = forEncryption ? publicKey : privateKey;
        BigInteger modulus = key.getModulus();
        return (modulus.bitLength() + 7) / 8;
    }

    @Override
    public int getInputBlockSize() {
        return forEncryption ? modulusBytes() - 1 : modulusBytes();
    }

    @Override
    public int getOutputBlockSize() {
        return forEncryption ? modulusBytes() : modulusBytes() - 1;
    }

    /**
     * Raw RSA over one block. The decrypted block keeps the modulus length; its leading zero is
     * dropped, as OAEPEncoding expects.
     */
    @Override
    public byte[] processBlock(byte[] in, int inOff, int len) {
        try {
            byte[] out = cipher.doFinal(in, inOff, len);
            if (!forEncryption && out.length > 0 && out[0] == 0 && out.length == modulusBytes()) {
                byte[] trimmed = new byte[out.length - 1];
                System.arraycopy(out, 1, trimmed, 0, trimmed.length);
                return trimmed;
            }
            return out;
        } catch (GeneralSecurityException e) {
            throw new DataLengthException(e.getMessage());
        }
    }
}
