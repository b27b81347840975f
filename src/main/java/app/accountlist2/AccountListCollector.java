/*
 * Collects flow values into AccountListViewModel state, with the variant fixed at construction
 * selecting how each value is handled. Variant 0 turns a list of OtpAccount into card view models.
 * It reuses cached cards from the controller's cards map when the account is equal, and it
 * replaces that map with a new one in list order. It then publishes the list and posts the index
 * of each card to scroll to. Every other variant receives PendingRequestCounts and publishes a
 * has-pending flag together with the counts. The controller's cards map and initialized flag are
 * shared with the code that creates cards.
 */
package app.accountlist2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import accounts.OtpAccount;
import app.accounts.OtpProvider;
import app.analytics2.UserPropertyLogger;
import app.accountlist.AccountListController;
import app.account.store.AccountsRepository;
import clipboard.ClipboardWriter;
import app.core.AppComponent;
import app.device.di.DuoKitComponentApi;
import app.feedback.UriColorCache;
import pelrozo.BackupSettings;
import pelrozo.DriveBackupProvider;
import pelrozo.DuoRestoreRepository;
import pelrozo.PushRequestRetrier;
import app.ui.support.OwnerScopedLiveData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * emit handles each value inline and returns Unit without suspending.
 */
public final class AccountListCollector implements FlowCollector {
    public final int variant;
    public final AccountListViewModel viewModel;

    public AccountListCollector(AccountListViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        AccountListViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                {
                    List list = (List) o;
                    MutableLiveData mutableLoading = viewModel.mutableAccounts;
                    AccountListController factory = viewModel.accountCardViewModelFactory;
                    factory.getClass();
                    Intrinsics.checkNotNullParameter(list, "accounts");
                    Iterable accounts = (Iterable) list;
                    int size = list.size();
                    // Presized to the incoming list, which it matches one card per account in the
                    // same order.
                    ArrayList cards = new ArrayList<>(size);
                    for (OtpAccount account : (Iterable<OtpAccount>) accounts) {
                        // A cached card is looked up by the account's pkey and reused only when
                        // its account equals the incoming one; otherwise a new card is built
                        // below.
                        AccountCardViewModel card = (AccountCardViewModel) factory.cards.get(account.pkey);
                        reuse: {
                            // Reuse the existing card model while its account is unchanged
                            if (card != null) {
                                if (!Intrinsics.areEqual(account, card.account)) {
                                    card = null;
                                }
                                if (card != null) {
                                    break reuse;
                                }
                            }
                            Object properties = AccountCardViewModel.delegatedProperties;
                            AppComponent graph = (AppComponent) factory.graph;
                            Application app = graph.app;
                            DuoKitComponentApi baseComponent = graph.baseComponent;
                            OtpProvider queueHelper = baseComponent.getOtpProvider();
                            UserPropertyLogger userPropertyLogger = graph.getUserPropertyLogger();
                            UriColorCache userStore = baseComponent.getUriColorCache();
                            Map cardMap = factory.cards;
                            String pkey = account.pkey;
                            // This second lookup only feeds the animate flag: it is cleared when
                            // no card is cached, or when a different account object with the same
                            // pkey has a different otpGenerator.
                            AccountCardViewModel previous = (AccountCardViewModel) cardMap.get(pkey);
                            if (previous != null) {
                                OtpAccount previousAccount = previous.account;
                                if (account != previousAccount && (pkey.equals(previousAccount.pkey) && !Objects.equals(account.otpGenerator, previousAccount.otpGenerator))) {
                                    previous = null;
                                }
                            } else {
                                previous = null;
                            }
                            // A new card animates only while the controller is not initialized and
                            // no usable previous card exists.
                            boolean animate = !factory.initialized && previous == null;
                            DriveBackupProvider uriColorCache = (DriveBackupProvider) graph.driveBackupProvider$delegate.getValue();
                            DuoRestoreRepository retryPolicy = baseComponent.getDuoRestoreRepository();
                            BackupSettings sessionStore = baseComponent.getBackupSettings();
                            PushRequestRetrier networkState = baseComponent.getPushRequestRetrier();
                            AccountsRepository clientCache = baseComponent.getAccountsRepository();
                            ClipboardWriter clipboardHelper = factory.clipboardHelper;
                            card = new AccountCardViewModel(app, account, queueHelper, clipboardHelper, userPropertyLogger, userStore, animate, uriColorCache, retryPolicy, sessionStore, networkState, clientCache);
                        }
                        cards.add(card);
                    }
                    refresh: {
                        // Once any card needs a refresh, the active other cards are dimmed
                        if (!cards.isEmpty()) {
                            Iterator iterator = cards.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break refresh;
                                }
                            } while (!((AccountCardViewModel) iterator.next()).revealOnBind);
                            // Only cards without revealOnBind are collected, and only those among
                            // them with tapToReveal get their toggle state set to TRUE. Example:
                            // with A (revealOnBind), B (tapToReveal) and C (neither), only B
                            // changes.
                            ArrayList others = new ArrayList<>();
                            for (Object item : cards) {
                                if (!((AccountCardViewModel) item).revealOnBind) {
                                    others.add(item);
                                }
                            }
                            for (AccountCardViewModel card : (ArrayList<AccountCardViewModel>) others) {
                                if (card.tapToReveal) {
                                    card.mutableToggleState.setValue(Boolean.TRUE);
                                }
                            }
                        }
                    }
                    // Sized from the card count through mapCapacity, never below 16, so small
                    // lists get the default capacity.
                    int capacity = MapsKt.mapCapacity(cards.size());
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    // LinkedHashMap keeps list order; if two cards share a pkey, the later one
                    // holds the map entry while both stay in the list.
                    Map map = new LinkedHashMap<>(initialCapacity);
                    for (Object item : cards) {
                        map.put(((AccountCardViewModel) item).getPkey(), item);
                    }
                    // Replacing the map drops cached cards for accounts missing from this
                    // emission, so they cannot be reused later.
                    factory.cards = map;
                    factory.updateCardLayout();
                    int index = 0;
                    factory.initialized = false;
                    // setValue updates the LiveData at once, so the read below returns this same
                    // list; a null read throws in checkNotNull.
                    mutableLoading.setValue(cards);
                    Object current = viewModel.mutableAccounts.getValue();
                    Intrinsics.checkNotNull(current);
                    // Scroll to a card that needs a refresh or matches the last query
                    for (Object item : (Iterable) current) {
                        int next = index + 1;
                        // Guards the running index against int overflow before it is used.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        AccountCardViewModel card = (AccountCardViewModel) item;
                        boolean needsRefresh = card.revealOnBind;
                        OwnerScopedLiveData navigationEvent = viewModel.mutableAccountEvent;
                        // Every card with revealOnBind, or matching selectedAccountId, posts its
                        // index, so the last match in list order is the value left on the event.
                        if (needsRefresh) {
                            navigationEvent.setValue(index);
                        } else {
                            String lastQuery = viewModel.selectedAccountId;
                            if (lastQuery != null && Intrinsics.areEqual(lastQuery, card.getPkey())) {
                                navigationEvent.setValue(index);
                            }
                        }
                        index = next;
                    }
                    return unit;
                }
            default:
                {
                    PendingRequestCounts counts = (PendingRequestCounts) o;
                    // True when any of the three counts is above zero, for example (0, 2, 0) gives
                    // true.
                    viewModel.mutableHasPendingRequests.setValue(counts.numberOfLoginRequests > 0 || counts.numberOfAccountChangeAlerts > 0 || counts.numberOfPasswordResetAlerts > 0);
                    viewModel.mutablePendingCounts.setValue(counts);
                    return unit;
                }
        }
    }
}
