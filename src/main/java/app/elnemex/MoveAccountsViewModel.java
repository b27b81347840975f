package app.elnemex;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import accounts.OtpAccount;
import app.account.store.AccountsRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.feedback.UriColorCache;
import app.labels.AnalyticsLabel;

/**
 * View model of the reorder screen: one card model per account, the adapter that moves them, and
 * the events the screen follows (scrolls, moves to announce, navigation).
 */
public final class MoveAccountsViewModel extends ViewModel implements MoveAccountsListener, ScreenTracker {
    public final AccountsRepository accountsRepository;
    /** The accounts in their stored order. */
    public final List<OtpAccount> accounts;
    /** The card models in their stored order; the adapter holds them in the new order. */
    public final List<ElneMexCardViewModel> cardViewModels;
    public final ElneMexAdapter adapter;
    /** A position to scroll to at once (a card moved off the top). */
    public final MutableLiveData scrollPosition = new MutableLiveData();
    /** The position the screen opens at, scrolled to after the list is laid out. */
    public final MutableLiveData position = new MutableLiveData();
    /** The card moved last, to keep in view and announce. */
    public final MutableLiveData moveEvent = new MutableLiveData();
    /** Navigation requests (a NavController block). */
    public final MutableLiveData navigationEvent = new MutableLiveData();
    public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

    public MoveAccountsViewModel(Application app, AccountsRepository accountsRepository, UriColorCache topColorProvider) {
        this.accountsRepository = accountsRepository;
        this.accounts = new ArrayList<>(accountsRepository.getAccounts());
        ArrayList<ElneMexCardViewModel> cards = new ArrayList<>();
        for (OtpAccount account : accounts) {
            cards.add(new ElneMexCardViewModel(app, account, topColorProvider, this));
        }
        this.cardViewModels = new ArrayList<>(cards);
        this.adapter = new ElneMexAdapter(cards);
    }

    /** Whether a card was moved, so leaving asks before the new order is dropped. */
    public final boolean hasChanges() {
        return !adapter.items.equals(cardViewModels);
    }

    /** Saves the new order and goes back to the account list. */
    public final void save() {
        trackButtonClick(this, "save", kotlin.collections.MapsKt.emptyMap());
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAccountsCoroutine(this, adapter.items));
    }

    /** Back: with unsaved moves the discard dialog asks first; otherwise the screen closes. */
    public final void onBack() {
        navigationEvent.setValue(hasChanges() ? MoveAccountsNavAction.cancelMoveAccounts : MoveAccountsNavAction.navigateUp);
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        tracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        tracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        tracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
