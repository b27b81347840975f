/*
 * Holds one push transaction screen's state: the transaction parsed lazily from a JSON string, its
 * account found lazily by pkey, and a choice of how the flow ends. The constructor compares the
 * GardeLiaCache's valid auth with the transaction's urgId to see whether it was already approved
 * inside or outside a web view, and from that sets nextAction. completionAction returns that
 * choice, switching it to INLINE_AUTH_RETURN_TO_APP_MESSAGE once urgIdMatches is true and the
 * web-view approval held.
 */
package app.push.ui;

import kotlin.jvm.internal.Intrinsics;


import androidx.lifecycle.ViewModel;

import app.account.store.AccountsRepository;
import app.asset.ViewUtils;
import app.flow3.CompletedStateProvider;
import app.push4.GardeLia;
import app.push4.GardeLiaCache;

import com.welsarix.duokit.model.PushTransaction;

import accounts.DuoAccount;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GardeLiaViewModel extends ViewModel implements CompletedStateProvider {
    public static final ViewUtils DEFAULT_ARGS = new ViewUtils(0);
    public final AccountsRepository accountsRepository;
    public final Gson gson;
    public final boolean authAlreadyApproved;
    public final Lazy transactionLazy;
    public final String transactionKey;
    public final Lazy accountLazy;
    public final boolean inlineFlag;
    public final boolean inlineEnabled;
    public final boolean isFinalStep;
    public final boolean openOnHandheld;
    public final boolean requiresRetry;
    public boolean isFirstLoad;

    /**
     * Set by the constructor to FINISH_APP or STAY_IN_APP_GO_TO_NEXT_FLOW, and possibly
     * overwritten by completionAction.
     */
    public PushDenialOutcome nextAction;
    /**
     * No code in this class sets it to true; completionAction reads it on each call.
     */
    public boolean urgIdMatches = false;

    public GardeLiaViewModel(GardeLiaCache gardeLiaTransactionState,
                               AccountsRepository accountsRepository,
                               Gson gson,
                               String transactionKey,
                               boolean openOnHandheld,
                               boolean approvedFromPushResponseToken,
                               boolean isFinalStep,
                               boolean requiresRetry) {
        Intrinsics.checkNotNullParameter(gardeLiaTransactionState, "gardeLiaTransactionState");
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.accountsRepository = accountsRepository;
        this.gson = gson;
        this.transactionKey = transactionKey;
        this.openOnHandheld = openOnHandheld;
        // inlineEnabled keeps approvedFromPushResponseToken, while inlineFlag, set further down,
        // keeps the same value as openOnHandheld.
        this.inlineEnabled = approvedFromPushResponseToken;
        this.requiresRetry = requiresRetry;

        // Must be assigned before getPushTransaction is called below, or that call would
        // dereference a null transactionLazy; that first call is what parses the JSON.
        this.transactionLazy = LazyKt.lazy(new TransactionLookup(this, 1));

        // Whether the stored inline auth belongs to this push transaction
        GardeLia validAuth = gardeLiaTransactionState.getValidAuth();
        String urgId;
        boolean sameTransaction;
        // Example: auth urgId "u1" with transaction urgId "u1" gives true; a null auth, a null
        // auth urgId, a null transaction or urgId "u2" all give false.
        if (validAuth != null && (urgId = validAuth.urgId) != null) {
            PushTransaction transaction = getPushTransaction();
            sameTransaction = Intrinsics.areEqual(urgId, transaction != null ? transaction.getUrgId() : null);
        } else {
            sameTransaction = false;
        }
        GardeLia outsideAuth;
        // getValidAuth is read again rather than reusing validAuth; an auth not from the web view
        // counts as approved outside it.
        boolean approvedOutsideWebView = sameTransaction
                && (outsideAuth = gardeLiaTransactionState.getValidAuth()) != null
                && !outsideAuth.isAuthFromWebView;

        // Same transaction, approved from the web view
        GardeLia currentAuth = gardeLiaTransactionState.getValidAuth();
        boolean approvedInWebView = false;
        if (currentAuth != null) {
            String currentUrgId = currentAuth.urgId;
            if (currentUrgId != null) {
                PushTransaction transaction = getPushTransaction();
                GardeLia latestAuth;
                approvedInWebView = Intrinsics.areEqual(currentUrgId, transaction != null ? transaction.getUrgId() : null)
                        && (latestAuth = gardeLiaTransactionState.getValidAuth()) != null
                        && latestAuth.isAuthFromWebView;
            }
        }
        this.authAlreadyApproved = approvedInWebView;

        // Worked cases: requiresRetry false with no outside approval stays in the app;
        // requiresRetry true, or an approval outside the web view, finishes the app.
        boolean shouldStayInAppAndGoToNextFlow = !this.requiresRetry && !approvedOutsideWebView;
        this.nextAction = shouldStayInAppAndGoToNextFlow ? PushDenialOutcome.STAY_IN_APP_GO_TO_NEXT_FLOW : PushDenialOutcome.FINISH_APP;

        // Runs lookupAccount only on the first getDuoAccount call, which reuses the transaction
        // already parsed above.
        this.accountLazy = LazyKt.lazy(new TransactionLookup(this, 0));
        this.inlineFlag = openOnHandheld;
        this.isFinalStep = isFinalStep;
        this.isFirstLoad = true;
    }

    public final PushTransaction getPushTransaction() {
        return (PushTransaction) transactionLazy.getValue();
    }

    /** The account of the transaction; null when no transaction or no account matches. */
    public final DuoAccount getDuoAccount() {
        return (DuoAccount) accountLazy.getValue();
    }

    /** True when the push was opened from the notification's approve action, which approves it at once. */
    public final boolean getAutoApprove() {
        return this.openOnHandheld;
    }

    @Override
    public final PushDenialOutcome completionAction() {
        // The switch is stored in nextAction, so later calls keep returning
        // INLINE_AUTH_RETURN_TO_APP_MESSAGE even if urgIdMatches becomes false again.
        if (urgIdMatches && authAlreadyApproved) {
            nextAction = PushDenialOutcome.INLINE_AUTH_RETURN_TO_APP_MESSAGE;
        }
        return this.nextAction;
    }

}
