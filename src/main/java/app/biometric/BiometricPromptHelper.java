package app.biometric;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.SafeContinuation;

public final class BiometricPromptHelper {
    public final int biometricAuthenticators;
    public final int credentialAuthenticators;

    /**
     * Per the labels in authenticate, 15 is BIOMETRIC_STRONG and 32783 is BIOMETRIC_STRONG |
     * DEVICE_CREDENTIAL.
     */
    public BiometricPromptHelper() {
        this.credentialAuthenticators = 32783;
        this.biometricAuthenticators = 15;
    }

    /**
     * Shows a prompt and suspends until a callback resumes. biometricOnly selects strong
     * biometrics with a negative button; otherwise strong biometrics or device credential with no
     * negative button. A null or empty title throws.
     */
    public final Object authenticate(Fragment fragment, String title, String subtitle, boolean biometricOnly, String negativeText, Continuation continuation) {
        // Starts undecided so getOrThrow returns the suspended marker until a callback resumes it.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(safeContinuation);
        int authenticators = biometricOnly ? this.biometricAuthenticators : this.credentialAuthenticators;
        // Negative text is dropped when device credential is allowed, because the prompt rejects
        // it in that case (PromptInfo.Builder.build checks the title, the authenticators and the
        // negative text).
        if (!biometricOnly) {
            negativeText = null;
        }
        BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setConfirmationRequired(true)
                .setAllowedAuthenticators(authenticators);
        if (negativeText != null) {
            promptInfo.setNegativeButtonText(negativeText);
        }
        // The prompt reuses its BiometricFragment under the client fragment manager; failures there
        // are only logged by the library.
        new BiometricPrompt(fragment, biometricAuthCallback).authenticate(promptInfo.build());
        // Returns the suspended marker unless a callback has already resumed. In that case it
        // yields the result or throws the failure.
        return safeContinuation.getOrThrow();
    }
}
