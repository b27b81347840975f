/*
 * Static helper that sets on the given BiometricPrompt.Builder whether the user must confirm after
 * authenticating.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricPromptCompat {
    public static void setConfirmationRequired(final BiometricPrompt.Builder builder, final boolean b) {
        builder.setConfirmationRequired(b);
    }
}
