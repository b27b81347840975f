/*
 * Creates the processing state for one q6.c_2 instance. It copies flush limits from that
 * instance's configuration, sets up an id counter and builds two channels. It then wires a v6.o_2
 * processor to the instance's storage, scope and dispatcher. The constructor also registers a JVM
 * shutdown hook that holds a reference to this object.
 */
package analytics.core;

import kotlin.jvm.internal.Intrinsics;


import java.util.concurrent.atomic.AtomicInteger;

import ql.e0;

public final class EventProcessor {
    public final q6.c_2 amplitude;
    public final tm.g_2 eventChannel;
    public final tm.g_2 resultChannel;
    public boolean flushing;
    public long flushIntervalMillis;
    public int flushMaxCount;
    public final AtomicInteger nextId;
    public boolean started;
    public boolean stopped;
    public final v6.o_2 processor;
    public final AtomicInteger activeCount;
    public final c6.c_2 config;

    public EventProcessor(q6.c_2 amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "amplitude");
        this.amplitude = amplitude;
        this.activeCount = new AtomicInteger();
        q6.d_2 baseConfig = amplitude.a;
        Intrinsics.checkNotNullParameter(baseConfig, "configuration");
        c6.c_2 config = new c6.c_2();
        config.a = baseConfig;
        this.config = config;
        // The configuration is cast here, so construction fails with ClassCastException unless it
        // is an i6.e_2.
        i6.e_2 eventConfig = (i6.e_2) baseConfig;
        this.flushIntervalMillis = eventConfig.d;
        this.flushMaxCount = eventConfig.c;
        // Ids start at 1, not 0; activeCount above starts at 0.
        this.nextId = new AtomicInteger(1);
        this.eventChannel = e0.a(Integer.MAX_VALUE, null, 6);
        this.resultChannel = e0.a(Integer.MAX_VALUE, null, 6);
        // Registered with the JVM runtime, so the hook thread runs at JVM shutdown with a
        // reference to this object.
        Runtime.getRuntime().addShutdownHook(new i6.c_2(1, this));
        m6.e_2 storage = (m6.e_2) amplitude.c();
        kotlinx.coroutines.CoroutineScope scope = amplitude.c;
        Intrinsics.checkNotNullParameter(scope, "scope");
        rm.a0_2 dispatcher = amplitude.g;
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        n6.a_2 loggerB = storage.b;
        // Built last because it receives this; by then every other field has been assigned.
        this.processor = new v6.o_2(storage, this, baseConfig, scope, dispatcher, loggerB);
    }

}
