/*
 * Turns biometric prompt events into calls on a BiometricPromptFragment; the int given at
 * construction picks which kind of value onValue expects and how it reacts. Each branch ignores
 * null or false input, tells the fragment to reset, report or cancel, and often ends by pushing a
 * value into an event holder on the fragment's shared BiometricPromptState. Those holders are made
 * on first use, so a dispatch never gets a missing holder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welsarix.duomobile.R;

public final class BiometricStateObserver implements ValueListener {
  public final int kind;
  public final BiometricPromptFragment fragment;

  public BiometricStateObserver(BiometricPromptFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onValue(Object obj) {
    int kind = this.kind;
    BiometricPromptFragment fragment = this.fragment;
    // Kinds 0 to 2 take an AuthResult, AuthError or CharSequence. Every other kind unboxes a
    // Boolean, so a null value there throws.
    switch (kind) {
      case 0:
        AuthResult result = (AuthResult) obj;
        if (result != null) {
          fragment.handleSuccess(result);
          BiometricPromptState state = fragment.state;
          // The success event holder is made on first use, so dispatchValue always gets an object.
          if (state.successEvent == null) {
            state.successEvent = new MutableSelection();
          }
          BiometricPromptState.dispatchValue(state.successEvent, null);
          return;
        }
        return;
      case 1:
        AuthError error = (AuthError) obj;
        if (error != null) {
          int code = error.code;
          CharSequence charSequence = error.message;
          // Codes 1 to 5 and 7 to 15 pass through unchanged. Code 6, and any other code such as 0
          // or 16, becomes 8. For example, error 6 with no message is reported as code 8 with the
          // default message followed by " 8".
          switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
              break;
            case 6:
            default:
              code = 8;
              break;
          }
          // The prompt is reset before the error goes out and the cancel event is cleared only
          // after it, keeping this order for every error.
          fragment.resetPrompt();
          if (charSequence == null) {
            charSequence = fragment.getString(R.string.default_error_msg) + " " + code;
          }
          fragment.sendError(code, charSequence);
          fragment.state.setCancelEvent(null);
          return;
        }
        return;
      case 2:
        if (((CharSequence) obj) != null) {
          fragment.resetPrompt();
          fragment.state.setCancelEvent(null);
          return;
        }
        return;
      case 3:
        if (((Boolean) obj).booleanValue()) {
          fragment.resetPrompt();
          // The failure goes to the main looper only while isRefreshing is set. Otherwise it is
          // just logged, but progressEvent still gets false.
          if (!fragment.state.isRefreshing) {
            Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
          } else {
            new Handler(Looper.getMainLooper()).post(new FragmentTask(fragment, 3));
          }
          BiometricPromptState state2 = fragment.state;
          if (state2.progressEvent == null) {
            state2.progressEvent = new MutableSelection();
          }
          BiometricPromptState.dispatchValue(state2.progressEvent, Boolean.FALSE);
          return;
        }
        return;
      case 4:
        if (((Boolean) obj).booleanValue()) {
          PromptInfo promptInfo = fragment.state.promptInfo;
          CharSequence charSequence2 = null;
          // With no PromptInfo the default error message is sent. A PromptInfo with no negative
          // button text sends an empty string instead, not the default.
          if (promptInfo != null) {
            charSequence2 = (CharSequence) promptInfo.negativeButtonText;
            if (charSequence2 == null) {
              charSequence2 = "";
            }
          }
          // Error 13 goes out first, and only then is authentication cancelled with reason 2 and
          // the prompt made not cancelable.
          fragment.sendError(13, charSequence2 == null ? fragment.getString(R.string.default_error_msg) : charSequence2);
          fragment.cancelAuthentication(2);
          fragment.state.setCancelable(false);
          return;
        }
        return;
      default:
        if (((Boolean) obj).booleanValue()) {
          fragment.cancelAuthentication(1);
          fragment.dismissPrompt();
          BiometricPromptState state3 = fragment.state;
          if (state3.valueEvent == null) {
            state3.valueEvent = new MutableSelection();
          }
          BiometricPromptState.dispatchValue(state3.valueEvent, Boolean.FALSE);
          return;
        }
        return;
    }
  }
}
