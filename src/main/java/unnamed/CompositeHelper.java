/*
 * Groups many unrelated single-method implementations behind one class, with shared static
 * instances told apart by kind. Only getNeighbors and toString read kind; every other interface
 * method behaves the same for each instance. Several members are thin wrappers or null checks over
 * platform calls such as CamcorderProfile and over MetadataHolder lookups. The remaining helpers
 * draw a Drawable or Icon in a composer group, list processes sharing the app's uid, make random
 * tokens, trim stack traces and map or report credential errors.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.CamcorderProfile;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Base64;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class CompositeHelper implements DFS.Neighbors, Resolver, ProfileSource, ProfileChecker, Converter, TraceTrimmer, Source, Acceptor, MetadataReader, Validator, EventCheck, Combiner {
    /**
     * Shared instances whose kind selects a getNeighbors branch; kind 2 is the only value handled
     * differently there, so FIRST and THIRD through NINTH behave alike.
     */
    public static final CompositeHelper FIRST = new CompositeHelper(1);
    public static final CompositeHelper SECOND = new CompositeHelper(2);
    public static final CompositeHelper THIRD = new CompositeHelper(3);
    public static final CompositeHelper FOURTH = new CompositeHelper(4);
    public static final CompositeHelper FIFTH = new CompositeHelper(5);
    public static final CompositeHelper SEVENTH = new CompositeHelper(7);
    public static final FastDispatcher FAST_DISPATCHER = new FastDispatcher();
    public static final CompositeHelper NINTH = new CompositeHelper(9);
    public final int kind;

    public CompositeHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a new, empty ConcurrentHashMap on each call, so callers never share a map through
     * it.
     */
    @Override
    public final Object get() {
        return new ConcurrentHashMap();
    }

    @Override
    public final CamcorderProfile getProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    /**
     * Only casts: the same array object comes back, and a non-byte[] argument throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }

    /**
     * check, validate and accept only dereference their argument, so their single effect is a
     * NullPointerException on null.
     */
    @Override
    public final void check(AnalyticsIssueEvent analyticsIssueEvent) {
        analyticsIssueEvent.getClass();
    }

    @Override
    public final Map getMap(Stringifiable stringifiable) {
        // getMap, getBundle, getFirst and getSecond all require the Stringifiable to be a
        // MetadataHolder, and they null-check it before reading.
        MetadataHolder holder = (MetadataHolder) stringifiable;
        holder.getClass();
        return holder.getMap();
    }

    @Override
    public final void validate(String str) {
        str.getClass();
    }

    @Override
    public final Bundle getBundle(Stringifiable stringifiable) {
        MetadataHolder holder = (MetadataHolder) stringifiable;
        holder.getClass();
        return holder.getExtras().toBundle();
    }

    // Keeps the first and last 512 frames of traces longer than 1024 frames.
    @Override
    public final StackTraceElement[] trimTrace(StackTraceElement[] elements) {
        // For 2000 frames the result holds indices 0 to 511 followed by 1488 to 1999; a trace of
        // exactly 1024 frames comes back unchanged.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public final boolean hasProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public final Iterable getNeighbors(Object obj) {
        // Kind 2 treats the node as a ValueParameterDescriptor and yields the original of each
        // parameter it overrides. Every other kind treats the node as a CallableMemberDescriptor
        // and yields what its original overrides.
        switch (this.kind) {
            case 2: {
                ValueParameterDescriptor valueParameterDescriptor = (ValueParameterDescriptor) obj;
                int i = DescriptorUtilsKt.a;
                Iterable<ValueParameterDescriptor> overriddenDescriptors = (Iterable) valueParameterDescriptor.getOverriddenDescriptors();
                ArrayList arrayList = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(10, overriddenDescriptors));
                for (ValueParameterDescriptor overridden : overriddenDescriptors) {
                    arrayList.add(overridden.getOriginal());
                }
                return arrayList;
            }
            default: {
                CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) obj;
                PropertyRef[] properties = JvmBuiltInsCustomizer.h;
                return (Iterable) callableMemberDescriptor.getOriginal().getOverriddenDescriptors();
            }
        }
    }

    public static final boolean isNotClassFile(ClassFileEntry classFileEntry) {
        ClassFileEntry defaultEntry = Constants.UNUSED;
        // Returns true for entries whose name lacks a ".class" suffix, so a filter built on it
        // keeps the non-class entries.
        return !TextMatching.endsWith(classFileEntry.name(), ".class", true);
    }

    public final void drawDrawable(Drawable drawable, GroupComposer composer, int i) {
        composer.startRestartGroup(257732500);
        // changedFlags gets 4 when the drawable differs from the last composition and 2 otherwise.
        // With i = 0, an unchanged drawable gives 2, so (2 & 3) != 2 is false; a changed one gives
        // 4 and passes true.
        int changedFlags = i | (true != composer.changed(drawable) ? 2 : 4);
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Modifier2 modifier = androidx.compose.foundation.layout.b.j(ModifierCompanion.INSTANCE, Dimens.PADDING);
            boolean z = composer.changed(drawable);
            Object remembered = composer.rememberedValue();
            // The draw block is rebuilt only when the drawable changed or nothing has been
            // remembered yet, so recompositions with the same drawable reuse it.
            if (z || remembered == ImageConstants.DEFAULT_CONFIG) {
                remembered = new ScopedLambda(drawable, 19);
                composer.updateRememberedValue(remembered);
            }
            CardTextElement.show(androidx.compose.ui.draw.a.a(modifier, (DrawBlock) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState dispatchState = composer.endRestartGroup();
        if (dispatchState != null) {
            // Registers a SwitchLambda holding this, the drawable and i as the group's restart
            // callback.
            dispatchState.callback = new SwitchLambda(this, drawable, i, 21);
        }
    }

    public final void drawIcon(Icon icon, GroupComposer composer, int i) {
        composer.startRestartGroup(2116504409);
        int changedFlags = i | (true != composer.changed(icon) ? 2 : 4);
        // With i = 0 the flags are 2 or 4, and masking with 19 never gives 18, so the second
        // argument is true. With i = 16 and an unchanged icon the flags are 18, which passes
        // false.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // The drawable is reloaded when the icon or the current Context changes, or when
            // nothing is remembered yet.
            boolean z = composer.changedKey(icon) | composer.changedKey(context);
            Object remembered = composer.rememberedValue();
            if (z || remembered == ImageConstants.DEFAULT_CONFIG) {
                remembered = icon.loadDrawable(context);
                composer.updateRememberedValue(remembered);
            }
            Drawable drawable = (Drawable) remembered;
            // A null drawable closes the group early with its own restart callback (variant 0) and
            // draws nothing; the normal path closes the group once below, with variant 1.
            if (drawable == null) {
                DispatchState earlyState = composer.endRestartGroup();
                if (earlyState != null) {
                    earlyState.callback = new IconLambda(this, icon, i, 0);
                }
                return;
            }
            // 48 is passed as drawDrawable's flag argument rather than forwarding i.
            drawDrawable(drawable, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState dispatchState = composer.endRestartGroup();
        if (dispatchState != null) {
            dispatchState.callback = new IconLambda(this, icon, i, 1);
        }
    }

    public static ArrayList getSameUidProcesses(Context context) {
        context.getClass();
        // The app's own uid and main process name are the reference values: processes are filtered
        // by uid, and each result is flagged by whether its name equals the main name.
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        // A missing ActivityManager and a null process list both fall back to an empty list, which
        // gives an empty result rather than an exception.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        ArrayList<ActivityManager.RunningAppProcessInfo> arrayList = CollectionUtilsKt.toArrayList((Iterable) (runningAppProcesses == null ? EmptyListHolder.INSTANCE : runningAppProcesses));
        ArrayList<ActivityManager.RunningAppProcessInfo> sameUid = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo next : arrayList) {
            if (next.uid == uid) {
                sameUid.add(next);
            }
        }
        ArrayList result = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(10, sameUid));
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : sameUid) {
            String name = runningAppProcessInfo.processName;
            // A process with a null name goes to ExceptionHelper.throwNullPointerMessage instead
            // of being added.
            if (name != null) {
                result.add(new ProcessInfo(name, runningAppProcessInfo.pid, runningAppProcessInfo.importance, Objects2.equals(runningAppProcessInfo.processName, processName)));
            } else {
                ExceptionHelper.throwNullPointerMessage("Null processName");
                return null;
            }
        }
        return result;
    }

    public final void noOp(Callback first, Callback second) {
    }

    @Override
    public final Object resolve(EventSink2 eventSink2) {
        // Looks up the Executor registered under the Scheduler/Executor class pair, fails on null
        // through getClass(), and returns it wrapped by ExecutorWrapper.
        Object obj = eventSink2.get(new ClassPair(Scheduler.class, Executor.class));
        obj.getClass();
        return ExecutorWrapper.wrap((Executor) obj);
    }

    @Override
    public final void accept(Acceptor acceptor) {
        acceptor.getClass();
    }

    @Override
    public final String toString() {
        // Kind 21 returns a fixed metadata description; any other kind, including every static
        // instance, uses Object.toString().
        switch (this.kind) {
            case 21:
                return "Metadata{mIsReversedHorizontal=false, mIsReversedVertical=false, mLocation=null}";
            default:
                return super.toString();
        }
    }

    public static String generateRandomToken() {
        // 32 random bytes encoded with Base64 flag 2 (NO_WRAP) give a 44-character token with one
        // trailing '=' and no line breaks.
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        String encodeToString = Base64.encodeToString(bytes, 2);
        encodeToString.getClass();
        return encodeToString;
    }

    public static CredentialErrorCode mapGetErrorCode(String type, String message) {
        if (type != null) {
            // Switches on the string's hash first and then confirms with equals, so a hash
            // collision cannot pick the wrong code. The three recognised types map to codes 0, 2
            // and 7; null or any other type maps to 4.
            int hashCode = type.hashCode();
            if (hashCode != -1567968963) {
                if (hashCode != -154594663) {
                    if (hashCode == 1996705159 && type.equals("GET_NO_CREDENTIALS")) {
                        return new CredentialErrorCode(7, message);
                    }
                } else if (type.equals("GET_INTERRUPTED")) {
                    return new CredentialErrorCode(2, message);
                }
            } else if (type.equals("GET_CANCELED_TAG")) {
                return new CredentialErrorCode(0, message);
            }
        }
        return new CredentialErrorCode(4, message);
    }

    public static void sendFailure(ResultReceiver resultReceiver, String type, String message) {
        resultReceiver.getClass();
        Bundle bundle = new Bundle();
        // The failure goes out as a bundle with FAILURE_RESPONSE set to true plus the exception
        // type and message, always sent with result code Integer.MAX_VALUE.
        bundle.putBoolean("FAILURE_RESPONSE", true);
        bundle.putString("EXCEPTION_TYPE", type);
        bundle.putString("EXCEPTION_MESSAGE", message);
        resultReceiver.send(Integer.MAX_VALUE, bundle);
    }

    @Override
    public final String getFirst(Stringifiable stringifiable) {
        MetadataHolder holder = (MetadataHolder) stringifiable;
        holder.getClass();
        return holder.names.first;
    }

    @Override
    public final String getSecond(Stringifiable stringifiable) {
        MetadataHolder holder = (MetadataHolder) stringifiable;
        holder.getClass();
        return holder.names.second;
    }
}
