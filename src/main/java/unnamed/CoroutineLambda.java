/*
 * Runs one of 26 small suspend bodies chosen by index, each acting on one captured object. The
 * bodies cover view-model and UI updates, account counts for analytics, log flushing and rotation,
 * auth tab launching, in-app review requests, text classifier setup, credential wiping, QR bitmap
 * rendering and connected wearable node lookup. invoke makes a fresh copy through create, which
 * carries captured and index onto the new continuation, and then runs invokeSuspend on that copy.
 * invokeSuspend switches on index, and each branch passes the resume value to
 * ResultKt.checkFailure before or just after reading captured. Any throwable escapes unchecked
 * through rethrowUnchecked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewInfo;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.coroutines.Continuation;

/**
 * An instance is built from a captured object and an index, and create passes both on, so every
 * copy runs the same branch as the instance it came from.
 */
public final class CoroutineLambda
        extends SuspendableContinuation
        implements SuspendFunction2 {

    /**
     * Selects the branch. Values 0 to 24 each have their own case in create, invoke and
     * invokeSuspend. Any other value runs the default branch, which expects a WearNodeRepository.
     */
    public final int index;

    /**
     * The object the chosen branch works on. Its runtime type must match what the index expects,
     * because create and invokeSuspend cast it to that type, and a mismatch ends in
     * ClassCastException.
     */
    public final Object captured;

    /**
     * The continuation goes to the base class together with the number 2. index and captured are
     * final, so they are fixed once set here.
     */
    public CoroutineLambda(Object captured,
                    Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.captured = captured;
    }

    /**
     * Builds a new instance bound to the given continuation and ignores obj. Each case casts
     * captured to the type its branch needs, so a wrong pairing of index and object fails here,
     * before any branch work runs.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineLambda coroutineLambda;
        int idx = this.index;
        Object captured = this.captured;

        switch (idx) {
            case 0:
                coroutineLambda = new CoroutineLambda((AccountCardViewModel) captured, continuation, 0);
                return coroutineLambda;
            case 1:
                coroutineLambda = new CoroutineLambda((AccountCountReporter) captured, continuation, 1);
                return coroutineLambda;
            case 2:
                coroutineLambda = new CoroutineLambda((DialogPresenter) captured, continuation, 2);
                return coroutineLambda;
            case 3:
                coroutineLambda = new CoroutineLambda((LastBackupLogsSource) captured, continuation, 3);
                return coroutineLambda;
            case 4:
                coroutineLambda = new CoroutineLambda((ViewStateHolder) captured, continuation, 4);
                return coroutineLambda;
            case 5:
                coroutineLambda = new CoroutineLambda((RepeatingRequestController) captured, continuation, 5);
                return coroutineLambda;
            case 6:
                coroutineLambda = new CoroutineLambda((CaptureController) captured, continuation, 6);
                return coroutineLambda;
            case 7:
                coroutineLambda = new CoroutineLambda((Context) captured, continuation, 7);
                return coroutineLambda;
            case 8:
                coroutineLambda = new CoroutineLambda((TransactionApprovalViewModel) captured, continuation, 8);
                return coroutineLambda;
            case 9:
                coroutineLambda = new CoroutineLambda((LogFileWriter) captured, continuation, 9);
                return coroutineLambda;
            case 10:
                coroutineLambda = new CoroutineLambda((ScopeRunner) captured, continuation, 10);
                return coroutineLambda;
            case 11:
                coroutineLambda = new CoroutineLambda((NoOpTask) captured, continuation, 11);
                return coroutineLambda;
            case 12:
                coroutineLambda = new CoroutineLambda((AuthTabLauncher) captured, continuation, 12);
                return coroutineLambda;
            case 13:
                coroutineLambda = new CoroutineLambda((ActivityGate) captured, continuation, 13);
                return coroutineLambda;
            case 14:
                coroutineLambda = new CoroutineLambda((SessionStore) captured, continuation, 14);
                return coroutineLambda;
            case 15:
                coroutineLambda = new CoroutineLambda((FileCleanup) captured, continuation, 15);
                return coroutineLambda;
            case 16:
                coroutineLambda = new CoroutineLambda((RecorderSession) captured, continuation, 16);
                return coroutineLambda;
            case 17:
                coroutineLambda = new CoroutineLambda((ClassifierHolder) captured, continuation, 17);
                return coroutineLambda;
            case 18:
                coroutineLambda = new CoroutineLambda((PendingSessionsManager) captured, continuation, 18);
                return coroutineLambda;
            case 19:
                coroutineLambda = new CoroutineLambda((SessionsHolder) captured, continuation, 19);
                return coroutineLambda;
            case 20:
                coroutineLambda = new CoroutineLambda((PasswordRestoreViewModel) captured, continuation, 20);
                return coroutineLambda;
            case 21:
                coroutineLambda = new CoroutineLambda((NetworkStateObserver) captured, continuation, 21);
                return coroutineLambda;
            case 22:
                coroutineLambda = new CoroutineLambda((TempImageHolder) captured, continuation, 22);
                return coroutineLambda;
            case 23:
                coroutineLambda = new CoroutineLambda((String) captured, continuation, 23);
                return coroutineLambda;
            case 24:
                coroutineLambda = new CoroutineLambda((CancellableHolder) captured, continuation, 24);
                return coroutineLambda;
            // Reached for 25 and for any value outside 0 to 24, including negatives. The copy
            // always gets index 25, so an old index of 40 yields a copy with index 25, and both
            // run the same default branch.
            default:
                coroutineLambda = new CoroutineLambda((WearNodeRepository) captured, continuation, 25);
                return coroutineLambda;
        }
    }

    /**
     * Never reuses this instance: each call makes a copy through create and resumes that copy with
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj1) {
        int idx = this.index;

        Unit result = Unit.INSTANCE;
        Object obj2 = obj;
        // The first argument must be a Provider2, or this cast fails before create runs. create
        // then ignores it.
        Provider2 provider = (Provider2) obj2;

        Continuation continuation = (Continuation) obj1;

        // Cases 3, 7, 14, 17, 23 and the default pass on what invokeSuspend returns: the log
        // lines, the loaded context data, the review info, the classifier, the QR bitmap or the
        // node set. Case 9 also passes it on, but that is always Unit. The remaining cases drop
        // the result and return Unit themselves.
        switch (idx) {
            case 0:
                CoroutineLambda coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 1:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 2:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 3:
                return ((CoroutineLambda) create(provider, continuation)).invokeSuspend(result);
            case 4:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 5:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 6:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 7:
                return ((CoroutineLambda) create(provider, continuation)).invokeSuspend(result);
            case 8:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 9:
                return ((CoroutineLambda) create(provider, continuation)).invokeSuspend(result);
            case 10:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 11:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 12:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 13:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 14:
                return ((CoroutineLambda) create(provider, continuation)).invokeSuspend(result);
            case 15:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 16:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 17:
                return ((CoroutineLambda) create(provider, continuation)).invokeSuspend(result);
            case 18:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 19:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 20:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 21:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 22:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            case 23:
                return ((CoroutineLambda) create(provider, continuation)).invokeSuspend(result);
            case 24:
                coLambda = (CoroutineLambda) create(provider, continuation);
                coLambda.invokeSuspend(result);
                return result;
            default:
                return ((CoroutineLambda) create(provider, continuation)).invokeSuspend(result);
        }
    }

    /**
     * Runs the branch for index with obj as the resume value. Side-effect branches return Unit;
     * the others return a computed value, or null on some fallback paths. The whole body sits in
     * one try block, so any throwable, checked or not, leaves through rethrowUnchecked unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {

        try {

            int idx = this.index;
            // count is reused across branches: case 1 uses it as the MAC offline tally and case 9
            // as a rotate flag. It starts at 0 on every call.
            int count = 0;

            // Both stay null unless case 12 finds a redirect. Cases 14 and 17 and the default
            // branch return or print uriVal, which is still null there, as their fallback value.
            Uri imageUri = null;
            Object uriVal = null;

            switch (idx) {
                case 0: {
                    ResultKt.checkFailure(obj);

                    AccountCardViewModel accountCardViewModel
                            = (AccountCardViewModel) this.captured;
                    // Starts the copy feedback animation, passing true.
                    accountCardViewModel.animateCopyFeedback(true);
                    return Unit.INSTANCE;
                }
                // Reduces the account list to five figures and logs them as one AccountCounts
                // event. For example, the list [push, third-party, offline WIN, offline MAC,
                // offline MAC] gives push 1, third-party 1, WIN 1, MAC 2 and total 5.
                case 1: {
                    ResultKt.checkFailure(obj);
                    AccountCountReporter countReporter
                            = (AccountCountReporter) this.captured;

                    EventLogger eventLogger = (EventLogger) countReporter.logger;
                    List accounts = (List) countReporter.accounts;

                    Iterable iterable = (Iterable) accounts;
                    ArrayList pushAccounts
                            = new ArrayList<>();

                    // Matching is by runtime type only, so an element that is an instance of both
                    // PushAccount and ThirdPartyAccount would count in both tallies.
                    for (Object element : iterable) {
                        if ((element instanceof PushAccount) != false) {
                            pushAccounts.add(element);
                        }
                    }

                    int pushAccountCount = pushAccounts.size();

                    iterable = (Iterable) accounts;
                    ArrayList thirdPartyAccounts
                            = new ArrayList<>();

                    for (Object element : iterable) {
                        if ((element instanceof ThirdPartyAccount) != false) {
                            thirdPartyAccounts.add(element);
                        }
                    }

                    int thirdPartyAccountCount = thirdPartyAccounts.size();

                    iterable = (Iterable) accounts;
                    ArrayList winOfflineAccounts
                            = new ArrayList<>();

                    for (Object element : iterable) {
                        if ((element instanceof OfflineAccount) != false) {
                            winOfflineAccounts.add(element);
                        }
                    }

                    // Only offline accounts whose type is WIN_OFFLINE_ACCOUNT raise this tally. An
                    // empty offline list leaves it at 0.
                    int winOfflineCount = 0;

                    if (!(winOfflineAccounts.isEmpty())) {
                        Iterator winOfflineIterator = winOfflineAccounts.iterator();

                        winOfflineCount = 0;

                        while (winOfflineIterator.hasNext()) {
                            OfflineAccount winOfflineAccount
                                    = (OfflineAccount) winOfflineIterator.next();

                            if (((winOfflineAccount.getAccountType()) == (OtpAccount$AccountType.WIN_OFFLINE_ACCOUNT)) != false) {

                                winOfflineCount = winOfflineCount + 1;
                                // A tally that passes Integer.MAX_VALUE wraps to a negative
                                // number. That case goes to CollectionSizeKt.throwOverflow instead
                                // of logging a wrong count.
                                if (winOfflineCount < 0) {
                                    CollectionSizeKt.throwOverflow();
                                    throw null;
                                }
                            }
                        }
                    }

                    // The offline list is filtered again instead of reused. This pass adds
                    // MAC_OFFLINE_ACCOUNT entries into count, which is still 0 from the start of
                    // invokeSuspend.
                    iterable = (Iterable) accounts;
                    ArrayList macOfflineAccounts
                            = new ArrayList<>();

                    for (Object element : iterable) {
                        if ((element instanceof OfflineAccount) != false) {
                            macOfflineAccounts.add(element);
                        }
                    }
                    if (!(macOfflineAccounts.isEmpty())) {
                        Iterator macOfflineIterator = macOfflineAccounts.iterator();

                        while (macOfflineIterator.hasNext()) {
                            OfflineAccount macOfflineAccount
                                    = (OfflineAccount) macOfflineIterator.next();

                            if (((macOfflineAccount.getAccountType()) == (OtpAccount$AccountType.MAC_OFFLINE_ACCOUNT)) != false) {

                                int macOfflineCount = count + 1;
                                if (macOfflineCount < 0) {
                                    CollectionSizeKt.throwOverflow();
                                    throw null;
                                }

                                count = macOfflineCount;
                            }
                        }
                    }

                    // The total is the full list size, so it also includes accounts that fall into
                    // none of the four tallies.
                    int totalAccountCount = accounts.size();

                    // The argument order is push, third-party, WIN offline, MAC offline, then
                    // total.
                    AccountCounts accountCounts
                            = new AccountCounts(pushAccountCount, thirdPartyAccountCount,
                            winOfflineCount, count, totalAccountCount);

                    eventLogger.logEvent(accountCounts);
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.checkFailure(obj);

                    DialogPresenter dialogPresenter
                            = (DialogPresenter) this.captured;

                    // Shows the captured dialog presenter.
                    dialogPresenter.show();
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.checkFailure(obj);

                    LastBackupLogsSource backupLogsSource
                            = (LastBackupLogsSource) this.captured;

                    // Resolves the lazily built backup File and returns its lines through the
                    // static UtilityHelper.readLines. The helper instance is only dereferenced by
                    // getClass, which throws NullPointerException if it is null.
                    UtilityHelper utilityHelper = backupLogsSource.helper;
                    File backupFile = (File) backupLogsSource.lazyFile.getValue();

                    utilityHelper.getClass();
                    return UtilityHelper.readLines(backupFile);
                }
                // Sets an active state, then at once replaces it with IdleState.DEFAULT, then
                // refreshes the holder. Because of this order, the state is IdleState.DEFAULT when
                // refresh runs.
                case 4: {
                    ResultKt.checkFailure(obj);

                    MutableState stateFlow
                            = (MutableState) ((ViewStateHolder) this.captured).state;
                    ActiveState activeState
                            = new ActiveState(true, true);

                    stateFlow.getClass();
                    stateFlow.setValue(null, activeState);
                    IdleState idleState
                            = IdleState.DEFAULT;

                    stateFlow.getClass();
                    stateFlow.setValue(null, idleState);
                    ViewStateHolder viewStateHolder
                            = (ViewStateHolder) this.captured;
                    viewStateHolder.refresh();
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultKt.checkFailure(obj);
                    RepeatingRequestController repeatingRequestController
                            = (RepeatingRequestController) this.captured;
                    // afRegion is cleared before updateRequest, so the rebuilt repeating request
                    // sees it as null.
                    repeatingRequestController.afRegion = null;
                    repeatingRequestController.updateRequest();
                    return Unit.INSTANCE;
                }
                case 6:
                    ResultKt.checkFailure(obj);

                    // Only CaptureException is swallowed. Any other failure from close goes out
                    // through the outer rethrow.
                    try {
                        CaptureController captureController
                                = (CaptureController) this.captured;
                        captureController.close();
                    } catch (CaptureException captureException) {
                        // a failed close is ignored
                    }
                    return Unit.INSTANCE;
                case 7: {
                    ResultKt.checkFailure(obj);

                    CaptureController extraImageHolder
                            = CaptureController.SHARED;

                    Context context = (Context) this.captured;

                    // Returns whatever ContextLoader.load produces for the captured Context.
                    return ContextLoader.load(context);
                }
                case 8: {
                    ResultKt.checkFailure(obj);

                    TransactionApprovalViewModel approvalViewModel
                            = (TransactionApprovalViewModel) this.captured;
                    // The view model receives a new ActionHandler built with 13.
                    ActionHandler startRequestEnrollmentAction
                            = new ActionHandler(13);

                    approvalViewModel.dispatch(startRequestEnrollmentAction);
                    return Unit.INSTANCE;
                }
                // Flushes the log and may rotate it, all while holding the writer's lock. This
                // keeps these steps from overlapping with other code that synchronizes on the same
                // lock.
                case 9: {
                    ResultKt.checkFailure(obj);

                    LogFileWriter logFileWriter = (LogFileWriter) this.captured;
                    Object object = logFileWriter.lock;

                    synchronized (object) {
                        boolean isOpen = logFileWriter.isOpen;
                        boolean isClosed = logFileWriter.isClosed;

                        // Does nothing when the writer was never opened or is already closed.
                        // Returning from inside the synchronized block releases the lock.
                        if (!isOpen || isClosed) {
                            return Unit.INSTANCE;
                        }

                        // A failed flush only sets hasWriteError, and the rotation check still
                        // runs.
                        try {
                            logFileWriter.flush();
                        } catch (IOException ioException) {
                            logFileWriter.hasWriteError = true;
                        }

                        try {
                            long bufferedBytes = logFileWriter.bufferedBytes;

                            // Rotation starts at 2000 or more buffered bytes. For example, 1999
                            // leaves the file alone and 2000 triggers rotate.
                            if (bufferedBytes >= 2000) {
                                count = 1;
                            }

                            if (count != 0) {
                                logFileWriter.rotate();
                            }
                        } catch (IOException exception) {
                            // When rotation fails, the writer is marked and its sink is replaced
                            // by an ErrorSink over a new MemoryBuffer. Later writes through sink
                            // then reach that buffer.
                            logFileWriter.hasRotateError = true;
                            MemoryBuffer memoryBuffer = new MemoryBuffer();
                            logFileWriter.sink
                                    = new ErrorSink(memoryBuffer);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    ResultKt.checkFailure(obj);

                    // Runs the runner's stored action, discards its result and returns Unit.
                    Object result = ((ScopeRunner) this.captured).action.invoke();
                    return Unit.INSTANCE;
                }
                case 11:
                    ResultKt.checkFailure(obj);

                    // This branch does no work beyond the resume check.
                    return Unit.INSTANCE;
                case 12: {

                    ResultKt.checkFailure(obj);

                    // The launcher's callback gets exactly one result. It is an AuthTabResult when
                    // useAuthTab is set, and otherwise a BrowserFallbackResult that wraps the url.
                    AuthTabLauncher authTabLauncher = (AuthTabLauncher) this.captured;
                    String url = authTabLauncher.url;
                    AuthCallback callback = authTabLauncher.callback;

                    if (authTabLauncher.useAuthTab) {
                        Intent intent = new Intent("android.intent.action.VIEW");

                        intent.putExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", true);
                        // The intent is new and has no extras, so the session key is always added
                        // here with a null binder. The empty Bundle added afterwards changes
                        // nothing.
                        if (!intent.hasExtra(
                                "android.support.customtabs" +
                                        ".extra.SESSION")) {

                            Bundle extras = new Bundle();

                            extras.putBinder(
                                    "android.support.customtabs" +
                                            ".extra.SESSION", null);

                            intent.putExtras(extras);
                        }

                        intent.putExtras(new Bundle());

                        DelegatingHolder holder = new DelegatingHolder(intent, 4);

                        url.getClass();

                        // The reported host comes from the redirect_uri query parameter of url,
                        // which is URL-decoded as UTF-8 and then parsed again as a Uri.
                        Uri originUri = Uri.parse(url);

                        String decodedUri = originUri.getQueryParameter("redirect_uri");

                        if (decodedUri != null) {
                            decodedUri = URLDecoder.decode(decodedUri,
                                    (Charsets.UTF_8).name());

                            decodedUri.getClass();
                            imageUri = Uri.parse(decodedUri);
                            uriVal = imageUri;
                        }

                        String host;

                        // A port of -1 means the URI names no port. Otherwise the port is
                        // appended: a redirect to host h on port 8443 gives "h:8443", and one
                        // without a port gives "h". A missing parameter, or a URI without a host,
                        // falls back to the fixed default host.
                        if (uriVal != null && (host = imageUri.getHost()) != null) {
                            int port = imageUri.getPort();

                            if (port != -1) {
                                host = host + ":" + port;
                            }
                        } else {
                            host = "jalrador.com";
                        }

                        AuthTabResult authTabResult
                                = new AuthTabResult(holder, url,
                                host, authTabLauncher.callbackScheme);

                        callback.onResult(authTabResult);
                        return Unit.INSTANCE;
                    }

                    // Without an auth tab, a ConfigSnapshot is built from ConfigBuilder(1, 0) and
                    // sent to the callback together with the url.
                    ConfigSnapshot temp = new ConfigBuilder(1, (byte) 0).build();

                    BrowserFallbackResult browserFallbackResult = new BrowserFallbackResult(temp, url);

                    callback.onResult(browserFallbackResult);
                    return Unit.INSTANCE;
                }
                case 13: {

                    ResultKt.checkFailure(obj);
                    // CiStaticFacade.resume runs first, and the gate is deactivated after it.
                    CiStaticFacade.resume();

                    ActivityGate activityGate = (ActivityGate) this.captured;
                    Gate gate = activityGate.gate;

                    gate.setActive(false);
                    return Unit.INSTANCE;
                }
                case 14: {

                    ResultKt.checkFailure(obj);

                    // Requests review info, blocks for up to 10000 ms while waiting, and returns
                    // the ReviewInfo on success or null otherwise.
                    SessionStore sessionStore = (SessionStore) this.captured;
                    ProtoCodes scheduler = sessionStore.scheduler;
                    ReviewService reviewService = sessionStore.holder.manager;
                    ReviewLogger reviewLogger = ReviewService.LOGGER;

                    String packageName
                            = reviewService.packageName;

                    reviewLogger.log("requestInAppReview (%s)", new Object[]{packageName});

                    Task resultTask;

                    // With no service connection, no request is sent, and the result task is one
                    // that has already failed with error code -1.
                    if (reviewService.service == null) {

                        // Play Store service unavailable
                        Object[] arr = new Object[0];

                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore",
                                    ReviewLogger.format(reviewLogger.tag,
                                            "Play Store app is either not installed or not the official" +
                                                    " version", arr));
                        }

                        Locale locale = Locale.getDefault();
                        Integer ec = -1;

                        HashMap reviewErrorCodes = ReviewErrorCodes.MESSAGES;
                        Integer key = -1;

                        String message;

                        // The message is empty unless the error-code table has an entry for -1.
                        // When it does, the message is that entry joined with its documentation
                        // reference.
                        if (!(reviewErrorCodes.containsKey(key))) {
                            message = "";
                        } else {
                            String docUrl
                                    = (String) reviewErrorCodes.get(key);

                            String joinedString
                                    = SchemaBuilder.joinStrings(docUrl, " (https://developer." +
                                    "android.com/reference/com/google/android/play/core/review/model/R" +
                                    "eviewErrorCode.html#", (String) ReviewErrorCodes.DOC_URLS.get(key),
                                    ")");

                            message = joinedString;
                        }

                        String formatString = "Review Error(%d): %s";

                        // For example, with no table entry the status text is "Review Error(-1): "
                        // with nothing after the colon.
                        String formattedString = String.format(locale,
                                formatString, ec, message);

                        Status status = new Status(-1, formattedString, null, null);
                        ErrorResult errorResult = new ErrorResult(status);

                        Task failedTask = TaskUtils.failed(errorResult);

                        resultTask = failedTask;
                    } else {
                        // One CompletionSource is given to ServiceCallback in both source
                        // positions, and its task becomes the result task.
                        CompletionSource failTaskSource = new CompletionSource();
                        CompletionSource completionTask = failTaskSource;

                        ReviewServiceConnection reviewServiceConnection
                                = reviewService.service;
                        ServiceCallback serviceCallback
                                = new ServiceCallback(reviewService, failTaskSource, failTaskSource, 0);

                        Object connectionLock = reviewServiceConnection.lock;

                        // Under the connection lock, the source is added to pending and a
                        // ChannelNode listener is attached to its task.
                        synchronized (connectionLock) {

                            reviewServiceConnection.pending.add(failTaskSource);
                            ChannelNode serviceCallbackNode = new ChannelNode(reviewServiceConnection, false, failTaskSource, 28);

                            failTaskSource.task.addListener(serviceCallbackNode);
                        }

                        synchronized (connectionLock) {
                            // connectCount goes up on every request. A previous value above 0 only
                            // causes a debug log saying the service is already connected.
                            int connectionCount
                                    = reviewServiceConnection.connectCount.getAndIncrement();

                            if ((connectionCount > 0) != false) {
                                ReviewLogger connectionLogger = reviewServiceConnection.logger;

                                Object[] arr = new Object[0];
                                connectionLogger.getClass();

                                if (Log.isLoggable("PlayCore", 3)) {
                                    Log.d("PlayCore",
                                            ReviewLogger.format(connectionLogger.tag,
                                                    "Already connected to the service.", arr));
                                }
                            }
                        }

                        ServiceCallback serviceCallback2 = new ServiceCallback(reviewServiceConnection, failTaskSource, serviceCallback, 1);

                        // Posting to the connection's handler runs the request later. This method
                        // does not wait here; it waits in awaitResult below.
                        reviewServiceConnection.getHandler().post(serviceCallback2);
                        resultTask = completionTask.task;
                    }

                    resultTask.getClass();

                    scheduler.getClass();

                    // Any SourceResult other than SuccessResult yields null, which is the value
                    // uriVal still holds in this branch.
                    SourceResult sourceResult
                            = ProtoCodes.awaitResult(resultTask, 10000L);

                    return sourceResult instanceof SuccessResult
                            ? (ReviewInfo) ((SuccessResult) sourceResult).value
                            : uriVal;
                }
                case 15: {
                    ResultKt.checkFailure(obj);
                    FileCleanup fileCleanup
                            = (FileCleanup) this.captured;

                    // Deletion is skipped when the file is already absent. Only SecurityException
                    // is swallowed.
                    if (fileCleanup.file.exists()) {
                        try {
                            FileDeleter.delete(fileCleanup.file);
                        } catch (SecurityException ignored) {
                            // deletion is best effort
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16: {

                    // captured is read before the resume check here.
                    RecorderSession session = (RecorderSession) this.captured;
                    ResultKt.checkFailure(obj);

                    try {
                        // If start throws IllegalStateException, the recorder is reset, the
                        // session is marked not started, and start is tried once more. A second
                        // failure from that retry goes out through the outer rethrow.
                        session.recorder.start();

                    } catch (IllegalStateException ignored) {
                        session.recorder.reset();
                        session.setStarted(false);
                        session.recorder.start();
                    }

                    return Unit.INSTANCE;
                }
                case 17: {
                    ResultKt.checkFailure(obj);
                    ClassifierHolder classifierHolder
                            = (ClassifierHolder) this.captured;

                    // Creates a text classification session for the captured context, stores it in
                    // the holder and returns it.
                    TextClassificationManager classificationManager
                            = classifierHolder.context.getSystemService(TextClassificationManager.class);

                    int widgetTypeIdx
                            = (classifierHolder.widgetType).ordinal();

                    String widgetName;

                    // Widget type ordinal 0 maps to "edittext" and ordinal 1 to "textview". Any
                    // other ordinal calls Assertions.fail and returns null without creating a
                    // session.
                    if (widgetTypeIdx != 0) {
                        if (widgetTypeIdx != 1) {
                            Assertions.fail();
                            return uriVal;
                        } else {
                            widgetName = "textview";
                        }
                    } else {
                        widgetName = "edittext";
                    }

                    String contextPackage = classifierHolder.context.getPackageName();

                    TextClassificationContext classificationContext
                            = new TextClassificationContext.Builder(
                            contextPackage, widgetName).build();

                    TextClassifier textClassifier =
                            classificationManager.createTextClassificationSession(classificationContext);

                    classifierHolder.classifier = textClassifier;
                    return textClassifier;
                }
                case 18: {
                    ResultKt.checkFailure(obj);
                    PendingSessionsManager sessionsManager
                            = (PendingSessionsManager) this.captured;
                    // For each pending session account, the stored account with the same id is
                    // looked up. If found, all six of its key, token and host fields are nulled
                    // and the store is saved with true, once per cleared account. Ids with no
                    // stored account are skipped.
                    Iterator iterator = sessionsManager.sessions.iterator();

                    while (iterator.hasNext()) {
                        PushAccount sessionAccount
                                = (PushAccount) iterator.next();

                        AccountSource sessionStore = sessionsManager.sessionStorage;
                        String accountId = sessionAccount.accountId;
                        // accountId must be non-null, because getClass throws NullPointerException
                        // otherwise.
                        accountId.getClass();
                        AccountRepository2 accountRepository
                                = (AccountRepository2) sessionStore;
                        accountRepository.getClass();
                        AccountRepository accountRepository2
                                = accountRepository.accountStore;
                        PushAccount account
                                = accountRepository2.findImageAccount(accountId);
                        if (account != null) {
                            account.pkey = null;
                            account.accessToken = null;
                            account.apiHost = null;
                            account.ikey = null;
                            account.keyVersion = null;
                            account.skey = null;
                            accountRepository2.save(true);
                        }

                    }

                    return Unit.INSTANCE;
                }
                case 19: {

                    ResultKt.checkFailure(obj);
                    PendingSessionsManager pendingSessionsManager
                            = ((SessionsHolder) this.captured).manager;

                    CopyOnWriteArrayList emptySessions
                            = new CopyOnWriteArrayList();

                    // Replaces the manager's sessions with a new, empty CopyOnWriteArrayList.
                    pendingSessionsManager.updateSessions(emptySessions);
                    return Unit.INSTANCE;
                }
                case 20: {

                    ResultKt.checkFailure(obj);
                    PasswordRestoreViewModel viewModel
                            = (PasswordRestoreViewModel) this.captured;

                    NavigationAction navAction = new NavigationAction(viewModel, 1);
                    MultiStateLoadingDialogFragment.Payload payload = PasswordRestoreViewModel.loadingPayload;

                    // Posts a NavigationAction built from the view model and 1 to its navigation
                    // events.
                    viewModel.navigationEvents.post(navAction);
                    return Unit.INSTANCE;
                }
                case 21: {

                    ResultKt.checkFailure(obj);

                    NetworkStateObserver networkObserver = (NetworkStateObserver) this.captured;

                    // Copies the settings' current value into pendingStates.
                    networkObserver.pendingStates.set(networkObserver.settings.current());
                    return Unit.INSTANCE;
                }
                case 22: {

                    ResultKt.checkFailure(obj);

                    TempImageHolder imageHolder = (TempImageHolder) this.captured;
                    File imageFile = imageHolder.file;

                    // The result of delete is ignored, so the cache is cleared even when the file
                    // could not be deleted.
                    imageFile.delete();
                    imageHolder.cache = null;
                    return Unit.INSTANCE;
                }
                case 23: {

                    ResultKt.checkFailure(obj);
                    // Renders the captured text as a square QR bitmap sized to the device screen.
                    String qrContent = (String) this.captured;
                    Resources resources = Resources.getSystem();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();

                    // For example, a 1080 by 2340 pixel screen gives a side of 1080.
                    int pixelWidth = displayMetrics.widthPixels;
                    int pixelHeight = displayMetrics.heightPixels;

                    // square side fitting the shorter screen edge
                    int side = Math.min(pixelWidth, pixelHeight);

                    QrMatrix qrMatrix = QrEncoder.encode(qrContent, side, side, null);
                    // ALPHA_8 keeps only the alpha channel. Dark modules become fully opaque
                    // pixels and light ones fully transparent.
                    Bitmap qrBitmap = Bitmap.createBitmap(side, side,
                            Bitmap.Config.ALPHA_8);

                    int xBound = qrBitmap.getWidth();

                    // Sets every pixel one at a time, column by column, from qrMatrix.isDark.
                    for (int x = 0; x < xBound; x++) {
                        int y = 0;

                        for (int yBound = qrBitmap.getHeight(); y < yBound; y++) {
                            int fillColor;

                            if (qrMatrix.isDark(x, y)) {
                                fillColor = 0xffffffff;
                            } else {
                                fillColor = 0;
                            }

                            qrBitmap.setPixel(x, y, fillColor);

                        }

                    }

                    return qrBitmap;
                }
                case 24: {

                    ResultKt.checkFailure(obj);

                    CancellableHolder cancellableHolder
                            = (CancellableHolder) this.captured;

                    Cancellable cancellableCancel
                            = cancellableHolder.cancellable;

                    // Cancels the held Cancellable if there is one, then always clears the
                    // reference.
                    if (cancellableCancel != null) {
                        cancellableCancel.cancel();
                    }

                    cancellableHolder.cancellable = null;
                    return Unit.INSTANCE;
                }
                default: {

                    // Starts from EmptyMarker.EMPTY, which is returned unchanged if the node
                    // lookup below fails.
                    Set emptySet = EmptyMarker.EMPTY;
                    WearNodeRepository nodeRepository = (WearNodeRepository) this.captured;

                    ResultKt.checkFailure(obj);

                    // Looks up connected wearable nodes, waiting at most 15000 ms, and returns
                    // them as a set. On timeout, interruption or execution failure, it reports a
                    // WEARABLE_ERROR issue and keeps the empty marker set.
                    try {
                        ProtoCodes scheduler = nodeRepository.scheduler;
                        AwaitClient mobileClient = nodeRepository.mobileClient;
                        NodeClient nodeClient = mobileClient.nodeClient;

                        ConfigValueSupplier capabilityInfo = (ConfigValueSupplier) mobileClient.capabilityInfo;
                        Objects.requireNonNull(capabilityInfo);
                        NodeQuery nodeQuery = new NodeQuery(nodeClient, 1);
                        ApiClient executor = nodeClient.executor;

                        // The node query runs on the client's executor with 0, and is then wrapped
                        // as a Task on the default executor so it can be awaited with a timeout.
                        executor.execute(0, nodeQuery);

                        Task getNodesTask = Combinatorics.asTask(nodeQuery, ExecutorRegistry.DEFAULT_EXECUTOR);
                        getNodesTask.getClass();
                        scheduler.getClass();

                        Object timedResult = TaskUtils.awaitWithTimeout(getNodesTask, 15000L, TimeUnit.MILLISECONDS);
                        timedResult.getClass();
                        emptySet = CollectionUtilsKt.toSet((Iterable) timedResult);
                    } catch (TimeoutException timeoutException) {
                        DevAnalyticsIssue analyticsIssue = DevAnalyticsIssue.WEARABLE_ERROR;
                        AnalyticsIssueEvent analyticsEvent = new AnalyticsIssueEvent(analyticsIssue, timeoutException);
                        nodeRepository.reportIssue(analyticsEvent, "WearableException: timed out trying to get nodes with Nimbus Watch");
                    } catch (InterruptedException interruptedException) {
                        DevAnalyticsIssue analyticsIssue = DevAnalyticsIssue.WEARABLE_ERROR;
                        AnalyticsIssueEvent analyticsEvent = new AnalyticsIssueEvent(analyticsIssue, interruptedException);
                        nodeRepository.reportIssue(analyticsEvent, "WearableException: getting nodes with Nimbus Watch interrupted");
                    } catch (ExecutionException executionException) {
                        DevAnalyticsIssue analyticsIssue = DevAnalyticsIssue.WEARABLE_ERROR;
                        AnalyticsIssueEvent analyticsEvent = new AnalyticsIssueEvent(analyticsIssue, executionException);

                        Throwable exceptionCause = executionException.getCause();
                        // With no cause, causeClass is null, so the message reads "...failed with
                        // null", then a newline, then the exception message.
                        Object causeClass = exceptionCause != null ? exceptionCause.getClass() : uriVal;

                        String errorMessage = executionException.getMessage();

                        String analyticsMessage = "WearableException: Getting connected nodes failed with " + causeClass + "\n" + errorMessage;
                        nodeRepository.reportIssue(analyticsEvent, analyticsMessage);
                    }
                    return emptySet;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException raised inside a branch leave this method
            // unchanged and undeclared.
            throw rethrowUnchecked(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // At the call site, T is inferred as an unchecked type and the cast is erased, so nothing
        // is checked at run time and the original throwable is thrown as is. The RuntimeException
        // return type lets callers write throw in front of the call.
        throw (T) throwable;
    }
}
