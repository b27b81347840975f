/*
 * Runs one key operation on the payload, chosen by the constructor used: encryption or signing,
 * both through the key manager held by the CryptoHolder. An alias starting with "ALIAS:" selects a
 * key-store key, and the six-character prefix is stripped. For encryption, any other alias goes to
 * encryptWithPublicPem; for signing, it is rejected. invoke() catches every Throwable and rethrows
 * it unchanged, so checked exceptions reach the caller without being declared.
 */
package unnamed;

import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.digests.SHA1Digest;
import org.spongycastle.crypto.encodings.OAEPEncoding;

// Encrypts (kind 0) or signs (kind 1) a payload with the key named by the alias.
public final class AliasCipherTask implements Action {
    public final CryptoHolder holder;
    public final byte[]       data;
    public final String       alias;
    public final int          kind; // 0 = encrypt, 1 = sign

    /**
     * Argument order alone picks the operation: payload before alias means encrypt (kind 0).
     */
    public AliasCipherTask(CryptoHolder outer, byte[] payload, String keyIdentifier) {
        this.kind = 0;
        this.holder = outer;
        this.data = payload;
        this.alias = keyIdentifier;
    }

    /**
     * Alias before payload means sign (kind 1).
     */
    public AliasCipherTask(CryptoHolder outer, String keyIdentifier, byte[] payload) {
        this.kind = 1;
        this.holder = outer;
        this.alias = keyIdentifier;
        this.data = payload;
    }

    @Override
    public Object invoke() {
        try {
            if (kind == 0) {
                HsmKeyManager outer = holder.keyManager;
                byte[] cipheredBytes = data;
                String alias = this.alias;

                if (alias.startsWith("ALIAS:")) {
                    // Drops the 6-character "ALIAS:" prefix, so "ALIAS:device" becomes "device".
                    String keyPairIdentifier = alias.substring(6);
                    byte[] decodedData = null;
                    try {
                        // The getClass() result is unused; the call only throws a
                        // NullPointerException if the provider field is null.
                        outer.oaepKeyStoreProvider.getClass();
                        KeyStoreRsaEngine rsaEngine = RsaKeyLoader.loadRsaKeyPair(keyPairIdentifier, false);
                        SHA1Digest digest = new SHA1Digest();
                        SHA1Digest mgf1Digest = new SHA1Digest();
                        outer.oaepPaddingHelper.getClass();
                        OAEPEncoding oaepEncoding = new OAEPEncoding(rsaEngine, digest, mgf1Digest, null);
                        // true selects the encrypting direction of OAEP, with SHA-1 used for both
                        // the digest and MGF1.
                        oaepEncoding.init(true, null) ;
                        decodedData = oaepEncoding.processBlock(cipheredBytes, 0, cipheredBytes.length);
                    } catch (InvalidCipherTextException tool) {
                        // A rejected block leaves decodedData null, so null is returned if stop()
                        // comes back normally.
                        CiStaticFacade.stop();
                    }
                    return decodedData;
                }
                return outer.encryptWithPublicPem(alias, cipheredBytes);
            }
            HsmKeyManager outer = holder.keyManager;
            byte[] bytes = data;
            String keyAlias = this.alias;
            if (keyAlias.startsWith("ALIAS:")) {
                return outer.signWithKeyStore(keyAlias.substring(6), bytes);
            }
            // Signing has no fallback for aliases without the prefix.
            throw new KeyOperationException("Error signing: alias does not start with correct prefix");
        } catch (Throwable thrown) {
            // Every failure, including the exception above, leaves through rethrow as the same
            // Throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
