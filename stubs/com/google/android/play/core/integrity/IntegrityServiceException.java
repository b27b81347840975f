// Stand-in for com.google.android.play.core.integrity.IntegrityServiceException
// (com.google.android.play:integrity): a failed integrity request; its Status holds the IntegrityErrorCode.
// Why a stand-in: Play Integrity is a Google attestation service (Play Store, Google's servers), absent here.
package com.google.android.play.core.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import java.util.Locale;

public class IntegrityServiceException extends ApiException {
    private final Throwable cause;

    public IntegrityServiceException(int errorCode, Throwable cause) {
        super(new Status(errorCode, String.format(Locale.ROOT, "Integrity API error (%d): %s.", errorCode, describe(errorCode))));
        if (errorCode == 0) throw new IllegalArgumentException("ErrorCode should not be 0.");
        this.cause = cause;
    }

    @Override
    public synchronized Throwable getCause() {
        return cause;
    }

    private static String describe(int errorCode) {
        switch (errorCode) {
            case -2: return "The Play Store app is either not installed or not the official version";
            case -13: return "Nonce is not encoded as a base64 web-safe no-wrap string";
            default: return "Unknown error";
        }
    }
}
