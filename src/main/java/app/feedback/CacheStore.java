package app.feedback;

import app.callbacks.CallbackAdapter;
import concurrency.CoroutineDispatcher;
import concurrency.Dispatchers;
import functions.Function1;
import json.JsonConverter;
import runtime.KotlinHelpers;
import scheduling.IoDispatcher;

/**
 * Bundles a name-to-AtomicFile provider with a JSON converter. The dispatcher is always
 * Dispatchers.IO and is not a parameter.
 */
public final class CacheStore {
    public final Function1 fileProvider;
    public final JsonConverter gson;
    public final CoroutineDispatcher dispatcher;

    public CacheStore(CallbackAdapter fileProvider, JsonConverter gson) {
        IoDispatcher dispatcher = Dispatchers.IO;
        KotlinHelpers.checkNotNullParameter(dispatcher, "dispatcher");
        this.fileProvider = fileProvider;
        this.gson = gson;
        this.dispatcher = dispatcher;
    }
}
