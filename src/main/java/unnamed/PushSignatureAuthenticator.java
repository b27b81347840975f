/*
 * Builds HTTP Basic authorization values for push requests and reports which signature algorithm
 * is in use. When the signer holds a key under keyId, both methods take the signing path.
 * Otherwise they report the PSS algorithm, and authorization falls back to the superclass
 * credentials.
 */
package unnamed;

import android.util.Base64;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import java.util.Collections;
import java.util.Map;

public final class PushSignatureAuthenticator extends CredentialAuthenticator implements AuthHeaderFactory {
    public final Logger5 errorReporter;
    public final String keyId;
    public final CryptoHolder signer;
    public final String username;

    public PushSignatureAuthenticator(String username, String keyId, CryptoHolder signer, Logger5 errorReporter) {
        super(username, keyId);
        this.username = username;
        this.keyId = keyId;
        this.signer = signer;
        this.errorReporter = errorReporter;
    }

    @Override
    public final Map getSignatureAlgorithms() {
        // Maps "pkpush" to "rsa-sha512" when the signer has a key for keyId, and to
        // "rsa-pss-sha512" otherwise.
        String str = "rsa-sha512";
        if (this.signer.hasKey(this.keyId)) {
            CryptoHolder holder = this.signer;
            boolean requiresLock = holder.settings.requiresLock();
            if (requiresLock) {
                // Briefly takes the lock so that a running key operation finishes first.
                synchronized (holder.lock) {
                }
            }
        } else {
            str = "rsa-pss-sha512";
        }
        return Collections.singletonMap("pkpush", str);
    }

    @Override
    public final String getAuthorization(nc1 nc) throws HardwareKeyException, SigningException {
        String str;
        if (this.signer.hasKey(this.keyId)) {
            try {
                // Lets the signer's checked exceptions be caught below.
                if (false) {
                    throw (KeyOperationException) null;
                }
                if (false) {
                    throw (HardwareKeyException) null;
                }
                // Signs the bytes of nc.r() with the key under keyId. String.getBytes uses the
                // platform default charset.
                byte[] bArr = (byte[]) this.signer.execute(new AliasCipherTask(this.signer, this.keyId, nc.r().getBytes()));
                // Fails with NullPointerException if the signer returned null.
                bArr.getClass();
                // Flag 2 is Base64.NO_WRAP, so the signature contains no line breaks.
                str = Base64.encodeToString(bArr, 2);
            } catch (KeyOperationException keyError) {
                // Key failures surface as SigningException, and only the message is kept.
                throw new SigningException(keyError.getMessage());
            } catch (HardwareKeyException hardwareError) {
                ((AnalyticsReporter) this.errorReporter).reportIssue(new AnalyticsIssueEvent(DevAnalyticsIssue.SDK_ERROR_SIGNING_REQUEST, hardwareError));
                // Hardware failures are reported to errorReporter first and then rethrown
                // unchanged.
                throw hardwareError;
            }
        } else {
            return super.getAuthorization(nc);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.username);
        sb.append(":");
        sb.append(str);
        // Produces "Basic " followed by the NO_WRAP Base64 encoding of "username:signature".
        return Strings2.concat("Basic ", Base64.encodeToString(sb.toString().getBytes(), 2));
    }
}
