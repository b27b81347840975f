/*
 * Sets up an HTTP server engine on Netty. The constructor builds the application call pipeline,
 * installs a shutdown-URL plugin when configuration asks for one, subscribes startup handlers to
 * the environment monitor and sizes thread groups from the CPU count. Creation of the boss,
 * worker, call and connection event loop groups and of the server channel is deferred through
 * LazyValue until first use. stop tears the server down in order: it closes the server job,
 * announces STOPPING, closes open channels, shuts the event loop groups down, stops the
 * environment and then waits for the channel closes.
 */
package unnamed;

import com.welsarix.duomobile.ui.inline_auth.ping_listener.GardeLiaPingListener;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.EventLoopGroup;
import io.netty.util.concurrent.Future;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class NettyApplicationEngine implements ServerEngine {
    public final EngineEnvironment environment;
    public final HookedCall application;
    public final ScopeJob applicationScope;
    public final LazyValue callGroup;
    public final LazyValue connectionGroup;
    public final LazyValue engineGroup;
    public final LazyValue serverChannel;
    public final LazyValue bossGroup;
    public final LazyValue workerGroup;
    public final SuspendFunction engineFlow;
    public final NettyConfiguration httpConfig;
    /**
     * Null until set; stop closes it only when it is non-null.
     */
    public ClosableJob serverEngine;
    /**
     * Channels closed by stop; null is treated as none.
     */
    public ArrayList openChannels;

    public NettyApplicationEngine(EngineEnvironment v, EngineConfigurator configurator) {
        super();
        EngineContext engineContext = v.context;
        HookedCall hookedCall0 = new HookedCall(v.settings);
        // When the shutdown URL key is configured, its value is read from the property's map and
        // must be non-null, since getClass on null throws NullPointerException.
        ConfigProperty shutdownProperty = v.config.findProperty("ktor.deployment.shutdown.url");
        if(shutdownProperty != null) {
            Object object0 = ((Map)shutdownProperty.values).get(((String)shutdownProperty.key));
            String s = (String)object0;
            object0.getClass();
            PluginInstaller.install(hookedCall0, ShutdownUrlPlugin.PLUGIN, new SettingsWriter(s, 1));
        }
        hookedCall0.interceptPhase(HookedCall.CALL, new ProcessingLambda(3, null, 4));
        this.environment = v;
        this.application = hookedCall0;
        this.applicationScope = Jobs.newJob();
        // One timer is shared by the STARTING and STARTED handlers below.
        DeadlineTimer deadlineTimer0 = new DeadlineTimer();
        deadlineTimer0.expired = true;
        int timeOrigin = TimeBase.ORIGIN;
        deadlineTimer0.deadlineNanos = System.currentTimeMillis();
        BufferPolicy defaultPolicy = BufferPolicies.DEFAULT;
        CallPipeline callPipeline = hookedCall0.callHook;
        callPipeline.getClass();
        callPipeline.addInterceptor(CallPhases.SETUP, new InterceptorLambda(3, null, 1));
        ImageCache imageCache0 = v.monitor;
        DispatchingHandler startingHandler = new DispatchingHandler(deadlineTimer0, 11, hookedCall0);
        imageCache0.subscribe(LifecycleEvents.STARTING, startingHandler);
        DispatchingHandler startedHandler = new DispatchingHandler(deadlineTimer0, 12, v);
        imageCache0.subscribe(LifecycleEvents.STARTED, startedHandler);
        CoroutineLauncher.launch(wpb.a(v.engineScope().coroutineContext), null, null, new SuspendLambdaTask2(this.applicationScope, engineContext, null, 17), 3);
        NettyConfiguration config = new NettyConfiguration();
        // Group sizes derive from the core count: 8 cores give the worker and connection groups 8
        // / 2 + 1 = 5 threads each and the call group 8; 1 core gives 1, 1 and 1.
        int v1 = Runtime.getRuntime().availableProcessors();
        config.workerGroupSize = v1 / 2 + 1;
        config.connectionGroupSize = v1 / 2 + 1;
        config.callGroupSize = v1;
        config.shutdownGracePeriod = 1000L;
        config.shutdownTimeout = 5000L;
        config.requestQueueLimit = 16;
        config.runningLimit = 32;
        config.channelConfig = EngineDefaults.CHANNEL_CONFIG;
        config.responseWriteTimeoutSeconds = 10;
        // Netty HTTP decoder limits in bytes: 4096 for the initial line, 8192 for headers and for
        // chunks.
        config.maxInitialLineLength = 0x1000;
        config.maxHeaderSize = 0x2000;
        config.maxChunkSize = 0x2000;
        config.httpServerCodec = new DispatchingContinuation(0, config, NettyConfiguration.class, "defaultHttpServerCodec", "defaultHttpServerCodec()Lio/netty/handler/codec/http/HttpServerCodec;", 0, 11);
        config.bootstrapConfig = EngineDefaults.BOOTSTRAP_CONFIG;
        GardeLiaPingListener.setRequestTimeout(config);
        this.httpConfig = config;
        // Event loop groups and the server channel are created on the first read of their
        // LazyValue rather than here.
        EngineLazyInit bossInit = new EngineLazyInit(this, 1);
        this.bossGroup = new LazyValue(bossInit);
        EngineLazyInit workerInit = new EngineLazyInit(this, 5);
        this.workerGroup = new LazyValue(workerInit);
        EngineLazyInit callInit = new EngineLazyInit(this, 2);
        this.callGroup = new LazyValue(callInit);
        EngineLazyInit connectionInit = new EngineLazyInit(this, 0);
        this.connectionGroup = new LazyValue(connectionInit);
        // Unlike the groups, this dispatcher is forced right away when engineFlow is built below.
        LazyValue lazyValue0 = new LazyValue(DispatcherInitializer.INSTANCE);
        EngineLazyInit channelInit = new EngineLazyInit(this, 4);
        this.serverChannel = new LazyValue(channelInit);
        DispatchingFunction dispatchingFunction0 = new DispatchingFunction(v, 23, this);
        this.engineGroup = new LazyValue(dispatchingFunction0);
        // Coroutine context for call handling: the parent context plus the dispatcher, the call
        // handler key and the engine context element.
        this.engineFlow = v.parentContext.plus(((CoroutineDispatcher4)lazyValue0.getValue())).plus(CallInboundHandler.CALL_HANDLER_KEY).plus(new EngineContextElement(engineContext));
        // A new phase named After is placed right after CALL and given its own interceptor.
        AddAccountState addAccountState0 = new AddAccountState("After");
        hookedCall0.addPhaseAfter(HookedCall.CALL, addAccountState0);
        hookedCall0.interceptPhase(addAccountState0, new ProcessingLambda(3, null, 3));
    }

    public final void stop(long v, long v1) throws InterruptedException {
        ClosableJob closableJob0 = this.serverEngine;
        if(closableJob0 != null) {
            closableJob0.close();
        }
        // Listeners hear STOPPING before any channel or thread is shut down.
        this.environment.monitor.raise(LifecycleEvents.STOPPING, this.environment);
        Object list0 = null;
        ArrayList arrayList0 = this.openChannels;
        if(arrayList0 != null) {
            // Only channels still open are closed; their close futures are collected so completion
            // can be awaited in the finally block.
            ArrayList collection0 = new ArrayList();
            for(Object object0: arrayList0) {
                Channel channel0 = (Channel)object0;
                ChannelFuture future = channel0.isOpen() ? channel0.close() : null;
                if(future != null) {
                    collection0.add(future);
                }
            }
            list0 = collection0;
        }
        // A missing channel list falls back to an empty list, so the finally loop always has
        // something to iterate.
        if(list0 == null) {
            list0 = EmptyListHolder.EMPTY;
        }
        try {
            LazyValue lazyValue0 = this.bossGroup;
            ((EventLoopGroup)lazyValue0.getValue()).shutdownGracefully(v, v1, TimeUnit.MILLISECONDS).await();
            Future future0 = ((EventLoopGroup)this.workerGroup.getValue()).shutdownGracefully(v, v1, TimeUnit.MILLISECONDS);
            this.httpConfig.getClass();
            Future future1 = ((EventLoopGroup)this.connectionGroup.getValue()).shutdownGracefully(v, v1, TimeUnit.MILLISECONDS);
            future0.await();
            future1.await();
            this.environment.stop();
        }
        finally {
            // Channel close futures are synced even when a shutdown step throws; sync rethrows the
            // cause of a failed close.
            for(Object object1: ((Iterable)list0)) {
                ((ChannelFuture)object1).sync();
            }
        }
    }

    @Override
    public final String toString() {
        return "Netty(" + this.environment + ")";
    }
}
