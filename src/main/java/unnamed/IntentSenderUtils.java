/*
 * Compose-style helpers. intentSenderEffects sets up an activity-result launcher and four keyed
 * effects, driven by an error state, a pending IntentSenderRequest, a request code and navigation
 * state, while prettyUri formats a URI for display. Change flags for each parameter are packed
 * into dirty, work is skipped when those flags allow it, and a restarter built from the arguments
 * is stored in the scope returned by r().
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.IntentSenderRequest;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Set;

public abstract class IntentSenderUtils {

    public static final void intentSenderEffects(
            NavViewModel navViewModel,
            NavigationState navState,
            Action onBack,
            IntentSenderRequest intentSenderRequest,
            jf3 onActivityResult,
            Integer requestCode,
            SuspendFunction2 onSuccess,
            ResultHolder2 onError,
            jf3 anErrorOccurred,
            Activity contextActivity,
            RequestCallback activityResultLauncher,
            lh1 composer,
            int changed) {
        int dirty;
        // These five must be non-null, because getClass() throws NullPointerException otherwise.
        // intentSenderRequest, requestCode and onError may be null.
        navViewModel.getClass();
        onBack.getClass();
        onActivityResult.getClass();
        onSuccess.getClass();
        anErrorOccurred.getClass();
        composer.X(-1454271123);
        // Each parameter owns a three-bit slot: navViewModel uses 2 and 4, navState 16 and 32,
        // onBack 128 and 256, and so on. When its slot in changed is empty, the high flag is set
        // if the composer call returns true, else the low one.
        if ((changed & 6) == 0) {
            dirty = (composer.h(navViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(navState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onBack) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(intentSenderRequest) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.h(onActivityResult) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.f(requestCode) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.h(onSuccess) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            // A null onError is checked as -1.
            dirty |= composer.d(onError == null ? -1 : onError.ordinal()) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.h(anErrorOccurred) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= 268435456;
        }
        int flags = dirty;
        // 306783378 is the sum of every slot's low flag (2 + 16 + ... + 268435456), and the mask
        // also keeps bit 0. So the second argument is false only when bit 0 is clear and each low
        // flag is set.
        if (composer.N(flags & 1, (306783379 & flags) != 306783378)) {
            composer.S();
            SlotMarker freezeAxisOffset = ImageConstants.DEFAULT_CONFIG;
            if ((changed & 1) == 0 || composer.x()) {
                Object localContext = composer.j(AndroidCompositionLocals_androidKt.b);
                // The composition local is kept only if it is an Activity; otherwise activity is
                // null.
                Activity activity = localContext instanceof Activity ? (Activity) localContext : null;
                // Clearing bits 28 to 30 drops the last slot before the flags are tested again
                // below.
                int maskedFlags = flags & 0x8fffffff;
                ResultContract contract = new ResultContract(5);
                // True when onActivityResult's slot, bits 13 to 15, holds only its high flag.
                boolean callbackChanged = (flags & 57344) == 16384;
                Object remembered = composer.K();
                // The handler is rebuilt and passed to g0 when that flag is set or when K()
                // returns the DEFAULT_CONFIG marker.
                if (callbackChanged || remembered == freezeAxisOffset) {
                    remembered = new LauncherResultHandler(0, onActivityResult);
                    composer.g0(remembered);
                }
                RequestCallback launcher = LauncherFactory.remember(contract, (jf3) remembered, composer);
                // These replace the passed-in launcher and activity, so those arguments are used
                // as given only on the other branch.
                activityResultLauncher = launcher;
                contextActivity = activity;
                flags = maskedFlags;
            } else {
                composer.Q();
                flags = flags & 0x8fffffff;
            }
            composer.q();
            int effectFlags = flags;
            // Bits 22 to 24 are onError's slot and bits 25 to 27 are anErrorOccurred's. Either one
            // holding only its high flag rebuilds the error effect.
            boolean errorChanged = (29360128 & effectFlags) == 8388608 | (234881024 & effectFlags) == 67108864;
            Object errorEffect = composer.K();
            if (errorChanged || errorEffect == freezeAxisOffset) {
                errorEffect = new ResumableTask(onError, anErrorOccurred, null, 2);
                composer.g0(errorEffect);
            }
            EffectLauncher.launch(composer, (SuspendFunction2) errorEffect, onError);
            boolean requestChanged = composer.h(intentSenderRequest) | composer.h(activityResultLauncher);
            Object requestEffect = composer.K();
            if (requestChanged || requestEffect == freezeAxisOffset) {
                requestEffect = new ResumableTask(intentSenderRequest, activityResultLauncher, null, 3);
                composer.g0(requestEffect);
            }
            EffectLauncher.launch(composer, (SuspendFunction2) requestEffect, intentSenderRequest);
            // The requestCode and onSuccess slots are bits 16 to 18 and 19 to 21.
            boolean requestCodeChanged = composer.h(contextActivity) | ((458752 & effectFlags) == 131072)
                    | ((3670016 & effectFlags) == 1048576);
            Object requestCodeEffect = composer.K();
            if (requestCodeChanged || requestCodeEffect == freezeAxisOffset) {
                requestCodeEffect = new IntentSenderEffect(contextActivity, requestCode, onSuccess, null, 0);
                composer.g0(requestCodeEffect);
            }
            EffectLauncher.launch(composer, (SuspendFunction2) requestCodeEffect, requestCode);
            Object navEffect = composer.K();
            // The navState and onBack slots are bits 4 to 6 and 7 to 9.
            if ((composer.h(navViewModel) | ((effectFlags & 112) == 32) | (256 == (effectFlags & 896)))
                    || navEffect == freezeAxisOffset) {
                navEffect = new IntentSenderEffect(navState, navViewModel, onBack, null, 1);
                composer.g0(navEffect);
            }
            EffectLauncher.launch(composer, (SuspendFunction2) navEffect, navState);
        } else {
            composer.Q();
        }
        ScopeHandle scope = composer.r();
        if (scope != null) {
            // The restarter gets the original changed value, plus the activity and launcher as
            // they stand now.
            scope.callback = new IntentSenderEffectsRestarter(navViewModel, navState, onBack, intentSenderRequest, onActivityResult, requestCode, onSuccess, onError, anErrorOccurred, contextActivity, activityResultLauncher, changed);
        }
    }

    /**
     * Puts the URI without its query on the first line, then each query parameter name, passed
     * through a ViewActionHandler, on a line of its own. Any Throwable gives the fallback text
     * with the URI appended.
     */
    public static final String prettyUri(Uri uri) {
        Object tryTransform;
        try {
            Uri uri2 = uri.buildUpon().clearQuery().build();
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            queryParameterNames.getClass();
            tryTransform = uri2 + "\n" + CollectionUtilsKt.joinToString(
                    (Iterable) queryParameterNames,
                    "\n",
                    null,
                    null,
                    0,
                    null,
                    new ViewActionHandler(uri, 4),
                    30);
        } catch (Throwable error) {
            tryTransform = new Failure2(error);
        }
        String defaultValue = "could not make pretty " + uri;
        return (String) (tryTransform instanceof Failure2 ? defaultValue : tryTransform);
    }
}
