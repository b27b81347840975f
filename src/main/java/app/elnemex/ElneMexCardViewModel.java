/*
 * Per-account state for a card in the move-accounts list. It keeps the account and the listener
 * that carries out moves, and exposes LiveData for the card's content description, enabled state
 * and selected state. The announcement is computed once in the constructor from the base class's
 * isEnabled() and the account labels. Nothing in this class updates it afterwards.
 */
package app.elnemex;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welsarix.duomobile.R;

import accounts.OtpAccount;
import app.accountlist.AccountViewModel;
import app.feedback.UriColorCache;
import kotlin.jvm.internal.Intrinsics;
import push.FormattedAnnouncement;

/** View Model for a card for OTP account in "move accounts" mode */
public final class ElneMexCardViewModel extends AccountViewModel {

  public final OtpAccount otpAccount3;

  /** Listener for moving the account */
  public final MoveAccountsListener moveAccountsListener;

  /** Content description of the card */
  @NonNull public final MutableLiveData announcement;

  @NonNull public final MutableLiveData mutableEnabled;

  /**
   * enabled and selected are the very same objects as mutableEnabled and mutableSelected, exposed
   * under a second name.
   */
  @NonNull public final MutableLiveData enabled;

  @NonNull public final MutableLiveData mutableSelected;

  @NonNull public final MutableLiveData selected;

  public ElneMexCardViewModel(
    @NonNull Application app,
    @NonNull OtpAccount otpAccount,
    @NonNull UriColorCache topColorProvider,
    @NonNull MoveAccountsListener moveAccountsListener
  ) {
    super(app, otpAccount, topColorProvider);
    Intrinsics.checkNotNullParameter(app, "app");
    Intrinsics.checkNotNullParameter(otpAccount, "otpAccount");
    Intrinsics.checkNotNullParameter(topColorProvider, "topColorProvider");
    Intrinsics.checkNotNullParameter(moveAccountsListener, "moveAccountsListener");
    this.otpAccount3 = otpAccount;
    this.moveAccountsListener = moveAccountsListener;
    this.announcement = new MutableLiveData();
    // Both the enabled and selected flags start as true.
    Boolean initial = Boolean.TRUE;
    this.mutableEnabled = new MutableLiveData(initial);
    this.enabled = mutableEnabled;
    this.mutableSelected = new MutableLiveData(initial);
    this.selected = mutableSelected;
    // Chooses the enabled or disabled content-description string. Its two format arguments are the
    // account's own label and the label provided by the base AccountViewModel.
    int contentDescRes = isEnabled()
        ? R.string.account_card_enabled_content_desc
        : R.string.account_card_disabled_content_desc;
    announcement.setValue(
      new FormattedAnnouncement(contentDescRes, new Object[] {otpAccount.getLabel(), getAccountLabel()})
    );
  }
}
