/*
 * Signs a body with an RSA private key read from PEM bytes, using SHA-512 with RSA-PSS, and
 * returns the raw signature bytes. The PEM must decode to a key pair, or the cast fails. A cast
 * failure or read error is rethrown as InvalidKeyException. Every throwable then leaves through
 * sneakyThrow, so the method declares no checked exceptions.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.Signature;

import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

public final class PemSigner {
    public static byte[] sign(byte[] keyPem, byte[] body) {
        try {
            // All three readers are closed automatically whether signing succeeds or throws.
            try (ByteArrayInputStream stream = new ByteArrayInputStream(keyPem);
                 Reader reader = new InputStreamReader(stream);
                 PEMParser parser = new PEMParser(reader)) {
                PEMKeyPair iterator = (PEMKeyPair) parser.readObject();
                // Converts the parsed pair through the named security provider. Only its private
                // half is used below.
                KeyPair key = new JcaPEMKeyConverter().setProvider("SC").getKeyPair(iterator);

                Signature signer = Signature.getInstance("SHA512withRSA/PSS");
                signer.initSign(key.getPrivate());
                signer.update(body);

                return signer.sign();
            } catch (ClassCastException | IOException ex) {
                // The new exception is given the caught exception's cause, not the caught
                // exception itself.
                throw new InvalidKeyException(ex.getCause());
            }
        } catch (Throwable thrown) {
            // Rethrows anything, checked or not, unchanged and without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
