/*
 * Packs many unrelated one-argument functions into one class and chooses the behaviour with kind.
 * Several kinds update a selfie workflow's StateHolder2, by rewriting its state or emitting an
 * output. Other kinds look up serializers, navigate, read package signers, encode Base64, manage
 * view focus or compute text-deletion ranges around the cursor. Each kind casts arg to the type
 * that branch expects, so an arg of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;
import android.view.View;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;
import com.jalrador.sdk2.inquiry.selfie.SelfieState;
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow$Input;

import java.util.Locale;

public final class SelfieStateFunction implements jf3 {
    /**
     * Selects the invoke branch. Values 0 to 28 have their own case, and every other value goes to
     * the anchor-deletion default.
     */
    public final int kind;

    public SelfieStateFunction(int kind) {
        this.kind = kind;
    }

    public SelfieStateFunction(com.jalrador.sdk2.inquiry.selfie.h0 workflow) {
        // The workflow argument is not kept; this constructor always selects kind 2.
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object arg) {
        Signature[] signatureArr;
        // Returned by branches that only cause side effects.
        c69 unit = c69.a;
        boolean result = true;
        switch (this.kind) {
            case 0:
                // Kind 0 boxes a Long into a LongHolder and unboxes it first, so a null arg
                // throws.
                return new LongHolder(((Long) arg).longValue());
            case 1:
                StateHolder2 transitionHolder = (StateHolder2) arg;
                SelfieState.CaptureTransition transition = null;
                Object currentState = transitionHolder.state;
                // Kind 1 steps back out of a CaptureTransition to the state stored in its field a.
                // Any other state, or a null a, leaves the holder unchanged.
                if (currentState instanceof SelfieState.CaptureTransition) {
                    transition = (SelfieState.CaptureTransition) currentState;
                }
                Object previousState = null;
                if (transition != null) {
                    previousState = transition.a;
                }
                if (previousState != null) {
                    transitionHolder.state = previousState;
                }
                return unit;
            // Kind 2 ends the workflow with a WebRTC configuration error output.
            case 2:
                ((StateHolder2) arg).setOutput(new ErrorOutput(new InternalErrorInfo.WebRtcIntegrationErrorInfo("WebRTC is listed as the preferred or only capture method, but it has not been configured for this project.")));
                return unit;
            case 3:
                StateHolder2 readyHolder = (StateHolder2) arg;
                SelfieState.Capture readyCapture = null;
                Object readyState = readyHolder.state;
                if (readyState instanceof SelfieState.Capture) {
                    readyCapture = (SelfieState.Capture) readyState;
                }
                if (readyCapture != null) {
                    // Only the control state changes in the copy; 8191 is passed as given to q.
                    readyHolder.state = SelfieState.Capture.q(readyCapture, null, 0.0f, null, false, CaptureControlState.ReadyToCapture, 8191);
                }
                return unit;
            case 4:
                StateHolder2 enabledHolder = (StateHolder2) arg;
                SelfieState.Capture enabledCapture = null;
                Object enabledState = enabledHolder.state;
                if (enabledState instanceof SelfieState.Capture) {
                    enabledCapture = (SelfieState.Capture) enabledState;
                }
                if (enabledCapture != null) {
                    // Same as kind 3, but it sets the capture control to Enabled.
                    enabledHolder.state = SelfieState.Capture.q(enabledCapture, null, 0.0f, null, false, CaptureControlState.Enabled, 8191);
                }
                return unit;
            case 5:
                StateHolder2 countdownHolder = (StateHolder2) arg;
                SelfieState.CountdownToManualCapture countdown = null;
                Object countdownState = countdownHolder.state;
                if (countdownState instanceof SelfieState.CountdownToManualCapture) {
                    countdown = (SelfieState.CountdownToManualCapture) countdownState;
                }
                if (countdown != null) {
                    int remaining = countdown.a;
                    // The countdown decrements only while at least 1 remains. For example, 3
                    // becomes 2, and 0 stays 0 with nothing written. Field b is carried over and
                    // false is passed in.
                    if (remaining >= 1) {
                        countdownHolder.state = SelfieState.CountdownToManualCapture.q(countdown, remaining - 1, countdown.b, false, 2044);
                    }
                }
                return unit;
            case 6:
                StateHolder2 backHolder = (StateHolder2) arg;
                // n() yields the state to return to. Null means there is no earlier step, so the
                // flow exits with a back output when props.e is true and with a cancel output
                // otherwise.
                SelfieState backState = ((SelfieState) backHolder.state).n();
                if (backState == null) {
                    if (((SelfieWorkflow$Input) backHolder.props).e) {
                        backHolder.setOutput(ExitBackOutput.INSTANCE);
                    } else {
                        backHolder.setOutput(ExitCancelOutput.INSTANCE);
                    }
                } else {
                    backHolder.state = backState;
                }
                return unit;
            case 7:
                ((StateHolder2) arg).setOutput(new ErrorOutput(new InternalErrorInfo.CameraErrorInfo("Unable to find a camera that satisfies the requirements for the selfie flow.")));
                return unit;
            case 8:
                StateHolder2 restartHolder = (StateHolder2) arg;
                // The state is checked first. It is replaced with a fresh RestartCamera only when
                // i0.h approves it, and the current o() value is kept.
                SelfieStateChecks.verify((SelfieState) restartHolder.state);
                if (com.jalrador.sdk2.inquiry.selfie.i0.h((SelfieState) restartHolder.state)) {
                    restartHolder.state = new SelfieState.RestartCamera(false, false, com.jalrador.sdk2.inquiry.selfie.i0.a(restartHolder, false), ((SelfieState) restartHolder.state).o());
                }
                return unit;
            case 9:
                ((StateHolder2) arg).setOutput(new ErrorOutput(new InternalErrorInfo.CameraErrorInfo("Unsupported device.")));
                return unit;
            case 10:
                StateHolder2 resumeHolder = (StateHolder2) arg;
                SelfieStateChecks.verify((SelfieState) resumeHolder.state);
                // Identical to kind 8.
                if (com.jalrador.sdk2.inquiry.selfie.i0.h((SelfieState) resumeHolder.state)) {
                    resumeHolder.state = new SelfieState.RestartCamera(false, false, com.jalrador.sdk2.inquiry.selfie.i0.a(resumeHolder, false), ((SelfieState) resumeHolder.state).o());
                }
                return unit;
            case 11:
                // Kind 11 exposes the sequence's iterator.
                return ((ItemSequence) arg).iterator();
            case 12:
                // Kind 12 returns true only for a null arg.
                if (arg != null) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 13:
                TypeSerializer serializer = SerializerLookup.find((KotlinClassRef) arg);
                // When no registered serializer exists and the class is an interface, an
                // InterfaceSerializer is built. Otherwise the lookup result is returned, and it
                // may be null.
                if (serializer == null && ClassMappings.javaClassOf((KotlinClassRef) arg).isInterface()) {
                    return new InterfaceSerializer((KotlinClassRef) arg);
                }
                return serializer;
            case 14:
                KotlinClassRef classRef = (KotlinClassRef) arg;
                TypeSerializer found = SerializerLookup.find(classRef);
                if (found == null && ClassMappings.javaClassOf(classRef).isInterface()) {
                    found = new InterfaceSerializer(classRef);
                }
                // Kind 14 repeats the kind 13 lookup and wraps any match as nullable; it returns
                // null when nothing is found.
                if (found != null) {
                    return SerializerUtils.nullable(found);
                }
                return null;
            // Kind 15 navigates to a loading dialog built with the shared restore payload.
            case 15:
                ((NavViewModel) arg).navigateWith(new ShowLoadingDialog(PasswordRestoreViewModel.loadingPayload));
                return unit;
            // Kind 16 opens the delete-encrypted-secrets dialog with no arguments or options.
            case 16:
                ((NavViewModel) arg).navigateTo(R.id.nav_delete_encrypted_secrets_dialog, null, null);
                return unit;
            case 17:
                PackageInfo packageInfo = (PackageInfo) arg;
                SigningInfo signingInfo = packageInfo.signingInfo;
                // Returns an empty array, never null, when signing info or its signer list is
                // missing.
                if (signingInfo == null || (signatureArr = signingInfo.getApkContentsSigners()) == null) {
                    return new Signature[0];
                }
                return signatureArr;
            case 18:
                // NO_WRAP Base64 of the byte array.
                return Base64.encodeToString((byte[]) arg, 2);
            case 19:
                ConfigScope configScope = (ConfigScope) arg;
                // Kinds 19, 20, 25 and 26 only cast, or null-check, their argument.
                return unit;
            case 20:
                ((CallbackScope) arg).getClass();
                return unit;
            case 21:
                View view = (View) arg;
                // Focus is requested first. If the window already has focus and the request
                // succeeded, the follow-up runnable is posted. If the window lacks focus, a
                // listener is installed to act once it gains focus.
                view.requestFocus();
                if (view.hasWindowFocus()) {
                    if (view.isFocused()) {
                        view.post(new SwitchedViewRunnable(view, 4));
                    }
                } else {
                    view.getViewTreeObserver().addOnWindowFocusChangeListener(new FocusPostListener(view));
                }
                return unit;
            case 22:
                // True only when the challenge state is a ChallengeResolved.
                if (!(((ChallengeState) arg) instanceof ChallengeResolved)) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 23:
                String value = (String) arg;
                Locale locale = Locale.US;
                // Both locale arguments are Locale.US.
                return LocaleText.transform(locale, value, locale);
            case 24:
                String word = (String) arg;
                // Upper-cases only the first character, using Locale.US, so "hello" becomes
                // "Hello". An empty string is returned unchanged. Some characters grow when
                // upper-cased, so the result can be longer than the input.
                if (word.length() > 0) {
                    char charAt = word.charAt(0);
                    Locale usLocale = Locale.US;
                    return String.valueOf(charAt).toUpperCase(usLocale) + word.substring(1);
                }
                return word;
            case 25:
                PendingResult pendingResult = (PendingResult) arg;
                return unit;
            case 26:
                ((Float) arg).getClass();
                return unit;
            case 27:
                TextEditState backwardState = (TextEditState) arg;
                String beforeText = backwardState.content.text;
                long beforeSelection = backwardState.selection;
                int beforeMarker = iq8.c;
                // The cursor is the low 32 bits of the packed selection.
                int cursor = (int) (beforeSelection & 4294967295L);
                int previousOffset;
                // Finds where the character before the cursor starts.
                if (cursor > 0) {
                    BoundaryFinder finder = TextBoundaries.breakFinder();
                    // Without a break finder, the fallback steps back one code point, so a
                    // surrogate pair counts as one character.
                    if (finder == null) {
                        if (cursor > 0) {
                            previousOffset = Character.offsetByCodePoints(beforeText, cursor, -1);
                        } else {
                            previousOffset = -1;
                        }
                    } else {
                        previousOffset = finder.previousBoundary(cursor - 1, beforeText);
                        // A negative boundary from the finder also falls back to the code-point
                        // step.
                        if (previousOffset < 0) {
                            if (cursor > 0) {
                                previousOffset = Character.offsetByCodePoints(beforeText, cursor, -1);
                            } else {
                                previousOffset = -1;
                            }
                        }
                    }
                } else {
                    previousOffset = -1;
                }
                if (previousOffset != -1) {
                    // Deletes from the previous boundary up to the cursor. For example, cursor 5
                    // and boundary 3 give a deletion of 2 characters before the cursor and 0
                    // after.
                    return new SurroundingDeletion(((int) (backwardState.selection & 4294967295L)) - previousOffset, 0);
                }
                // Null at the start of the text, where there is nothing before the cursor.
                return null;
            case 28:
                TextEditState forwardState = (TextEditState) arg;
                String afterText = forwardState.content.text;
                long afterSelection = forwardState.selection;
                int afterMarker = iq8.c;
                // Kind 28 asks for the boundary after the cursor.
                int nextOffset = TextBoundaries.nextBoundary((int) (afterSelection & 4294967295L), afterText);
                if (nextOffset != -1) {
                    // For example, cursor 2 and next boundary 4 delete 0 characters before and 2
                    // after.
                    return new SurroundingDeletion(0, nextOffset - ((int) (forwardState.selection & 4294967295L)));
                }
                return null;
            default:
                TextEditState anchorState = (TextEditState) arg;
                // The default branch deletes back to the anchor index; with no anchor it returns
                // null.
                Number anchor = anchorState.anchorIndex();
                if (anchor != null) {
                    int intValue = anchor.intValue();
                    long anchorSelection = anchorState.selection;
                    int anchorMarker = iq8.c;
                    // For example, cursor 7 and anchor 4 delete 3 characters before the cursor.
                    return new SurroundingDeletion(((int) (anchorSelection & 4294967295L)) - intValue, 0);
                }
                return null;
        }
    }
}
