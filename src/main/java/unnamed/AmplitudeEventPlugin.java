/*
 * Destination-type plugin that, once bound to an AnalyticsClient, sends events through its own
 * Timeline and hands the valid ones to coroutines on the client's event dispatcher. bind must run
 * first. It stores the client, which getAmplitude throws on until then. It also starts a
 * RetryController with two jobs, builds the IdentifyInterceptor and registers a DefaultPlugin.
 * applyBeforePlugins runs the timeline's Before stage and then its Enrichment stage, and passes
 * the result to trackEvent.
 */
package unnamed;

public final class AmplitudeEventPlugin implements Transformable {
    public AnalyticsClient amplitude;
    public final boolean enabled = true;
    public IdentifyInterceptor identifyInterceptor;
    public RetryController sessionTracker;
    public final Timeline timeline = new Timeline(20);

    @Override // unnamed.Transformable
    public final PluginType getType() {
        return PluginType.Destination;
    }

    @Override // unnamed.Transformable
    public final BaseEvent transform(BaseEvent event) {
        // Returns null for every event, whatever it contains.
        return null;
    }

    @Override // unnamed.Transformable
    public final void bind(AnalyticsClient amplitude) {
        this.amplitude = amplitude;
        Timeline timeline = this.timeline;
        timeline.getClass();
        // The timeline keeps its own reference to the client, so plugins added to it later see the
        // same client that this plugin holds.
        timeline.client = amplitude;
        RetryController sessionTrackingPlugin = new RetryController(amplitude);
        this.sessionTracker = sessionTrackingPlugin;
        // running is set to true before either job is launched, so both jobs start with the flag
        // already set.
        sessionTrackingPlugin.running = true;
        // Both jobs share the client's scope: one runs on the event dispatcher and the other on
        // the control dispatcher.
        LaunchScope scope = amplitude.scope;
        CoroutineLauncher.launch(scope, amplitude.eventDispatcher, null, new RetryControllerJob(sessionTrackingPlugin, null), 2);
        CoroutineLauncher.launch(scope, amplitude.controlDispatcher, null, new MultiCaseSuspendLambda(sessionTrackingPlugin, null), 2);
        InterceptStorage interceptStorage = amplitude.identifyInterceptStorage;
        // identifyInterceptStorage must be set on the client before bind. If it is not, an
        // uninitialized-property error is thrown and no interceptor is created.
        if (interceptStorage == null) {
            KotlinChecks.throwUninitialized("identifyInterceptStorage");
            throw null;
        }
        this.identifyInterceptor = new IdentifyInterceptor(interceptStorage, amplitude, amplitude.logger, amplitude.configuration, this);
        DefaultPlugin defaultPlugin = new DefaultPlugin(1);
        getAmplitude();
        timeline.add(defaultPlugin);
    }

    public final AnalyticsClient getAmplitude() {
        AnalyticsClient amplitude = this.amplitude;
        if (amplitude != null) {
            return amplitude;
        }
        KotlinChecks.throwUninitialized("amplitude");
        throw null;
    }

    public final void trackEvent(BaseEvent event) {
        // An event is dropped only when both ids are null. An event with just a deviceId, or just
        // a userId, is still launched.
        if (event.userId == null && event.deviceId == null) {
            getAmplitude().logger.warn(KotlinChecks.concat(event.describe(),
                    "Event is invalid for missing information like userId and deviceId. Dropping event: "));
            return;
        }
        CoroutineLauncher.launch(getAmplitude().scope, getAmplitude().eventDispatcher, null, new SuspendTask(this, event, null, 13), 2);
    }

    public final void applyBeforePlugins(BaseEvent payload) {
        if (this.enabled) {
            Timeline timeline = this.timeline;
            payload = timeline.applyPlugins(PluginType.Before, payload);
            BaseEvent enrichedEvent = timeline.applyPlugins(PluginType.Enrichment, payload);
            // A null result from the Enrichment stage means nothing is tracked and no warning is
            // logged.
            if (enrichedEvent != null) {
                if (enrichedEvent instanceof IdentifyEvent) {
                    trackEvent((IdentifyEvent) enrichedEvent);
                } else {
                    trackEvent(enrichedEvent);
                }
            }
        }
    }
}
