/*
 * Holds the state of one account card. Each observable value is created once in the constructor
 * and stored under two names: a mutable one written here and a read name for observers, both
 * pointing to the same LiveData. The constructor ends by filling the descriptions and hiding the
 * passcode, so a new card starts hidden with the show label. revealPasscode generates a code and
 * hands it to showPasscode. copyPasscode copies the shown code, switches to the copied label,
 * animates and launches a reset job that resetCopyState can cancel.
 */
package app.accountlist2;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.welsarix.duomobile.R;

import java.util.LinkedHashMap;
import java.util.Map;

import pelrozo.BackupSettings;
import pelrozo.PushRequestRetrier;
import pelrozo.DuoRestoreRepository;
import accounts.OtpAccount;
import accounts.DuoAccount;
import accounts.ThirdPartyAccount;
import app.account.store.AccountsRepository;
import app.analytics2.UserPropertyLogger;
import push.FormattedAnnouncement;
import pelrozo.DriveBackupProvider;
import clipboard.ClipboardWriter;
import app.feedback.UriColorCache;
import analytics.events.ButtonClickEvent;
import analytics.events.OtpAccountDetails;
import analytics.events.OtpAccountEventA;
import analytics.events.OtpAccountEventB;
import app.labels.FeatureLabel;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.accounts.OneTimePasscode;
import app.accounts.OtpProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Job;
import app.ui.support.OwnerScopedLiveData;

public final class AccountCardViewModel extends app.accountlist.AccountViewModel {
    /**
     * Property keys for the two notNull delegates: index 0 is the move menu flag and index 1 the
     * customize flag, passed on each setValue.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public final OtpAccount account;
    public final OtpProvider oneTimePasscodeManager;
    public final ClipboardWriter clipboardWriter;
    public final UserPropertyLogger analyticsEmitter;
    /**
     * Read and cleared by the adapter on the first bind; until then, a bind reveals the passcode.
     */
    public boolean revealOnBind;
    public final DriveBackupProvider driveBackupProvider;
    public final DuoRestoreRepository restoreRemoteOperationsClient;
    public final BackupSettings restoreSettings;
    public final PushRequestRetrier reactivateAccount;
    public final AccountsRepository accountsRepository;
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
    public final kotlinx.coroutines.CoroutineDispatcher mainDispatcher;
    /**
     * Both colors start as resource colors here; the adapter replaces them with the bound card's
     * colors, and animateHighlight interpolates between them.
     */
    public int baseColor;
    public int highlightColor;
    /**
     * HOTP accounts show their code in the primary slot and every other account in the secondary
     * slot; showPasscode, hidePasscode and copyPasscode all pick the slot the same way.
     */
    public final androidx.lifecycle.MutableLiveData mutablePrimaryPasscode;
    public final androidx.lifecycle.MutableLiveData primaryPasscode;
    public final androidx.lifecycle.MutableLiveData mutableSecondaryPasscode;
    public final androidx.lifecycle.MutableLiveData secondaryPasscode;
    public final androidx.lifecycle.MutableLiveData mutableContentDescription;
    public final androidx.lifecycle.MutableLiveData contentDescription;
    public final OwnerScopedLiveData mutableAnnouncement;
    public final OwnerScopedLiveData announcement;
    public final OwnerScopedLiveData mutableRevealedEvent;
    public final OwnerScopedLiveData revealedEvent;
    public final androidx.lifecycle.MutableLiveData mutableButtonLabel;
    public final androidx.lifecycle.MutableLiveData buttonLabel;
    public final androidx.lifecycle.MutableLiveData mutableButtonContentDescription;
    public final androidx.lifecycle.MutableLiveData buttonContentDescription;
    public final OwnerScopedLiveData mutablePasscodeFailedEvent;
    public final OwnerScopedLiveData passcodeFailedEvent;
    public final androidx.lifecycle.MutableLiveData mutableBackgroundColor;
    public final androidx.lifecycle.MutableLiveData backgroundColor;
    public final androidx.lifecycle.MutableLiveData mutableScale;
    public final androidx.lifecycle.MutableLiveData scale;
    public final OwnerScopedLiveData mutableNavigationEvent;
    public final OwnerScopedLiveData navigationEvent;
    public final androidx.lifecycle.MutableLiveData mutableToggleState;
    public final androidx.lifecycle.MutableLiveData toggleState;
    public final OwnerScopedLiveData mutablePasscodeShownEvent;
    public final OwnerScopedLiveData passcodeShownEvent;
    public final kotlin.properties.ReadWriteProperty shouldRemoveMoveMenuItemDelegate;
    public final kotlin.properties.ReadWriteProperty shouldRemoveCustomizeMenuItemDelegate;
    /**
     * Defaults to false; while false, toggle does nothing and the adapter makes the card itself
     * unclickable.
     */
    public boolean tapToReveal;
    /**
     * Kept only so that resetCopyState can cancel the pending reset; it is null when no reset is
     * pending.
     */
    public Job copyResetJob;

    static {
        // The references carry the Kotlin property names and getter signatures that the delegates
        // receive as their KProperty.
        kotlin.jvm.internal.MutablePropertyReference1Impl moveMenuItemReference = new kotlin.jvm.internal.MutablePropertyReference1Impl(AccountCardViewModel.class, "shouldRemoveMoveMenuItem", "getShouldRemoveMoveMenuItem()Z", 0);
        delegatedProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.mutableProperty1(moveMenuItemReference),
                kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AccountCardViewModel.class, "shouldRemoveCustomizeMenuItem", "getShouldRemoveCustomizeMenuItem()Z", 0))};
    }

    public AccountCardViewModel(Application application, OtpAccount otpAccount, OtpProvider oneTimePasscodeManager, ClipboardWriter clipboardWriter, UserPropertyLogger analyticsEmitter, UriColorCache topColorProvider, boolean revealOnBind, DriveBackupProvider driveBackupProvider, DuoRestoreRepository restoreRemoteOperationsClient, BackupSettings restoreSettings, PushRequestRetrier reactivateAccount, AccountsRepository accountsRepository) {
        super(application, otpAccount, topColorProvider);
        CoroutineDispatcher defaultIoDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        MainCoroutineDispatcher defaultMainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        this.account = otpAccount;
        this.oneTimePasscodeManager = oneTimePasscodeManager;
        this.clipboardWriter = clipboardWriter;
        this.analyticsEmitter = analyticsEmitter;
        this.revealOnBind = revealOnBind;
        this.driveBackupProvider = driveBackupProvider;
        this.restoreRemoteOperationsClient = restoreRemoteOperationsClient;
        this.restoreSettings = restoreSettings;
        this.reactivateAccount = reactivateAccount;
        this.accountsRepository = accountsRepository;
        this.ioDispatcher = defaultIoDispatcher;
        this.mainDispatcher = defaultMainDispatcher;
        this.baseColor = application.getColor(R.color.foreground);
        this.highlightColor = application.getColor(R.color.highlight);
        androidx.lifecycle.MutableLiveData mutableLiveData = new androidx.lifecycle.MutableLiveData();
        this.mutablePrimaryPasscode = mutableLiveData;
        this.primaryPasscode = mutableLiveData;
        androidx.lifecycle.MutableLiveData mutableLiveData2 = new androidx.lifecycle.MutableLiveData();
        this.mutableSecondaryPasscode = mutableLiveData2;
        this.secondaryPasscode = mutableLiveData2;
        androidx.lifecycle.MutableLiveData mutableLiveData3 = new androidx.lifecycle.MutableLiveData();
        this.mutableContentDescription = mutableLiveData3;
        this.contentDescription = mutableLiveData3;
        OwnerScopedLiveData ownerScopedLiveData = new OwnerScopedLiveData();
        this.mutableAnnouncement = ownerScopedLiveData;
        this.announcement = ownerScopedLiveData;
        OwnerScopedLiveData ownerScopedLiveData2 = new OwnerScopedLiveData();
        this.mutableRevealedEvent = ownerScopedLiveData2;
        this.revealedEvent = ownerScopedLiveData2;
        // Starts at the show label, which updateContentDescriptions checks below to set the
        // matching button description.
        androidx.lifecycle.MutableLiveData mutableLiveData4 = new androidx.lifecycle.MutableLiveData(Integer.valueOf(R.string.passcode_show_button_label));
        this.mutableButtonLabel = mutableLiveData4;
        this.buttonLabel = mutableLiveData4;
        androidx.lifecycle.MutableLiveData mutableLiveData5 = new androidx.lifecycle.MutableLiveData();
        this.mutableButtonContentDescription = mutableLiveData5;
        this.buttonContentDescription = mutableLiveData5;
        OwnerScopedLiveData ownerScopedLiveData3 = new OwnerScopedLiveData();
        this.mutablePasscodeFailedEvent = ownerScopedLiveData3;
        this.passcodeFailedEvent = ownerScopedLiveData3;
        androidx.lifecycle.MutableLiveData mutableLiveData6 = new androidx.lifecycle.MutableLiveData();
        this.mutableBackgroundColor = mutableLiveData6;
        this.backgroundColor = mutableLiveData6;
        // Scale starts at 1.0, the resting value that the scale animation ends on.
        androidx.lifecycle.MutableLiveData mutableLiveData7 = new androidx.lifecycle.MutableLiveData(Float.valueOf(1.0f));
        this.mutableScale = mutableLiveData7;
        this.scale = mutableLiveData7;
        OwnerScopedLiveData ownerScopedLiveData4 = new OwnerScopedLiveData();
        this.mutableNavigationEvent = ownerScopedLiveData4;
        this.navigationEvent = ownerScopedLiveData4;
        // Starts FALSE; toggle flips it.
        androidx.lifecycle.MutableLiveData mutableLiveData8 = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        this.mutableToggleState = mutableLiveData8;
        this.toggleState = mutableLiveData8;
        OwnerScopedLiveData ownerScopedLiveData5 = new OwnerScopedLiveData();
        this.mutablePasscodeShownEvent = ownerScopedLiveData5;
        this.passcodeShownEvent = ownerScopedLiveData5;
        // Delegates.notNull throws IllegalStateException if read before it is set;
        // updateContentDescriptions sets both delegates within this constructor.
        this.shouldRemoveMoveMenuItemDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
        this.shouldRemoveCustomizeMenuItemDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
        // Must come after every LiveData and both delegates exist, since both calls write to them.
        updateContentDescriptions();
        hidePasscode();
    }

    public final void updateContentDescriptions() {
        // The description is formatted from the account label and the status text, using either
        // the enabled or the disabled template.
        int descriptionRes = isEnabled() ? R.string.account_card_enabled_content_desc : R.string.account_card_disabled_content_desc;
        Object[] formatArgs = new Object[2];
        OtpAccount otpAccount = this.account;
        formatArgs[0] = otpAccount.getLabel();
        formatArgs[1] = getStatusDescription();
        FormattedAnnouncement formattedAnnouncement = new FormattedAnnouncement(descriptionRes, formatArgs);
        mutableContentDescription.setValue(formattedAnnouncement);
        Integer label = (Integer) buttonLabel.getValue();
        // The button description is changed only while the show label is up; while the copy or
        // copied label is up, the description set by showPasscode stays.
        if (label != null && label.intValue() == R.string.passcode_show_button_label) {
            Integer contentDesc = R.string.passcode_show_button_content_desc;
            mutableButtonContentDescription.setValue(contentDesc);
        }
        // The move menu item is removed when the repository holds zero or one account.
        boolean singleAccount = accountsRepository.getAccounts().size() <= 1;
        kotlin.reflect.KProperty[] ps = delegatedProperties;
        kotlin.reflect.KProperty kProperty = ps[0];
        Boolean hasSingleAccount = singleAccount;
        shouldRemoveMoveMenuItemDelegate.setValue(this, kProperty, hasSingleAccount);
        // Only customizable third-party accounts keep the customize menu item.
        boolean notThirdParty = !(otpAccount instanceof ThirdPartyAccount && ((ThirdPartyAccount) otpAccount).serviceTypeLabel.isCustomLabel);
        kotlin.reflect.KProperty kProperty1 = ps[1];
        Boolean hasNotThirdParty = notThirdParty;
        shouldRemoveCustomizeMenuItemDelegate.setValue(this, kProperty1, hasNotThirdParty);
    }

    /**
     * A null passcode only fires the failed event and leaves the slots and labels unchanged.
     * Otherwise the button switches to the copy label and description, and the code goes into the
     * slot for the account type. The revealed event fires only when notifyRevealed is set, and the
     * shown event fires every time.
     */
    public final void showPasscode(OneTimePasscode oneTimePasscode, boolean notifyRevealed) {
        OtpAccount otpAccount = this.account;
        if (oneTimePasscode == null) {
            otpAccount.getLabel();
            io.DebugLog.e();
            mutablePasscodeFailedEvent.setValue(null);
            return;
        }
        String str = (String) oneTimePasscode.formattedCode.getValue();
        otpAccount.getLabel();
        io.DebugLog.e();
        mutableButtonLabel.setValue(R.string.passcode_copy_button_label);
        mutableButtonContentDescription.setValue(R.string.passcode_copy_button_content_desc);
        if (otpAccount.isHotpGenerator()) {
            mutablePrimaryPasscode.setValue(oneTimePasscode);
        }
        else {
            mutableSecondaryPasscode.setValue(oneTimePasscode);
        }
        if (notifyRevealed) {
            mutableRevealedEvent.setValue(null);
        }
        mutablePasscodeShownEvent.setValue(null);
    }

    public final void hidePasscode() {
        if (account.isHotpGenerator()) {
            mutablePrimaryPasscode.setValue(OneTimePasscode.HIDDEN);
        }
        else {
            mutableSecondaryPasscode.setValue(OneTimePasscode.HIDDEN);
        }
        mutableButtonLabel.setValue(R.string.passcode_show_button_label);
        mutableButtonContentDescription.setValue(R.string.passcode_show_button_content_desc);
    }

    public final void logCardButtonClick(String str, Map map) {
        Map properties = kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("account_type", new OtpAccountDetails(this.account).getAttributes().metadata.getString("account_type"))), (account instanceof DuoAccount ? kotlin.collections.MapsKt.mapOf(new kotlin.Pair("pkey", ((DuoAccount) account).pkey)) : kotlin.collections.MapsKt.emptyMap())), map);
        ButtonClickEvent buttonClickEvent = new ButtonClickEvent(FeatureLabel.ACCOUNTS, str, properties);
        analyticsEmitter.logEvent(buttonClickEvent);
    }

    /**
     * Acts only when tapToReveal is set. It flips toggleState: FALSE becomes TRUE and the passcode
     * is hidden, while TRUE or no value becomes FALSE and the passcode is revealed if the account
     * is enabled. For example, a new card starts at FALSE, so its first toggle runs hidePasscode
     * and its second reveals.
     */
    public final void toggle() {
        if (tapToReveal) {
            androidx.lifecycle.MutableLiveData mutableLiveData = mutableToggleState;
            Boolean show = (Boolean) mutableLiveData.getValue();
            boolean shouldShow = false;
            // A missing value counts the same as TRUE here.
            if (show != null && !show.booleanValue()) {
                shouldShow = true;
            }
            mutableLiveData.setValue(shouldShow);
            if (shouldShow) {
                hidePasscode();
            }
            else if (isEnabled()) {
                revealPasscode();
            }
        }
    }

    public final void copyPasscode() {
        OtpAccountEventA passcodeCopiedEvent = new OtpAccountEventA(this.account);
        analyticsEmitter.logEvent(passcodeCopiedEvent);
        // The event is logged before the null check, so it is logged even when there is no code to
        // copy.
        OneTimePasscode oneTimePasscode = this.account.isHotpGenerator() ? (OneTimePasscode) this.mutablePrimaryPasscode.getValue() : (OneTimePasscode) this.mutableSecondaryPasscode.getValue();
        if (oneTimePasscode != null) {
            ClipboardWriter writer = clipboardWriter;
            String code = oneTimePasscode.code;
            ClipData primaryClip = ClipData.newPlainText(null, code);
            ClipDescription description = primaryClip.getDescription();
            PersistableBundle persistableBundle = new PersistableBundle();
            // This extra key marks the clip as sensitive, so the system can hide the copied code
            // in its clipboard preview.
            persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
            description.setExtras(persistableBundle);
            writer.clipboardManager.setPrimaryClip(primaryClip);
            // Only the label changes; the button description keeps the copy description that
            // showPasscode set.
            mutableButtonLabel.setValue(R.string.passcode_copied_button_label);
            FormattedAnnouncement formattedAnnouncement = new FormattedAnnouncement(R.string.passcode_copied_announcement);
            mutableAnnouncement.setValue(formattedAnnouncement);
            // Forward run: the color goes from baseColor to highlightColor.
            animateHighlight(false);
            // Launched on the IO dispatcher in a new scope rather than in the view model's own
            // scope; the job is kept so that resetCopyState can cancel it.
            copyResetJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ioDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PasscodeCopyResetCoroutine(this, null));
        }
    }

    public final void navigate(int n, Bundle bundle) {
        // The navigation is posted as a function. Whoever observes navigationEvent calls it with a
        // NavController, and only then does navigate run with this destination and bundle.
        Function1<NavController, Unit> navigationRequest = navController -> {
            navController.navigate(n, bundle);
            return Unit.INSTANCE;
        };
        mutableNavigationEvent.setValue(navigationRequest);
    }

    public final void revealPasscode() {
        OtpAccount otpAccount = this.account;
        OtpAccountEventB passcodeRevealedEvent = new OtpAccountEventB(otpAccount);
        analyticsEmitter.logEvent(passcodeRevealedEvent);
        // A null result reaches showPasscode, which then fires the failed event instead of showing
        // a code.
        OneTimePasscode generate = oneTimePasscodeManager.generate(otpAccount, false);
        showPasscode(generate, true);
    }

    /**
     * The status part of the card description: the account type label, e.g. "Duo Admin".
     */
    public final String getStatusDescription() {
        return getAccountLabel();
    }

    /**
     * A new passcode ends the copied state: the pending label reset is cancelled and the copy
     * label comes back.
     */
    public final void resetCopyState() {
        // The job is cleared after cancelling, so a second call finds nothing to cancel.
        if (copyResetJob != null) {
            copyResetJob.cancel(null);
            copyResetJob = null;
        }
        Integer label = (Integer) buttonLabel.getValue();
        // Only the copied label is changed back; a show label stays as it is.
        if (label != null && label.intValue() == R.string.passcode_copied_button_label) {
            mutableButtonLabel.setValue(R.string.passcode_copy_button_label);
        }
    }

    @Override
    public final String toString() {
        return "AccountCardViewModel for " + account.name;
    }

    /**
     * Runs two 350 ms animators together: a linear color animator between baseColor and
     * highlightColor, and an overshoot scale animator. With reverse set, the color runs back from
     * highlightColor to baseColor, while the scale always runs forward.
     */
    public final void animateHighlight(boolean reverse) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        ValueAnimator valueAnimatorOfObject = ValueAnimator.ofObject(evaluator, baseColor, highlightColor);
        valueAnimatorOfObject.setDuration(350L);
        valueAnimatorOfObject.setInterpolator(new LinearInterpolator());
        valueAnimatorOfObject.setEvaluator(new ArgbEvaluator());
        valueAnimatorOfObject.addUpdateListener(new CardAnimationListener(this, 1));
        // Scale passes 0.7, then 1.5, then 1.0, ending at the resting scale of 1.0.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.7f, 1.5f, 1.0f);
        valueAnimatorOfFloat.setDuration(350L);
        valueAnimatorOfFloat.setInterpolator(new OvershootInterpolator());
        valueAnimatorOfFloat.addUpdateListener(new CardAnimationListener(this, 0));
        if (!reverse) {
            valueAnimatorOfObject.start();
            valueAnimatorOfFloat.start();
        }
        else {
            // Calling reverse on an animator that has not started plays it from its end value to
            // its start value.
            valueAnimatorOfObject.reverse();
            valueAnimatorOfFloat.start();
        }
    }
}
