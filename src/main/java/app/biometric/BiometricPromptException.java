/*
 * Checked exception for a biometric prompt error that keeps the prompt's numeric error code next
 * to a non-null message.
 */
package app.biometric;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricPromptException extends Exception {
    public final int errorCode;
    public final String message;

    public BiometricPromptException(String message, int errorCode) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
