/*
 * Holds what cached-file reads need: a function mapping a file name to its file, a Gson instance
 * for decoding, and the dispatcher to run on.
 */
package app.feedback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CacheStore {
    public final Function1 fileProvider;
    public final Gson gson;
    public final CoroutineDispatcher dispatcher;

    public CacheStore(Function1 fileProvider, Gson gson) {
        // The dispatcher is always the IO dispatcher and cannot be passed in.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.fileProvider = fileProvider;
        this.gson = gson;
        this.dispatcher = dispatcher;
    }
}
