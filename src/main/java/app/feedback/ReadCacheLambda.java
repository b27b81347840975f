/*
 * Reads one cached JSON file and decodes it into the type given by the TypeToken, using the
 * store's file provider and Gson. create and the two-argument invoke build a fresh copy bound to a
 * continuation and run its body; the body does no suspending work, so the value or null comes back
 * directly.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.AtomicFile;

import com.google.gson.reflect.TypeToken;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ReadCacheLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String fileName;
    public final CacheStore store;
    public final TypeToken typeToken;

    public ReadCacheLambda(CacheStore store, String fileName, TypeToken typeToken,
                           Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.fileName = fileName;
        this.typeToken = typeToken;
    }

    /**
     * Builds an instance with no continuation, for use with the no-argument invoke.
     */
    public ReadCacheLambda(CacheStore store, String fileName, TypeToken typeToken) {
        this(store, fileName, typeToken, null);
    }

    /**
     * Reads at once: the body never suspends (DiagnosticLogCollector calls it on the store's
     * dispatcher).
     */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadCacheLambda(store, fileName, typeToken, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadCacheLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CacheStore store = this.store;
        // A failed result passed in is rethrown here, outside the try, so it is not turned into
        // null.
        ResultKt.throwOnFailure(obj);
        try {
            AtomicFile file = (AtomicFile) store.fileProvider.invoke(fileName);
            byte[] bytes = file.readFully();
            Intrinsics.checkNotNullExpressionValue(bytes, "file.readFully()");
            // Bytes are decoded as UTF-8 before Gson parses them.
            String json = StringsKt.decodeToString(bytes);
            // Gson can still return null, for example for an empty file.
            return store.gson.fromJson(json, typeToken);
        } catch (Exception ignored) {
            // A missing or unreadable cache file yields no value
            return null;
        }
    }
}
