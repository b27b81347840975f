/*
 * Builds an object graph of providers for an inquiry flow from twenty-one constructor arguments,
 * and fragmentProviders maps each step fragment class to a slot provider. JSON adapter sets feed
 * Moshi, and Moshi plus tracking pieces feed an events logger. Interceptors, headers, executors
 * and receivers feed an OkHttp client, and that client plus Moshi feed Retrofit, from which every
 * numbered API service binding is made. Every field is final, so the graph is wired once per
 * instance. The eight fragment slots receive the graph itself.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.document.step.DocumentStepFragment;
import com.jalrador.sdk2.inquiry.governmentid.persona_workflow.GovernmentIdStepFragment;
import com.jalrador.sdk2.inquiry.integration.fragment.IntegrationStepFragment;
import com.jalrador.sdk2.inquiry.network.core.NetworkCoreModule;
import com.jalrador.sdk2.inquiry.network.core.NetworkCoreModule_InterceptorFactory;
import com.jalrador.sdk2.inquiry.network.core.NetworkCoreModule_KeyInflectionFactory;
import com.jalrador.sdk2.inquiry.network.core.NetworkCoreModule_MoshiFactory;
import com.jalrador.sdk2.inquiry.network.core.NetworkCoreModule_OkhttpClientFactory;
import com.jalrador.sdk2.inquiry.network.core.NetworkCoreModule_ProvideMoshiJsonAdapterFactoryFactory;
import com.jalrador.sdk2.inquiry.network.core.NetworkCoreModule_ResponseInterceptorFactory;
import com.jalrador.sdk2.inquiry.network.core.NetworkCoreModule_RetrofitFactory;
import com.jalrador.sdk2.inquiry.network.core.NetworkCoreModule_UseServerStylesFactory;
import com.jalrador.sdk2.inquiry.network.dto.NetworkInquiryModule_ProvideMoshiJsonAdapterFactoryFactory;
import com.jalrador.sdk2.inquiry.network.dto.NetworkInquiryModule_UserAgentFactory;
import com.jalrador.sdk2.inquiry.permissions.permissionRequest.PermissionRequestFragment;
import com.jalrador.sdk2.inquiry.selfie.selfieStep.SelfieStepFragment;
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsCache_Factory;
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLoggerImpl_Factory;
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLoggerImpl_Factory_Impl;
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsModule;
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsModule_ProvideMoshiJsonAdapterFactoryFactory;
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsModule_TrackingEventsLoggerFactory;
import com.jalrador.sdk2.inquiry.tracking.TrackingMetadataProvider_Factory;
import com.jalrador.sdk2.inquiry.ui.uiStep.UiStepFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InquiryGraph {
    public final InquiryGraph self = this;
    public final SwitchProvider contextSwitch;
    public final DependencyProvider packetSix;
    public final DependencyProvider packetNine;
    public final DependencyProvider packetFive;
    public final DependencyProvider packetEight;
    public final DependencyProvider packetTen;
    public final DependencyProvider packetSeven;
    public final IndexedProvider executorEntry;
    public final CallbackProvider callbackEntryTwo;
    public final Binding packetRegistry;
    public final Binding trackingEventsCache;
    public final Multibindings moshiAdapters;
    public final Multibindings moshiTypeAdapters;
    public final TrackingEventsModule_ProvideMoshiJsonAdapterFactoryFactory trackingJsonAdapterFactory;
    public final Binding moshi;
    public final Binding trackingMetadataProvider;
    public final Binding trackingEventsLogger;
    public final IntProvider loggingEntry;
    public final SwitchProvider packetSwitch;
    public final PairProvider packetPair;
    public final Binding sharedInstance;
    public final LinkedProvider packetLink;
    public final Binding entryRegistry;
    public final IntProvider serviceHostEntry;
    public final NetworkCoreModule_ResponseInterceptorFactory responseInterceptor;
    public final NetworkCoreModule_InterceptorFactory interceptor;
    public final Binding interceptorDependency;
    public final SwitchProvider utilityInterceptor;
    public final Multibindings interceptors;
    public final NetworkCoreModule_KeyInflectionFactory keyInflection;
    public final NetworkCoreModule_UseServerStylesFactory useServerStyles;
    public final HeaderProviders headers;
    public final Binding primaryReceiver;
    public final Binding secondaryReceiver;
    public final SwitchProvider executorSwitch;
    public final FactoryHolder executorFactoryHolder;
    public final NetworkCoreModule_OkhttpClientFactory okhttpClient;
    public final Binding retrofit;
    public final Binding serviceTwelve;
    public final Binding serviceTwelveAdapter;
    public final Binding executorBinding;
    public final CallbackProvider callbackEntryOne;
    public final Binding extraServiceZero;
    public final TripleProvider extraServiceAdapter;
    public final Binding callbackCoordinator;
    public final Binding callbackSwitch;
    public final Binding captureQuirkEntry;
    public final IntProvider queryEntry;
    public final Binding queryBinding;
    public final Binding clientExecutorLink;
    public final DelegateProvider govIdSlot;
    public final DelegateProvider uiSlot;
    public final DelegateProvider selfieSlot;
    public final DelegateProvider documentSlot;
    public final DelegateProvider permissionSlot;
    public final DelegateProvider loadingSlot;
    public final DelegateProvider reviewSlot;
    public final DelegateProvider integrationSlot;
    public final Binding sharedDefaults;
    public final Binding receiverBinding;
    public final Binding serviceAggregate;
    public final Binding callbackBinding;
    public final Binding executorTask;
    public final Binding serviceEleven;
    public final IntProvider clientEntry;
    public final Binding captureDependency;
    public final SwitchProvider contextExecutorSwitch;
    public final Binding appConfigBinding;
    public final IntProvider clientFactoryEntry;
    public final Binding queryPacketPair;
    public final Binding holderBinding;
    public final Binding eventBridgeBinding;
    public final Binding extraServiceOne;
    public final Binding serviceThirteen;
    public final Binding serviceFifteen;
    public final Binding wrapperBinding;
    public final Binding serviceFourteen;
    public final Binding deviceInfoBinding;
    public final Binding hostBindingTwo;
    public final Binding hostBindingZero;
    public final Binding hostBindingOne;
    public final Binding serviceNine;
    public final Binding captureSettings;
    public final Binding serviceTen;

    /**
     * Arguments that share a type are not interchangeable. serviceHost feeds Retrofit and the API
     * services, while serviceHost2 only feeds the three host bindings. executorFactory feeds the
     * executor entries, while executorFactory1 only feeds the callback triple. clientFactory and
     * clientFactory2 back different int providers, and deviceInfo backs its own binding apart from
     * appConfig. Fields are assigned in dependency order, and reading one before it is assigned
     * would hand null to a provider.
     */
    public InquiryGraph(NetworkCoreModule network,
                        ServiceHost serviceHost,
                        AppConfig appConfig,
                        ContextSource contextSource,
                        DelegatingHolder delegatingHolder,
                        ClientFactory clientFactory,
                        ExecutorFactory executorFactory,
                        AppConfig deviceInfo,
                        ServiceHost serviceHost2,
                        UtilityHelper utilityHelper,
                        ObjectWrapper wrapper,
                        ClientFactory clientFactory2,
                        Callback callback,
                        CaptureQuirkFlags captureQuirks,
                        DpSpec dpSpec,
                        ExecutorFactory executorFactory1,
                        QueryHelper queryHelper,
                        EventBridge eventBridge,
                        ReceiverProvider receiverProvider,
                        PacketHelper packetHelper,
                        TrackingEventsModule trackingEventsModule) {
        // This context dependency stays a local and is reachable only through contextSwitch. A
        // second one, with key 2, is made later for packetPair.
        Binding contextDependency = ProviderUtils.cached(new DependencyProvider(contextSource, 1));
        this.contextSwitch = new SwitchProvider(contextDependency, 7);
        this.packetSix = new DependencyProvider(packetHelper, 6);
        packetNine = new DependencyProvider(packetHelper, 9);
        packetFive = new DependencyProvider(packetHelper, 5);
        packetEight = new DependencyProvider(packetHelper, 8);
        packetTen = new DependencyProvider(packetHelper, 10);
        this.packetSeven = new DependencyProvider(packetHelper, 7);
        int multibindingsCapacity = Multibindings.DEFAULT_CAPACITY;
        // The six packet providers go into the item list, in this order, with no collection
        // contributions. The interceptor list below does the same, while the adapter, JSON factory
        // and entry sets do the reverse and contribute only collections.
        List packetItems = new ArrayList<>(6);
        List packetCollections = Collections.EMPTY_LIST;
        packetItems.add(this.packetSix);
        packetItems.add(packetNine);
        packetItems.add(packetFive);
        packetItems.add(packetEight);
        packetItems.add(packetTen);
        packetItems.add(this.packetSeven);
        Multibindings packetSet = new Multibindings(packetItems, packetCollections);
        executorEntry = new IndexedProvider(executorFactory, 1);
        this.callbackEntryTwo = new CallbackProvider(callback, 2);
        // packetRegistry joins the packet set, the executor entry and callback entry 2. It is
        // reused by the logging combo, packetSwitch and queryPacketPair.
        this.packetRegistry = ProviderUtils.cached(new TripleProvider(packetSet, executorEntry, this.callbackEntryTwo, 2));
        this.trackingEventsCache = ProviderUtils.cached(TrackingEventsCache_Factory.create());

        // Adapter sets handed to Moshi
        List adapterItems = Collections.EMPTY_LIST;
        // Moshi receives three sets: two adapter collections, one type-adapter collection, and
        // five JSON adapter factory contributions, the last of which comes from the tracking
        // module.
        List adapterCollections = new ArrayList<>(2);
        adapterCollections.add(MoshiAdaptersProvider.INSTANCE);
        adapterCollections.add(MoshiExtraAdaptersProvider.INSTANCE);
        this.moshiAdapters = new Multibindings(adapterItems, adapterCollections);
        List typeAdapterItems = Collections.EMPTY_LIST;
        List typeAdapterCollections = new ArrayList<>(1);
        typeAdapterCollections.add(MoshiTypeAdaptersProvider.INSTANCE);
        moshiTypeAdapters = new Multibindings(typeAdapterItems, typeAdapterCollections);
        this.trackingJsonAdapterFactory = TrackingEventsModule_ProvideMoshiJsonAdapterFactoryFactory.create(trackingEventsModule);
        List jsonFactoryItems = Collections.EMPTY_LIST;
        List jsonFactoryCollections = new ArrayList<>(5);
        jsonFactoryCollections.add(NetworkInquiryModule_ProvideMoshiJsonAdapterFactoryFactory.create());
        jsonFactoryCollections.add(NetworkCoreModule_ProvideMoshiJsonAdapterFactoryFactory.create());
        jsonFactoryCollections.add(ModuleJsonFactoryProvider.INSTANCE);
        jsonFactoryCollections.add(FeatureJsonFactoryProvider.INSTANCE);
        jsonFactoryCollections.add(this.trackingJsonAdapterFactory);
        // Moshi must exist before the tracking logger, the request interceptor, Retrofit, the
        // service-twelve adapter, the extra-service adapter, the Moshi callback and the callback
        // coordinator, because all of them take this binding.
        this.moshi = ProviderUtils.cached(NetworkCoreModule_MoshiFactory.create(network, this.moshiAdapters,
                moshiTypeAdapters, new Multibindings(jsonFactoryItems, jsonFactoryCollections)));

        // Tracking
        trackingMetadataProvider = ProviderUtils.cached(TrackingMetadataProvider_Factory.create(executorEntry));
        // The logger factory is built from the executor entry, the events cache, Moshi and the
        // metadata provider, then routed through the tracking module. The resulting binding is
        // shared by loggingEntry and packetLink.
        this.trackingEventsLogger = ProviderUtils.cached(TrackingEventsModule_TrackingEventsLoggerFactory.create(
                trackingEventsModule,
                TrackingEventsLoggerImpl_Factory_Impl.createFactoryProvider(TrackingEventsLoggerImpl_Factory.create(
                        executorEntry, this.trackingEventsCache, this.moshi, trackingMetadataProvider))));
        Binding registry = this.packetRegistry;
        // The context switch, packet registry and logger are combined and exposed as loggingEntry,
        // one of the eight entry contributions below.
        ComboProvider loggingCombo = new ComboProvider(this.contextSwitch, registry, this.trackingEventsLogger, 4);
        loggingEntry = new IntProvider(loggingCombo, 7);
        this.packetSwitch = new SwitchProvider(registry, 23);
        Binding contextDependencyTwo = ProviderUtils.cached(new DependencyProvider(contextSource, 2));
        this.packetPair = new PairProvider(this.packetSwitch, contextDependencyTwo, 4);
        sharedInstance = ProviderUtils.cached(SharedInstanceFactory.INSTANCE);
        PairProvider pair = this.packetPair;
        Binding logger = this.trackingEventsLogger;
        ComboProvider pairCombo = new ComboProvider(pair, sharedInstance, logger, 5);
        PairProvider pairLogger = new PairProvider(pair, logger, 3);
        // packetLink joins two views of packetPair: one combined with the shared instance and the
        // logger, and one paired with the logger alone.
        packetLink = new LinkedProvider(pairCombo, pairLogger, 4);
        List entryItems = Collections.EMPTY_LIST;
        List entryCollections = new ArrayList<>(8);
        entryCollections.add(CoreEntryProvider.INSTANCE);
        entryCollections.add(loggingEntry);
        entryCollections.add(EventEntryProvider.INSTANCE);
        entryCollections.add(packetLink);
        entryCollections.add(WebEntryProvider.INSTANCE);
        entryCollections.add(ScreenEntryProvider.INSTANCE);
        entryCollections.add(LayoutEntryProvider.INSTANCE);
        entryCollections.add(ResultEntryProvider.INSTANCE);
        Multibindings entrySet = new Multibindings(entryItems, entryCollections);
        // The eight entry contributions are listed here and exposed through a single entryRegistry
        // binding.
        entryRegistry = ProviderUtils.cached(new IntProvider(entrySet, 9));

        // Interceptors, headers and the HTTP stack
        serviceHostEntry = new IntProvider(serviceHost, 8);
        responseInterceptor = NetworkCoreModule_ResponseInterceptorFactory.create(network);
        interceptor = NetworkCoreModule_InterceptorFactory.create(network, this.moshi);
        interceptorDependency = ProviderUtils.cached(InterceptorDependency.INSTANCE);
        utilityInterceptor = new SwitchProvider(utilityHelper, interceptorDependency, 22);
        List interceptorItems = new ArrayList<>(3);
        List interceptorCollections = Collections.EMPTY_LIST;
        interceptorItems.add(responseInterceptor);
        interceptorItems.add(interceptor);
        interceptorItems.add(utilityInterceptor);
        // Three interceptors are contributed individually: the response interceptor, the
        // Moshi-backed interceptor, and the utility-helper one that depends on
        // interceptorDependency.
        interceptors = new Multibindings(interceptorItems, interceptorCollections);
        keyInflection = NetworkCoreModule_KeyInflectionFactory.create(network);
        useServerStyles = NetworkCoreModule_UseServerStylesFactory.create(network);
        int headerCapacity = HeaderProviders.DEFAULT_CAPACITY;
        // Header providers are keyed by header name in a LinkedHashMap, which keeps the
        // User-Agent, key-inflection and server-styles entries in insertion order. A repeated name
        // would replace the earlier provider.
        LinkedHashMap headerMap = new LinkedHashMap<>(5);
        NetworkInquiryModule_UserAgentFactory userAgentFactory = NetworkInquiryModule_UserAgentFactory.create();
        if (userAgentFactory == null) {
            NullChecks.reportNullParameter("provider");
            // throw null raises a NullPointerException, so a missing header provider aborts
            // construction right after NullChecks.reportNullParameter runs. The same guard repeats
            // for each header.
            throw null;
        }
        headerMap.put("User-Agent", userAgentFactory);
        NetworkCoreModule_KeyInflectionFactory keyInflectionFactory = keyInflection;
        if (keyInflectionFactory == null) {
            NullChecks.reportNullParameter("provider");
            throw null;
        }
        headerMap.put("Key-Inflection", keyInflectionFactory);
        NetworkCoreModule_UseServerStylesFactory serverStylesFactory = useServerStyles;
        if (serverStylesFactory == null) {
            NullChecks.reportNullParameter("provider");
            throw null;
        }
        headerMap.put("Persona-Use-Mobile-Server-Styles", serverStylesFactory);
        headers = new HeaderProviders(headerMap);
        SwitchProvider executorSwitchTwentyOne = new SwitchProvider(executorEntry, 21);
        // Both receivers come from the same receiverProvider, but each is paired with a different
        // executor switch and key, so they are separate bindings.
        primaryReceiver = ProviderUtils.cached(new LinkedProvider(receiverProvider, executorSwitchTwentyOne, 1));
        SwitchProvider executorSwitchTwenty = new SwitchProvider(executorEntry, 20);
        secondaryReceiver = ProviderUtils.cached(new LinkedProvider(receiverProvider, executorSwitchTwenty, 2));
        executorSwitch = new SwitchProvider(executorEntry, 17);
        WrappedProvider wrappedExecutor = new WrappedProvider(executorSwitch);
        // The executor switch is wrapped twice and held in a FactoryHolder. That same holder goes
        // to the HTTP client and to executorCombo.
        executorFactoryHolder = FactoryHolder.of(new WrappedFactory(wrappedExecutor));
        // The client factory combines the interceptors, headers, executor entry, both receivers
        // and the executor factory holder. It is passed unwrapped to Retrofit and to
        // clientExecutorLink.
        okhttpClient = NetworkCoreModule_OkhttpClientFactory.create(network, interceptors, headers, executorEntry,
                primaryReceiver, secondaryReceiver, executorFactoryHolder);
        // A single Retrofit binding, built from the host entry, the client and Moshi, backs every
        // API service below, so changing it affects all of them.
        retrofit = ProviderUtils.cached(NetworkCoreModule_RetrofitFactory.create(network, serviceHostEntry, okhttpClient, this.moshi));

        // Services built on top of Retrofit
        serviceTwelve = ProviderUtils.cached(new SwitchProvider(serviceHost, retrofit, 12));
        serviceTwelveAdapter = ProviderUtils.cached(new ComboProvider(serviceTwelve, this.moshi, executorSwitch, 3));
        executorBinding = ProviderUtils.cached(new SwitchProvider(executorFactory, executorEntry, 8));
        callbackEntryOne = new CallbackProvider(callback, 1);
        // extraServiceZero and extraServiceOne come from ApiServiceProvider instead of
        // SwitchProvider, with keys 0 and 1.
        extraServiceZero = ProviderUtils.cached(new ApiServiceProvider(serviceHost, retrofit, 0));
        // Callback entry 2 is reused here through a bridge factory that feeds both the
        // extra-service adapter and the Moshi callback.
        CallbackBridge callbackBridge = new CallbackBridge(this.callbackEntryTwo);
        FactoryHolder bridgeFactory = FactoryHolder.of(new BridgeFactory(callbackBridge));
        Binding moshiBinding = this.moshi;
        extraServiceAdapter = new TripleProvider(extraServiceZero, moshiBinding, bridgeFactory);
        Callback moshiCallback = new Callback(moshiBinding, executorEntry, bridgeFactory, 29, false);
        FactoryHolder callbackFactory = FactoryHolder.of(new CallbackFactory(moshiCallback));
        TripleProvider executorTriple = new TripleProvider(executorFactory1, extraServiceAdapter, callbackFactory, 0);
        CallbackProvider callbackEntryZero = new CallbackProvider(callback, 0);
        // The coordinator gathers callback entries 1 and 0, the executor triple (which carries the
        // extra-service adapter and the Moshi callback factory) and Moshi. Both callbackSwitch and
        // serviceAggregate take it.
        callbackCoordinator = ProviderUtils.cached(new QuadProvider(callbackEntryOne, executorTriple, callbackEntryZero, this.moshi, 3));
        callbackSwitch = ProviderUtils.cached(new SwitchProvider(callback, callbackCoordinator, 5));
        captureQuirkEntry = ProviderUtils.cached(new IntProvider(captureQuirks, 13));
        queryEntry = new IntProvider(queryHelper, 5);
        // queryBinding wraps queryEntry, which is also paired with packetRegistry in
        // queryPacketPair.
        queryBinding = ProviderUtils.cached(new IntProvider(queryEntry, 4));
        IndexedProvider executorEntryZero = new IndexedProvider(executorFactory, 0);
        // Executor entry 0 is a separate provider from the executorEntry field, which uses key 1.
        clientExecutorLink = ProviderUtils.cached(new LinkedProvider(okhttpClient, executorEntryZero, 3));

        // Providers for the step fragments
        govIdSlot = new DelegateProvider(this, 0);
        uiSlot = new DelegateProvider(this, 1);
        selfieSlot = new DelegateProvider(this, 2);
        documentSlot = new DelegateProvider(this, 3);
        permissionSlot = new DelegateProvider(this, 4);
        loadingSlot = new DelegateProvider(this, 5);
        reviewSlot = new DelegateProvider(this, 6);
        integrationSlot = new DelegateProvider(this, 7);

        sharedDefaults = ProviderUtils.cached(DefaultsFactory.INSTANCE);
        SwitchProvider executorSwitchNineteen = new SwitchProvider(executorEntry, 19);
        receiverBinding = ProviderUtils.cached(new IntProvider(receiverProvider, executorSwitchNineteen));
        Binding sharedState = ProviderUtils.cached(StateFactory.INSTANCE);
        DependencyProvider dpDependency = new DependencyProvider(dpSpec, 3);
        // executorCombo joins the executor entry, the shared executor factory holder, a state
        // binding and the dp dependency with key 3, and only serviceAggregate uses it.
        Binding executorCombo = ProviderUtils.cached(new ComboProvider(executorEntry, executorFactoryHolder, sharedState, dpDependency));
        // serviceAggregate needs the executor entry, service twelve, the callback coordinator, the
        // interceptor dependency, the receiver binding and executorCombo, so it must be built
        // after all of them.
        serviceAggregate = ProviderUtils.cached(new AggregateProvider(executorEntry, serviceTwelve, callbackCoordinator,
                interceptorDependency, receiverBinding, executorCombo));
        callbackBinding = ProviderUtils.cached(new SwitchProvider(this.callbackEntryTwo, 16));
        executorTask = ProviderUtils.cached(new SwitchProvider(executorEntry, 26));
        serviceEleven = ProviderUtils.cached(new SwitchProvider(serviceHost, retrofit, 11));
        clientEntry = new IntProvider(clientFactory2, 1);
        captureDependency = ProviderUtils.cached(new DependencyProvider(captureQuirks, 23));
        Binding executorEighteen = ProviderUtils.cached(new SwitchProvider(executorEntry, 18));
        // contextExecutorSwitch pairs contextSource with a separately wrapped executor switch
        // keyed 18.
        contextExecutorSwitch = new SwitchProvider(contextSource, executorEighteen, 1);
        appConfigBinding = ProviderUtils.cached(new IntProvider(appConfig, 3));
        clientFactoryEntry = new IntProvider(clientFactory, 6);
        queryPacketPair = ProviderUtils.cached(new PairProvider(queryEntry, this.packetRegistry, 2));
        holderBinding = ProviderUtils.cached(new IntProvider(delegatingHolder, 11));
        eventBridgeBinding = ProviderUtils.cached(new IntProvider(eventBridge, 12));
        extraServiceOne = ProviderUtils.cached(new ApiServiceProvider(serviceHost, retrofit, 1));
        serviceThirteen = ProviderUtils.cached(new SwitchProvider(serviceHost, retrofit, 13));
        serviceFifteen = ProviderUtils.cached(new SwitchProvider(serviceHost, retrofit, 15));
        wrapperBinding = ProviderUtils.cached(new IntProvider(wrapper, 10));
        serviceFourteen = ProviderUtils.cached(new SwitchProvider(serviceHost, retrofit, 14));
        deviceInfoBinding = ProviderUtils.cached(new IntProvider(deviceInfo, 0));
        // serviceHost2 only feeds these three host bindings, keyed 2, 0 and 1.
        hostBindingTwo = ProviderUtils.cached(new HostProvider(serviceHost2, 2));
        hostBindingZero = ProviderUtils.cached(new HostProvider(serviceHost2, 0));
        hostBindingOne = ProviderUtils.cached(new HostProvider(serviceHost2, 1));
        serviceNine = ProviderUtils.cached(new SwitchProvider(serviceHost, retrofit, 9));
        captureSettings = ProviderUtils.cached(new DependencyProvider(captureQuirks, 22));
        serviceTen = ProviderUtils.cached(new SwitchProvider(serviceHost, retrofit, 10));
    }

    /**
     * Builds a new map on every call from eight step fragment classes to the slot providers made
     * in the constructor, then hands it to a DelegatingHolder behind an unmodifiable view, so the
     * holder cannot alter the mapping.
     */
    public final DelegatingHolder fragmentProviders() {
        Map factories = new LinkedHashMap<>(11);
        factories.put(GovernmentIdStepFragment.class, govIdSlot);
        factories.put(UiStepFragment.class, uiSlot);
        factories.put(SelfieStepFragment.class, selfieSlot);
        factories.put(DocumentStepFragment.class, documentSlot);
        factories.put(PermissionRequestFragment.class, permissionSlot);
        factories.put(LoadingScreenFragment.class, loadingSlot);
        factories.put(ConfirmationStepFragment.class, reviewSlot);
        factories.put(IntegrationStepFragment.class, integrationSlot);
        // The map holds eight entries at this point, so the unmodifiable view is the branch taken.
        // The Class keys are distinct, so no slot replaces another.
        Map unmod = factories.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(factories);
        Map emptyMap = Collections.EMPTY_MAP;
        return new DelegatingHolder(unmod);
    }
}
