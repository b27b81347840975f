/*
 * Builds the dependency component for one step screen. The recipe is chosen by the kind fixed at
 * construction, and every source comes from the shared InquiryGraph. Each create call first casts
 * the host to the fragment class its kind expects. Kinds 2, 3, 4 and any unknown value then just
 * wrap the graph in a small holder. Kinds 0, 1, 5 and 6 wire a fresh set of providers, many
 * wrapped by CachingProvider.of, onto the returned component. The factory keeps no other state, so
 * two calls build two separate provider sets.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.document.step.DocumentStepFragment;
import com.jalrador.sdk2.inquiry.governmentid.persona_workflow.GovernmentIdStepFragment;
import com.jalrador.sdk2.inquiry.integration.fragment.IntegrationStepFragment;
import com.jalrador.sdk2.inquiry.permissions.permissionRequest.PermissionRequestFragment;
import com.jalrador.sdk2.inquiry.selfie.selfieStep.SelfieStepFragment;
import com.jalrador.sdk2.inquiry.ui.uiStep.UiStepFragment;

public final class ScreenFactory {
    /**
     * Values 0 to 6 have dedicated cases, and every other value falls to default.
     */
    public final int kind;
    public final InquiryGraph dependencies;

    /**
     * The argument order is graph then kind, the reverse of the field order.
     */
    public ScreenFactory(InquiryGraph inquiryGraph, int kind) {
        this.kind = kind;
        this.dependencies = inquiryGraph;
    }

    /**
     * A host of the wrong class for this kind raises ClassCastException at the cast, before
     * anything is built.
     */
    public final StepComponent create(FragmentHost fragmentHost) {
        switch (this.kind) {
            case 0: {
                DocumentStepFragment documentStepFragment = (DocumentStepFragment) fragmentHost;
                InquiryGraph inquiryGraph = this.dependencies;
                // Fields are assigned here and read back with casts further down, so each
                // assignment must come before its read.
                DocumentComponents documentComponents = new DocumentComponents();
                documentComponents.graph = inquiryGraph;
                documentComponents.repositoryFactory = new RepositoryFactory(inquiryGraph.documentSource, inquiryGraph.instanceHolder, inquiryGraph.sharedBinding, 0);
                documentComponents.uploadUseCase = new UploadUseCase(inquiryGraph.sharedBinding, inquiryGraph.instanceHolder, inquiryGraph.uploadSource, inquiryGraph.uploadTarget);
                // One adapter source feeds four components, each given a different trailing int.
                DependencySource provider = inquiryGraph.documentAdapterSource;
                documentComponents.stateAdapter = new ProviderAdapter(provider, 2);
                documentComponents.viewModelAdapter = new ProviderAdapter(provider, 4);
                documentComponents.presenterPair = new ProviderPair(provider, inquiryGraph.documentPairSource, 1);
                documentComponents.trackerAdapter = new ProviderAdapter(provider, 3);
                documentComponents.scopeFactory = new RepositoryFactory(provider, inquiryGraph.sharedSource, inquiryGraph.stepBinding, 2);
                // A new wrapper is created on every call. Only the token source underneath comes
                // from the shared graph.
                CachingProvider tokenProvider = CachingProvider.of(new SuspendingProvider(new TokenHolder(inquiryGraph.tokenSource)));
                DependencySource provider2 = inquiryGraph.preferenceSource;
                InstanceHolder instanceHolder = inquiryGraph.instanceHolder;
                // Reading the fields back guarantees that the presenter dependencies get exactly
                // the instances stored on the returned component.
                RepositoryFactory repositoryFactory = (RepositoryFactory) documentComponents.repositoryFactory;
                UploadUseCase uploadUseCase = (UploadUseCase) documentComponents.uploadUseCase;
                ProviderAdapter providerAdapter = (ProviderAdapter) documentComponents.stateAdapter;
                ProviderAdapter providerAdapter2 = (ProviderAdapter) documentComponents.viewModelAdapter;
                ProviderPair providerPair = (ProviderPair) documentComponents.presenterPair;
                ProviderAdapter providerAdapter3 = (ProviderAdapter) documentComponents.trackerAdapter;
                RepositoryFactory repositoryFactory2 = (RepositoryFactory) documentComponents.scopeFactory;
                CachingProvider presenterProvider = CachingProvider.of(new PresenterFactory(new DocumentStepDependencies(provider2, instanceHolder, repositoryFactory, uploadUseCase, providerAdapter, providerAdapter2, providerPair, providerAdapter3, repositoryFactory2, inquiryGraph.cacheStore, inquiryGraph.scheduler, inquiryGraph.ioDispatcher, tokenProvider)));
                // The screen factory reaches the presenter only through PresenterHolder, which
                // wraps the single presenterProvider built above.
                documentComponents.screen = CachingProvider.of(new DocumentScreenFactory(new PresenterHolder(presenterProvider)));
                return documentComponents;
            }
            case 1: {
                GovernmentIdStepFragment governmentIdStepFragment = (GovernmentIdStepFragment) fragmentHost;
                // StepComponents is used as a plain holder, and its ordinally named fields carry
                // this step's providers.
                StepComponents stepComponents = new StepComponents(0);
                InquiryGraph inquiryGraph2 = this.dependencies;
                stepComponents.first = inquiryGraph2;
                stepComponents.second = CachingProvider.of(new GovernmentIdCaptureFactory(new GovernmentIdDependencies(inquiryGraph2.instanceHolder, inquiryGraph2.governmentIdSource, inquiryGraph2.stepBinding, inquiryGraph2.sharedSource, inquiryGraph2.cameraSource, inquiryGraph2.contextAdapter, inquiryGraph2.ioDispatcher)));
                stepComponents.eighth = new RepositoryFactory(inquiryGraph2.governmentIdRepositorySource, inquiryGraph2.instanceHolder, inquiryGraph2.sharedBinding, 1);
                stepComponents.third = CachingProvider.of(new SingletonFactory(new ContextualProvider(inquiryGraph2.contextAdapter, 6, inquiryGraph2.sharedBinding)));
                CachingProvider sessionProvider = CachingProvider.of(new CameraSessionProvider(new CameraDependencies(inquiryGraph2.instanceHolder, inquiryGraph2.contextAdapter, inquiryGraph2.sharedBinding, inquiryGraph2.sessionSource)));
                // The session provider is nested inside the camera factory together with the same
                // session source.
                CachingProvider cameraProvider = CachingProvider.of(new CameraSessionFactory(new PreferenceTransaction(sessionProvider, 5, inquiryGraph2.sessionSource)));
                stepComponents.fourth = cameraProvider;
                InstanceHolder instanceHolder2 = inquiryGraph2.instanceHolder;
                // third must already be set. The same captureProvider and cameraProvider instances
                // go to both image loaders and to idCaptureDependencies.
                CachingProvider captureProvider = (CachingProvider) stepComponents.third;
                // The two loaders receive identical arguments except for the trailing int.
                stepComponents.ninth = new IdImageLoader(instanceHolder2, captureProvider, cameraProvider, inquiryGraph2.cacheStore, inquiryGraph2.ioDispatcher, 0);
                stepComponents.tenth = new IdImageLoader(instanceHolder2, captureProvider, cameraProvider, inquiryGraph2.cacheStore, inquiryGraph2.ioDispatcher, 1);
                stepComponents.fifth = CachingProvider.of(new IdConfigFactory(new IdConfigProvider(instanceHolder2, inquiryGraph2.configAdapter, inquiryGraph2.sharedBinding, 18)));
                stepComponents.sixth = CachingProvider.of(new IdPreviewFactory(new PairProvider(inquiryGraph2.instanceHolder, inquiryGraph2.configAdapter)));
                stepComponents.eleventh = new ProviderAdapter(inquiryGraph2.captureAdapterSource, 27);
                CachingProvider tokenProvider2 = CachingProvider.of(new SuspendingProvider(new TokenHolder(inquiryGraph2.tokenSource)));
                InstanceHolder instanceHolder3 = inquiryGraph2.instanceHolder;
                // Reads fifth, sixth, eleventh, third and fourth back, so all five must be
                // assigned before this line.
                IdCaptureDependencies idCaptureDependencies = new IdCaptureDependencies(instanceHolder3, (CachingProvider) stepComponents.fifth, (CachingProvider) stepComponents.sixth, (ProviderAdapter) stepComponents.eleventh, (CachingProvider) stepComponents.third, (CachingProvider) stepComponents.fourth, inquiryGraph2.cacheStore, inquiryGraph2.ioDispatcher, tokenProvider2);
                ProviderPair providerPair2 = new ProviderPair(inquiryGraph2.governmentIdSource, inquiryGraph2.cameraSource, 0);
                ProviderAdapter cacheAdapter = new ProviderAdapter(inquiryGraph2.cacheStore, 6);
                // Also reads second, eighth, ninth and tenth, which must all be assigned above.
                CachingProvider presenterProvider2 = CachingProvider.of(new GovernmentIdPresenterFactory(new GovernmentIdStepDependencies(instanceHolder3, inquiryGraph2.preferenceSource, (CachingProvider) stepComponents.second, (RepositoryFactory) stepComponents.eighth, (IdImageLoader) stepComponents.ninth, (IdImageLoader) stepComponents.tenth, idCaptureDependencies, providerPair2, cacheAdapter, inquiryGraph2.contextAdapter, inquiryGraph2.cacheStore, inquiryGraph2.scheduler, inquiryGraph2.ioDispatcher, inquiryGraph2.featureSource)));
                stepComponents.seventh = CachingProvider.of(new GovernmentIdScreenFactory(new PresenterHolder(presenterProvider2)));
                return stepComponents;
            }
            case 2: {
                IntegrationStepFragment integrationStepFragment = (IntegrationStepFragment) fragmentHost;
                // Kinds 2, 3 and 4 build no providers here and only hand the graph to a holder.
                return new ContinuationOwner(this.dependencies);
            }
            case 3: {
                LoadingScreenFragment loadingScreenFragment = (LoadingScreenFragment) fragmentHost;
                return new ImageCache(this.dependencies, 12);
            }
            case 4: {
                PermissionRequestFragment permissionRequestFragment = (PermissionRequestFragment) fragmentHost;
                return new Callback(this.dependencies);
            }
            case 5: {
                SelfieStepFragment selfieStepFragment = (SelfieStepFragment) fragmentHost;
                InquiryGraph inquiryGraph10 = this.dependencies;
                // The wiring follows the kind-1 pattern, with fields assigned first and then read
                // back into a second holder.
                ComponentHolder selfieComponents = new ComponentHolder();
                selfieComponents.graph = inquiryGraph10;
                selfieComponents.captureLazy = CachingProvider.of(new SelfieCaptureFactory(new SelfieCaptureDependencies(inquiryGraph10.instanceHolder, inquiryGraph10.selfieSource, inquiryGraph10.stepBinding, inquiryGraph10.sharedSource, inquiryGraph10.cameraSource, inquiryGraph10.contextAdapter, inquiryGraph10.ioDispatcher, inquiryGraph10.selfieConfigSource)));
                // Uses the same capture adapter source and trailing int as kind 1's eleventh
                // field.
                selfieComponents.captureFactory = new ProviderAdapter(inquiryGraph10.captureAdapterSource, 27);
                selfieComponents.overlayLazy = CachingProvider.of(new SelfieOverlayFactory(new PairProvider(inquiryGraph10.overlayPair, inquiryGraph10.sharedBinding)));
                selfieComponents.tokenLazy = CachingProvider.of(new SuspendingProvider(new TokenHolder(inquiryGraph10.tokenSource)));
                selfieComponents.cameraLazy = CachingProvider.of(new SingletonFactory(new ContextualProvider(inquiryGraph10.contextAdapter, 6, inquiryGraph10.sharedBinding)));
                CachingProvider sessionProvider2 = CachingProvider.of(new CameraSessionProvider(new CameraDependencies(inquiryGraph10.instanceHolder, inquiryGraph10.contextAdapter, inquiryGraph10.sharedBinding, inquiryGraph10.sessionSource)));
                CachingProvider cameraProvider2 = CachingProvider.of(new CameraSessionFactory(new PreferenceTransaction(sessionProvider2, 5, inquiryGraph10.sessionSource)));
                InstanceHolder instanceHolder4 = inquiryGraph10.instanceHolder;
                CachingProvider captureLazy = (CachingProvider) selfieComponents.captureLazy;
                ProviderAdapter captureFactory = (ProviderAdapter) selfieComponents.captureFactory;
                CachingProvider overlayLazy = (CachingProvider) selfieComponents.overlayLazy;
                CachingProvider tokenLazy = (CachingProvider) selfieComponents.tokenLazy;
                CachingProvider cameraLazy = (CachingProvider) selfieComponents.cameraLazy;
                ProviderAdapter contextAdapter = inquiryGraph10.contextAdapter;
                DependencySource cacheStore = inquiryGraph10.cacheStore;
                DependencySource scheduler = inquiryGraph10.scheduler;
                DependencySource ioDispatcher = inquiryGraph10.ioDispatcher;
                // This StepComponents carries the selfie dependencies into StepFactory, and its
                // slots mean different things from kind 1. first holds the instance holder rather
                // than the graph, and second holds the camera provider.
                StepComponents stepComponents2 = new StepComponents(0);
                stepComponents2.first = instanceHolder4;
                stepComponents2.third = captureLazy;
                stepComponents2.fourth = captureFactory;
                stepComponents2.fifth = overlayLazy;
                stepComponents2.sixth = tokenLazy;
                stepComponents2.seventh = cameraLazy;
                // cameraProvider2 is kept only here, not on the returned selfieComponents.
                stepComponents2.second = cameraProvider2;
                stepComponents2.eighth = contextAdapter;
                stepComponents2.ninth = cacheStore;
                stepComponents2.tenth = scheduler;
                stepComponents2.eleventh = ioDispatcher;
                CachingProvider stepProvider = CachingProvider.of(new StepFactory(stepComponents2));
                // The screen reaches the step provider through EventBridge.
                selfieComponents.screenLazy = CachingProvider.of(new SelfieScreenFactory(new EventBridge(stepProvider)));
                return selfieComponents;
            }
            case 6: {
                UiStepFragment uiStepFragment = (UiStepFragment) fragmentHost;
                // TintInflater serves as the component holder for the UI step.
                TintInflater tintInflater = new TintInflater();
                InquiryGraph inquiryGraph11 = this.dependencies;
                tintInflater.graph = inquiryGraph11;
                tintInflater.uiDependencies = CachingProvider.of(new UiStepFactory(new UiStepDependencies(inquiryGraph11.sharedBinding, inquiryGraph11.instanceHolder, inquiryGraph11.uiSource, inquiryGraph11.uiStyleSource)));
                // This UiActions takes the action, input and state sources in that order.
                UiActions uiActions = new UiActions(inquiryGraph11.uiActionSource, inquiryGraph11.uiInputSource, inquiryGraph11.uiStateSource);
                tintInflater.uiActions = CachingProvider.of(new UiActionsFactory(uiActions));
                // The same class receives a different triple (state, action, host), so the two
                // instances are not interchangeable.
                tintInflater.uiState = CachingProvider.of(new UiStateFactory(new UiActions(inquiryGraph11.uiStateSource, inquiryGraph11.uiActionSource, inquiryGraph11.uiHostSource)));
                // Both adapters wrap the same action source and differ only in the trailing int.
                tintInflater.uiListeners = new UiListeners(inquiryGraph11.instanceHolder, new ProviderAdapter(inquiryGraph11.uiActionSource, 24), new ProviderAdapter(inquiryGraph11.uiActionSource, 25), 1);
                CachingProvider tokenProvider3 = CachingProvider.of(new SuspendingProvider(new TokenHolder(inquiryGraph11.tokenSource)));
                // Reads uiDependencies, uiActions, uiState and uiListeners back from tintInflater,
                // so all four must be assigned first.
                UiDependencies uiDependencies = new UiDependencies(inquiryGraph11.instanceHolder, (CachingProvider) tintInflater.uiDependencies, (CachingProvider) tintInflater.uiActions, (CachingProvider) tintInflater.uiState, inquiryGraph11.cacheStore, (UiListeners) tintInflater.uiListeners, inquiryGraph11.scheduler, inquiryGraph11.uiConfigSource, inquiryGraph11.ioDispatcher, tokenProvider3);
                CachingProvider componentProvider = CachingProvider.of(new UiComponentFactory(uiDependencies));
                // The component provider reaches the screen through WrapperHolder, then
                // WrappedHandle.
                tintInflater.screen = CachingProvider.of(new WrappedHandle(new WrapperHolder(componentProvider)));
                return tintInflater;
            }
            default: {
                // Any kind outside 0 to 6 expects an UnsupportedFragment host.
                UnsupportedFragment unsupportedFragment = (UnsupportedFragment) fragmentHost;
                return new DelegatingHolder(this.dependencies, 12);
            }
        }
    }
}
