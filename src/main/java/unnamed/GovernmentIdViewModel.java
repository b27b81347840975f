/*
 * Builds and holds a GovernmentIdPresenter and resets part of its state when the view model is
 * cleared. The constructor checks its three arguments for null and wraps the input in a state
 * object. It then resolves each dependency from the provider fields of dependencies.factory and
 * passes them all, with the state and commits, to the presenter. onCleared reaches into that
 * presenter and zeroes its telemetry collector.
 */
package unnamed;

import android.content.Context;

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow$Input;
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger;

public final class GovernmentIdViewModel extends EventData {
    public final GovernmentIdPresenter workflowViewModel;
    public final AccountsState inputState;

    public GovernmentIdViewModel(SnapshotSink commits, GovernmentIdWorkflow$Input input, GovernmentIdDependencies dependencies) {
        // Each getClass call throws NullPointerException for a null argument before any field is
        // set.
        commits.getClass();
        input.getClass();
        dependencies.getClass();
        super();
        // The same state object is kept in inputState and passed to the presenter as its first
        // argument, so both refer to one instance.
        this.inputState = StateFactory.of(input);
        GovernmentIdWorkflowFactory deps = dependencies.factory;

        // Each provider is resolved with get() exactly once, during construction. The casts assume
        // each field holds the named provider type; otherwise construction fails with
        // ClassCastException.
        InstanceProvider context = (InstanceProvider) deps.contextProvider;
        Context context1 = (Context) context.get();
        InstanceProvider camGovernmentId = (InstanceProvider) deps.cameraProvider;
        GovernmentIdCamera arg = (GovernmentIdCamera) camGovernmentId.get();
        InstanceProvider imageCropHelper = (InstanceProvider) deps.imageCropHelperProvider;
        ImageCropHelper arg2 = (ImageCropHelper) imageCropHelper.get();
        InstanceProvider permissionsManager = (InstanceProvider) deps.permissionsManagerProvider;
        PermissionsManager arg3 = (PermissionsManager) permissionsManager.get();
        InstanceProvider hybridQueue = (InstanceProvider) deps.hybridQueueProvider;
        HybridQueue arg4 = (HybridQueue) hybridQueue.get();
        InstanceProvider audioPlayer = (InstanceProvider) deps.audioPlayerProvider;
        AudioPlayer arg5 = (AudioPlayer) audioPlayer.get();
        CachedProvider audioTrackFactory = (CachedProvider) deps.audioTrackFactoryProvider;
        AudioTrackFactory arg6 = (AudioTrackFactory) audioTrackFactory.get();
        DeferredProvider repository = (DeferredProvider) deps.repositoryProvider;
        com.jalrador.sdk2.inquiry.governmentid.network.f arg7 = (com.jalrador.sdk2.inquiry.governmentid.network.f) repository.get();
        MemoizedProvider exceptionMapper = (MemoizedProvider) deps.exceptionMapperProvider;
        ExceptionMapper arg8 = (ExceptionMapper) exceptionMapper.get();
        InstanceProvider telemetry = (InstanceProvider) deps.telemetryProvider;
        GrowthTelemetryCollector arg9 = (GrowthTelemetryCollector) telemetry.get();
        InstanceProvider locale = (InstanceProvider) deps.localeProvider;
        LocaleSource arg10 = (LocaleSource) locale.get();
        InstanceProvider keybooleans = (InstanceProvider) deps.keyBooleansProvider;
        KeyBooleans arg11 = (KeyBooleans) keybooleans.get();
        InstanceProvider trackingEventsLogger = (InstanceProvider) deps.trackingEventsLoggerProvider;
        TrackingEventsLogger logger = (TrackingEventsLogger) trackingEventsLogger.get();
        InstanceProvider token = (InstanceProvider) deps.tokenProvider;
        TokenSource arg13 = (TokenSource) token.get();

        // The argument order must match the presenter's constructor: the state, then commits, then
        // the resolved dependencies in the order they were fetched.
        GovernmentIdPresenter presenter = new GovernmentIdPresenter(
                this.inputState,
                commits,
                context1,
                arg,
                arg2,
                arg3,
                arg4,
                arg5,
                arg6,
                arg7,
                arg8,
                arg9,
                arg10,
                arg11,
                logger,
                arg13
        );

        this.workflowViewModel = presenter;
    }

    @Override
    public final void onCleared() {
        GovernmentIdPresenter workflowViewModel = this.workflowViewModel;

        // Throws NullPointerException if the presenter's cancelable is null, and this happens
        // before the telemetry reset.
        workflowViewModel.cancelable.getClass();

        GrowthTelemetryCollector vaultTelemetryCollector = workflowViewModel.telemetryCollector;

        // Clearing sets lastTimestamp to 0 and accumulatedValue to 0.0 on the presenter's
        // collector.
        long startTime = 0L;
        vaultTelemetryCollector.lastTimestamp = startTime;

        double value = 0;
        vaultTelemetryCollector.accumulatedValue = value;
    }
}
