package app.biometric;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.m_2;
import androidx.biometric.p_2;
import androidx.biometric.q_2;
import androidx.biometric.u_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.r0_2;

import app.helpers.SecurityHelper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricPromptHelper {
    public final int biometricAuthenticators;
    public final BiometricPromptProvider callbackHolder;
    public final int credentialAuthenticators;
    public final SecurityHelper stateHolder;

    /**
     * Per the labels in authenticate, 15 is BIOMETRIC_STRONG and 32783 is BIOMETRIC_STRONG |
     * DEVICE_CREDENTIAL.
     */
    public BiometricPromptHelper() {
        this.stateHolder = new SecurityHelper();
        this.callbackHolder = new SecurityHelper();
        this.credentialAuthenticators = 32783;
        this.biometricAuthenticators = 15;
    }

    /**
     * Shows a prompt and suspends until a callback resumes. biometricOnly selects strong
     * biometrics with a negative button; otherwise strong biometrics or device credential with no
     * negative button. A null or empty title throws.
     */
    public final Object authenticate(Fragment fragment, String title, String subtitle, boolean biometricOnly, String negativeText, Continuation continuation) throws Throwable {
        Object resultState = SafeContinuation.RESULT;
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
        // Starts undecided so getOrThrow returns the suspended marker until a callback resumes it.
        SafeContinuation safeContinuation = new SafeContinuation(coroutineSingletons, intercepted);
        BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(safeContinuation);
        int authenticators = biometricOnly ? this.biometricAuthenticators : this.credentialAuthenticators;
        this.stateHolder.getClass();
        // Negative text is dropped when device credential is allowed, because the checks below
        // reject it in that case.
        if (!biometricOnly) {
            negativeText = null;
        }
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        // Only these authenticator combinations are accepted by the prompt
        switch (authenticators) {
            case 0:
            case 15:
            case 255:
            case 32768:
            case 32783:
            case 33023:
                break;
            default:
                StringBuilder sb = new StringBuilder("Authenticator combination is unsupported on API ");
                sb.append(Build.VERSION.SDK_INT);
                sb.append(": ");
                sb.append(authenticators != 15 ? authenticators != 255 ? authenticators != 32768 ? authenticators != 32783 ? authenticators != 33023 ? String.valueOf(authenticators) : "BIOMETRIC_WEAK | DEVICE_CREDENTIAL" : "BIOMETRIC_STRONG | DEVICE_CREDENTIAL" : "DEVICE_CREDENTIAL" : "BIOMETRIC_WEAK" : "BIOMETRIC_STRONG");
                throw new IllegalArgumentException(sb.toString());
        }
        // Bit 32768 marks device credential. Exactly one of that bit and a negative button must be
        // present.
        boolean allowsDeviceCredential = authenticators != 0 && (authenticators & 32768) != 0;
        if (TextUtils.isEmpty(negativeText) && !allowsDeviceCredential) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(negativeText) && allowsDeviceCredential) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }
        p_2 promptInfo = new p_2();
        promptInfo.a = title;
        promptInfo.b = subtitle;
        promptInfo.c = null;
        promptInfo.d = negativeText;
        promptInfo.e = true;
        promptInfo.f = false;
        promptInfo.g = authenticators;
        ((SecurityHelper) this.callbackHolder).getClass();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        q_2 biometricPrompt = new q_2(fragment, biometricAuthCallback);
        r0_2 fragmentManager = (r0_2) biometricPrompt.a;
        // Failures in these checks are only logged; no exception reaches the caller.
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
        } else if (fragmentManager.R()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
        } else {
            r0_2 clientFragmentManager = (r0_2) biometricPrompt.a;
            // A new fragment is created only when none is found under this tag, so repeated calls
            // reuse it.
            m_2 biometricFragment = (m_2) clientFragmentManager.F("androidx.biometric.BiometricFragment");
            if (biometricFragment == null) {
                biometricFragment = new m_2();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(clientFragmentManager);
                transaction.g(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                transaction.e(true);
                clientFragmentManager.A(true);
                clientFragmentManager.H();
            }
            if (biometricFragment.r() == null) {
                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            } else {
                u_2 biometricViewModel = biometricFragment.E0;
                biometricViewModel.f = promptInfo;
                biometricViewModel.g = null;
                biometricViewModel.k = null;
                biometricFragment.q0();
            }
        }
        // Returns the suspended marker unless a callback has already resumed. In that case it
        // yields the result or throws the failure.
        return safeContinuation.getOrThrow();
    }
}
