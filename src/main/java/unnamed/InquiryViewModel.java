/*
 * Keeps an inquiry's state in savedStateHandle under string keys: the start time, a fallback flag,
 * the inquiry id, session token and last step and page. Two channels and a UI state object are
 * created alongside. Eight RequestHandlers, each pairing a callback with a contract, receive every
 * request passed to dispatch in a fixed order. The constructor ends by handing a ResumableTask
 * bound to this view model to gdb.d. j shuts down the logger from graph once graph has been set.
 */
package unnamed;

import android.app.Application;

import java.util.LinkedHashMap;

public final class InquiryViewModel extends qo {
    public final long inquiryStartTimeMs;
    public final ConnectivityHelper connectivityHelper;
    public final kh7 savedStateHandle;
    public final uv6 forceFallbackMode;
    public InquiryGraph graph;
    public final jh7 inquiryId;
    public final jh7 sessionToken;
    public final jh7 lastStep;
    public final jh7 lastPage;
    public final StateRepository stateRepository;
    public final h18 stepChannel;
    public final s98 uiState;
    public final h18 eventChannel;
    public final RequestHandler clickHandler;
    public final RequestHandler inputHandler;
    public final RequestHandler photoHandler;
    public final RequestHandler documentHandler;
    public final RequestHandler selfieHandler;
    public final RequestHandler fileHandler;
    public final RequestHandler nfcHandler;
    public final RequestHandler finishHandler;

    public InquiryViewModel(Application application, kh7 savedStateHandle) {
        super(application);

        this.savedStateHandle = savedStateHandle;

        // Reuse the saved start time, or record the current time if none was saved
        long inquiryStartTime;
        // The handle is read first so the start time stays the same when a view model is built
        // again from the same handle; only the first construction writes it.
        Long startTimeMs = (Long) savedStateHandle.a("inquiry_start_time_ms");
        if (startTimeMs != null) {
            inquiryStartTime = startTimeMs;
        } else {
            inquiryStartTime = System.currentTimeMillis();
            savedStateHandle.d(inquiryStartTime, "inquiry_start_time_ms");
        }
        inquiryStartTimeMs = inquiryStartTime;

        connectivityHelper = new ConnectivityHelper(application);

        // Boolean.FALSE is passed as the initial value for this key, unlike the four keys below,
        // which are read with no default.
        forceFallbackMode = savedStateHandle.c(Boolean.FALSE, "force_fallback_mode");
        inquiryId = savedStateHandle.b("inquiry_id");
        sessionToken = savedStateHandle.b("session_token");
        lastStep = savedStateHandle.b("last_step");
        lastPage = savedStateHandle.b("last_page");
        stateRepository = new StateRepository(savedStateHandle);

        // stepChannel and eventChannel are built with identical arguments but are separate
        // instances.
        stepChannel = mma.b(0, 0, null, 7);

        // The initial UI state has only its third flag set to true.
        uiState = xoa.a(new InquiryUiState(false, false, true, false));
        eventChannel = mma.b(0, 0, null, 7);
        // Across the eight handlers the callbacks use each number from 0 to 7 exactly once;
        // photoHandler and nfcHandler use contract types other than RequestContract.
        clickHandler = new RequestHandler(
                new RequestCallback(7),
                new RequestContract(5)
        );
        inputHandler = new RequestHandler(
                new RequestCallback(3),
                new RequestContract(6)
        );
        photoHandler = new RequestHandler(
                new RequestCallback(1),
                new SimpleRequestContract()
        );
        documentHandler = new RequestHandler(
                new RequestCallback(2),
                new RequestContract(1)
        );
        selfieHandler = new RequestHandler(
                new RequestCallback(6),
                new RequestContract(3)
        );
        fileHandler = new RequestHandler(
                new RequestCallback(4),
                new RequestContract(0)
        );
        nfcHandler = new RequestHandler(
                new RequestCallback(5),
                new com.jalrador.sdk2.inquiry.nfc.a()
        );
        finishHandler = new RequestHandler(
                new RequestCallback(0),
                new RequestContract(7)
        );

        // This runs last, after every field is assigned, so the ResumableTask that receives this
        // gets a fully built object.
        gdb.d(
                hsa.a(this),
                e92.a,
                null,
                new ResumableTask(this, null, 12),
                2
        );
    }

    @Override
    public final void j() {
        // The constructor never sets graph, so j does nothing until graph is assigned.
        InquiryGraph graph = this.graph;
        if (graph != null) {
            ax6 logger = (ax6) graph.loggerProvider.get();
            // Shut it down only once: cancel its work, then clear its cache
            if (logger != null && ax6.g.getAndSet(logger, 1) != 1) {
                wpb.c(logger.b, null);
                logger.c.a();
                ex6 cache = logger.c();
                if (cache != null) {
                    // Holding the lock on cache.c makes clearing both stores and resetting
                    // entries.a to 0 one step for any code that locks the same object.
                    synchronized (cache.c) {
                        cache.a.clear();
                        kj5 entries = cache.b;
                        entries.a = 0;
                        ((LinkedHashMap) entries.b).clear();
                    }
                }
            }
        }
    }

    /**
     * Each request goes to all eight handlers in this order; whether a handler acts on it is up to
     * RequestHandler.handle.
     */
    public final void dispatch(com.jalrador.sdk2.inquiry.internal.a request) {
        clickHandler.handle(request);
        inputHandler.handle(request);
        photoHandler.handle(request);
        documentHandler.handle(request);
        selfieHandler.handle(request);
        fileHandler.handle(request);
        nfcHandler.handle(request);
        finishHandler.handle(request);
    }
}
