/*
 * Bridges BiometricPrompt's callback API to a suspended coroutine. The prompt calls back here, and
 * each outcome resumes the captured continuation once. A successful authentication resumes it with
 * the prompt result. An error is first wrapped in a BiometricPromptException, logged as an
 * analytics issue, and then delivered as a failure, so the awaiting caller sees it thrown.
 */
package app.biometric;

import androidx.biometric.BiometricPrompt;

import analytics.errors.DevAnalyticsException;
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import app.analytics.AnalyticsLogger;

import exceptions.ExceptionProvider;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final Continuation continuation;
    public final AnalyticsLogger analytics;

    /**
     * The analytics logger is taken from ExceptionProvider at construction, so the provider's
     * manager must be set before any callback is created; otherwise construction throws
     * IllegalStateException.
     */
    public BiometricAuthCallback(SafeContinuation safeContinuation) {
        AnalyticsLogger manager = ExceptionProvider.manager;
        if (manager == null) {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
        this.continuation = safeContinuation;
        this.analytics = manager;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        // The prompt's error code is kept on the exception, so callers can tell a cancellation
        // from a hardware error without parsing the text.
        BiometricPromptException biometricPromptException = new BiometricPromptException("BiometricPromptError: " + errString, errorCode);
        this.analytics.logIssue(new DevAnalyticsException(DevAnalyticsIssue.BIOMETRIC_PROMPT_ERROR, biometricPromptException, 4));
        // Logging happens before resuming, so the issue is recorded even if the resumed caller
        // throws straight away.
        this.continuation.resumeWith(ResultKt.createFailure(biometricPromptException));
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The result object itself is the success value the suspended caller receives.
        this.continuation.resumeWith(result);
    }
}
