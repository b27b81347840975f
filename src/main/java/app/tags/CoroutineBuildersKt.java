package app.tags;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics2.ParamsHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Helpers the Java code calls: coroutine builders with their Kotlin defaults, navigation results and the defaults of the analytics property providers.
 */
public final class CoroutineBuildersKt {
    private CoroutineBuildersKt() {}

    /** launch(scope, context, start, block) where a null context is the empty one; defaults is Kotlin's mask. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
            CoroutineStart.values()[start], block);
    }

    @SuppressWarnings("unchecked")
    public static Deferred async(CoroutineScope scope, Function2 block) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) throw new IllegalStateException(message);
    }

    /** Hands a result to the previous destination, whose saved state the result observers watch. */
    public static void setNavResult(Fragment fragment, String key, Object value) {
        NavBackStackEntry previous = NavHostFragment.findNavController(fragment).getPreviousBackStackEntry();
        if (previous != null) previous.getSavedStateHandle().set(key, value);
    }

    /** Default extras of an analytics entity: none. */
    public static Bundle buildBundle(ParamsHolder entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return new Bundle();
    }

    public static void checkEntity(ParamsHolder entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
    }
}
