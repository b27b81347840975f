/*
 * View model behind a single account passcode card. It hides, reveals, refreshes and copies the
 * account's code, and it publishes the results through observable selections and one-shot event
 * streams that the UI reads. The constructor builds every selection, then calls
 * updateMenuVisibility and resetCodeState, so a new card starts with a hidden passcode and the
 * show button label. refreshCode pulls the next code from the repository and passes it to
 * showCode, which switches the button to copy mode. copyCodeToClipboard then writes that code to
 * the clipboard, plays the color and scale animations and launches a reset job.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.os.PersistableBundle;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;

import java.util.Collections;
import java.util.Map;

public final class AccountCardViewModel extends AccountCardModel {
    public static final DpSpec CACHE;

    public static final int COPIED_BUTTON_LABEL;

    public static final int COPY_BUTTON_LABEL;

    public static final int SHOW_BUTTON_LABEL;
    public final Application application;
    public final ReadStream clearEvent;
    public final ReadStream clearEventReadOnly;
    public final MutableSelection contentDescription;
    public final MutableSelection contentDescriptionReadOnly;
    public final GroupedStore clipboardService;
    public final MutableSelection copyState;
    public final MutableSelection copyStateReadOnly;
    /**
     * Job launched by the latest copyCodeToClipboard call to run CopyResetTask; each later copy
     * replaces this reference with the newer job.
     */
    public RunningJob copyJob;
    /**
     * Gates refreshOnResume: while this is false, resuming leaves both the hidden flag and the
     * shown code untouched.
     */
    public boolean copyInProgress;
    public final ReadStream noCodeEvent;
    public final ReadStream noCodeEventReadOnly;
    public final MutableSelection primaryCode;
    public final MutableSelection primaryCodeReadOnly;
    public final MutableSelection secondaryCode;
    public final MutableSelection secondaryCodeReadOnly;
    public final Account2 account;
    public final CodeRepository codeRepository;
    public final MutableSelection scale;
    public final MutableSelection scaleReadOnly;
    public final ReadStream resetEvent;
    public final ReadStream resetEventReadOnly;
    public final EventLogger analytics;
    public final MutableSelection buttonLabel;
    public final MutableSelection buttonLabelReadOnly;
    public final MutableSelection buttonContentDescription;
    public final MutableSelection buttonContentDescriptionReadOnly;
    public boolean isEnabledFlag;
    public final SharedInstanceHolder sharedInstanceHolder;
    public final PageRepository pageRepository;
    public final ClassicRestoreSettings restoreSettings;
    public final AccountSource accountSource;
    public final EventChannel eventChannel;
    public final AccountReconnectManager reconnectManager;
    public final CoroutineDispatcher4 ioDispatcher;
    public final CoroutineDispatcher4 defaultDispatcher;
    /**
     * Written through $$delegatedProperties[0], while the customize delegate below uses index 1;
     * these indexes must stay in step with the static initializer.
     */
    public final PropertyDelegate shouldRemoveMoveMenuItem;
    public final PropertyDelegate shouldRemoveCustomizeMenuItem;
    public final MutableSelection isCodeHidden;
    public final MutableSelection isCodeHiddenReadOnly;
    public final ReadStream refreshEvent;
    public final ReadStream refreshEventReadOnly;
    /**
     * Start and end colors of the copy feedback color animation, read from resources once in the
     * constructor.
     */
    public int foregroundColor;
    public int highlightColor;
    public static final DelegatedProperty[] $$delegatedProperties;

    static {
        // Index 0 describes shouldRemoveMoveMenuItem and index 1 describes
        // shouldRemoveCustomizeMenuItem; updateMenuVisibility passes each entry to the matching
        // delegate.
        DelegateRef accountCardViewModel = new DelegateRef(AccountCardViewModel.class, "shouldRemoveMoveMenuItem", "getShouldRemoveMoveMenuItem()Z", 0);
        ReflectSupport reflection = ReflectTypes.factory;
        $$delegatedProperties = new DelegatedProperty[2];
        AccountCardViewModel.$$delegatedProperties[0] = reflection.property(accountCardViewModel);

        AccountCardViewModel.$$delegatedProperties[1] = StringBuilders.propertyOf(AccountCardViewModel.class, "shouldRemoveCustomizeMenuItem", "getShouldRemoveCustomizeMenuItem()Z", 0, reflection);
        CACHE = new DpSpec(10);

        // Resource ids for the three button states. buttonLabel always holds one of them, and
        // updateMenuVisibility compares it with SHOW_BUTTON_LABEL by value.
        SHOW_BUTTON_LABEL = R.string.passcode_show_button_label;
        COPY_BUTTON_LABEL = R.string.passcode_copy_button_label;
        COPIED_BUTTON_LABEL = R.string.passcode_copied_button_label;

    }

    /**
     * Stores its arguments and builds fresh state. The isEnabled argument lands in isEnabledFlag,
     * while the enabled checks in this class read cardAccount from the superclass.
     */
    public AccountCardViewModel(Application application, Account2 account, CodeRepository codeRepository, GroupedStore clipboardService, EventLogger analytics, TopColorCache topColorCache, boolean isEnabled, SharedInstanceHolder sharedInstanceHolder, PageRepository pageRepository, ClassicRestoreSettings restoreSettings, AccountSource accountSource, EventChannel eventChannel, AccountReconnectManager reconnectManager) {
        super(application, account, topColorCache);
        PrimaryDispatcher dispatchers = DispatcherDefaults.primary;
        IoDispatcherProvider dispatcherProvider = IoDispatcherProvider.instance;
        DefaultDispatcher contextKey = DefaultDispatchers.instance;
        this.application = application;
        this.account = account;
        this.codeRepository = codeRepository;
        this.clipboardService = clipboardService;
        this.analytics = analytics;
        this.isEnabledFlag = isEnabled;
        this.sharedInstanceHolder = sharedInstanceHolder;
        this.pageRepository = pageRepository;
        this.restoreSettings = restoreSettings;
        this.accountSource = accountSource;
        this.eventChannel = eventChannel;
        this.reconnectManager = reconnectManager;
        this.ioDispatcher = dispatcherProvider;
        this.defaultDispatcher = contextKey;
        this.foregroundColor = application.getColor(R.color.foreground);

        this.highlightColor = application.getColor(R.color.highlight);
        // Each mutable field and its ReadOnly twin point at the same object, so a value set
        // through one is seen through the other.
        MutableSelection primaryCode = new MutableSelection();
        this.primaryCode = primaryCode;
        this.primaryCodeReadOnly = primaryCode;

        MutableSelection secondaryCode = new MutableSelection();
        this.secondaryCode = secondaryCode;
        this.secondaryCodeReadOnly = secondaryCode;

        MutableSelection contentDescription = new MutableSelection();
        this.contentDescription = contentDescription;
        this.contentDescriptionReadOnly = contentDescription;

        ReadStream clearEvent = new ReadStream();
        this.clearEvent = clearEvent;
        this.clearEventReadOnly = clearEvent;
        // The button starts on the show label, which is why the updateMenuVisibility call in the
        // constructor sets the show content description.
        MutableSelection buttonLabel = new MutableSelection(SHOW_BUTTON_LABEL);
        this.buttonLabel = buttonLabel;
        this.buttonLabelReadOnly = buttonLabel;

        MutableSelection buttonContentDescription = new MutableSelection();
        this.buttonContentDescription = buttonContentDescription;
        this.buttonContentDescriptionReadOnly = buttonContentDescription;

        ReadStream noCodeEvent = new ReadStream();
        this.noCodeEvent = noCodeEvent;
        this.noCodeEventReadOnly = noCodeEvent;

        MutableSelection copyState = new MutableSelection();
        this.copyState = copyState;

        this.copyStateReadOnly = copyState;
        MutableSelection scale = new MutableSelection(1.0F);
        this.scale = scale;
        this.scaleReadOnly = scale;
        ReadStream resetEvent = new ReadStream();

        this.resetEvent = resetEvent;
        this.resetEventReadOnly = resetEvent;
        // Starts false, so the first toggle in refreshOnResume turns it true and hides the code.
        MutableSelection isCodeHidden = new MutableSelection(Boolean.FALSE);
        this.isCodeHidden = isCodeHidden;
        this.isCodeHiddenReadOnly = isCodeHidden;

        ReadStream refreshEvent = new ReadStream();
        this.refreshEvent = refreshEvent;

        this.refreshEventReadOnly = refreshEvent;
        this.shouldRemoveMoveMenuItem = new PropertyDelegate();
        this.shouldRemoveCustomizeMenuItem = new PropertyDelegate();
        // Runs only after every selection exists, because updateMenuVisibility reads
        // buttonLabelReadOnly and writes contentDescription and both delegates. resetCodeState
        // then puts the hidden passcode in the slot this account shows.
        this.updateMenuVisibility();
        this.resetCodeState();
    }

    /**
     * Recomputes the card's accessibility text and the two menu removal flags from the card
     * account and the account store.
     */
    public final void updateMenuVisibility() {
        Account2 currentAccount = this.cardAccount;
        // An enabled account picks the enabled description and any other account the disabled one;
        // both are formatted with the display name and contentLabel().
        int contentDescRes = currentAccount.isEnabled() ? R.string.account_card_enabled_content_desc : R.string.account_card_disabled_content_desc;
        StringResource description = new StringResource(contentDescRes, new Object[]{currentAccount.getDisplayName(), this.contentLabel()});
        this.contentDescription.setValue(description);
        // The button content description is refreshed only while the label is still the show
        // label; in copy or copied state the existing description stays.
        Integer value = (Integer) this.buttonLabelReadOnly.getValue();
        if (value != null) {
            int buttonLabel = value.intValue();
            if (buttonLabel == SHOW_BUTTON_LABEL) {
                Integer res = R.string.passcode_show_button_content_desc;
                this.buttonContentDescription.setValue(res);
            }
        }
        // The move item is removed when the store holds at most one account, for example a size of
        // 1 gives true and a size of 2 gives false.
        boolean shouldRemoveMove = ((AccountRepository2) accountSource).accountStore.getAccounts().size() <= 1;
        this.shouldRemoveMoveMenuItem.setValue(this, $$delegatedProperties[0], shouldRemoveMove);
        Account2 currentAccount2 = this.cardAccount;
        // Customize stays only for a ThirdPartyAccount whose serviceTypeLabel is enabled; any
        // other account type, or a disabled label, sets the removal flag.
        boolean shouldRemoveCustomize = !(currentAccount2 instanceof ThirdPartyAccount) || !((ThirdPartyAccount) currentAccount2).serviceTypeLabel.enabled;

        this.shouldRemoveCustomizeMenuItem.setValue(this, $$delegatedProperties[1], shouldRemoveCustomize);
    }

    /**
     * A null code fires only noCodeEvent and leaves the labels and codes as they were. A real code
     * switches the button to copy mode and stores the code in the primary or secondary slot. It
     * then fires clearEvent when animate is true, and refreshEvent in either case.
     */
    public final void showCode(Passcode code, boolean animate) {
        Account2 acc = this.account;

        if (code == null) {
            acc.getDisplayName();
            TimeSource.now();

            this.noCodeEvent.setValue(null);
        } else {
            String value = (String) code.displayValue.getValue();
            acc.getDisplayName();
            TimeSource.now();

            Integer showLabel = COPY_BUTTON_LABEL;

            this.buttonLabel.setValue(showLabel);
            Integer showContentDesc = R.string.passcode_copy_button_content_desc;

            this.buttonContentDescription.setValue(showContentDesc);
            // The slot chosen here matches the one used by resetCodeState and copyCodeToClipboard,
            // since all three decide with showsPrimaryCode.
            if (acc.showsPrimaryCode()) {
                this.primaryCode.setValue(code);
            } else {
                this.secondaryCode.setValue(code);
            }
            if (animate) {
                this.clearEvent.setValue(null);
            }
            this.refreshEvent.setValue(null);
        }
    }

    /**
     * Puts Passcode.HIDDEN in the slot the account shows and returns the button to its show label
     * and description; the other slot keeps whatever it held.
     */
    public final void resetCodeState() {
        if (this.account.showsPrimaryCode()) {
            this.primaryCode.setValue(Passcode.HIDDEN);
        } else {
            this.secondaryCode.setValue(Passcode.HIDDEN);
        }
        Integer showLabel = SHOW_BUTTON_LABEL;
        this.buttonLabel.setValue(showLabel);

        Integer showContentDesc = R.string.passcode_show_button_content_desc;
        this.buttonContentDescription.setValue(showContentDesc);
    }

    /**
     * Logs an ACCOUNTS screen analytics event whose properties are the account type name, the pkey
     * for a PkeyAccount, and the caller's extra map, merged in that order.
     */
    public final void trackEvent(String action, Map extra) {

        ScreenLabel scope = ScreenLabel.ACCOUNTS;
        Account2 currentAccount = this.account;

        Map accountType2 = Collections.singletonMap("account_type", AccountTypes.of(currentAccount).name);

        // Accounts without a pkey contribute an empty map, so the merge below has the same shape
        // for every account.
        Map pKeyMap = currentAccount instanceof PkeyAccount
                ? Collections.singletonMap("pkey", ((PkeyAccount) currentAccount).pkey)
                : EmptyMapHolder.INSTANCE;

        Map merged = MapFactoryKt.plus(MapFactoryKt.plus(accountType2, pKeyMap), extra);

        AnalyticsEvent event = new AnalyticsEvent(scope, action, merged);
        EventLogger analytics = this.analytics;
        analytics.log(event);
    }

    /**
     * Acts only when copyInProgress is set. It flips isCodeHidden, hides the code when the flag
     * becomes true, and fetches a new code when the flag becomes false and the card account is
     * enabled.
     */
    public final void refreshOnResume() {
        if (this.copyInProgress) {
            MutableSelection hiddenState = this.isCodeHidden;
            Boolean hidden = (Boolean) hiddenState.getValue();
            // A null flag is treated like true and yields false; otherwise false becomes true and
            // true becomes false.
            boolean newHidden = (hidden != null) && !hidden.booleanValue();

            hiddenState.setValue(newHidden);
            if (newHidden) {
                this.resetCodeState();
            } else if (cardAccount.isEnabled()) {
                this.refreshCode();
            }
        }
    }

    /**
     * Logs a copy event, then copies the code held in the account's slot. When that slot is null,
     * only the analytics event is recorded.
     */
    public final void copyCodeToClipboard() {
        Account2 acc = this.account;
        AccountCardEvent event = new AccountCardEvent(acc, 0);
        this.analytics.log(event);
        Passcode currentCode = acc.showsPrimaryCode()
                ? (Passcode) primaryCode.getValue()
                : (Passcode) secondaryCode.getValue();
        if (currentCode != null) {
            String codeString = currentCode.code;
            GroupedStore clipboardService = this.clipboardService;
            ClipboardManager clipboardManager = (ClipboardManager) clipboardService.service;
            // The clip gets a null label and carries only the passcode text.
            ClipData clip = ClipData.newPlainText(null, codeString);

            ClipDescription desc = clip.getDescription();

            // Marks the copied passcode as sensitive so the system hides it in clipboard previews
            PersistableBundle bundle = new PersistableBundle();
            bundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
            desc.setExtras(bundle);
            clipboardManager.setPrimaryClip(clip);

            // The button now reads copied; showCode and resetCodeState are the other methods here
            // that set this label.
            Integer copiedLabel = COPIED_BUTTON_LABEL;
            this.buttonLabel.setValue(copiedLabel);

            String announcement = this.application.getString(R.string.passcode_copied_announcement);
            // The announcement runs in the view model's own scope, separate from the reset job
            // below, which runs in a scope built from the IO dispatcher.
            SuspendLambdaTask2 accessibilityAnnounce = new SuspendLambdaTask2(this, announcement, null, 4);
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, accessibilityAnnounce, 3);

            // Passing false plays the color forward from foreground to highlight.
            this.animateCopyFeedback(false);

            // The returned job is kept in copyJob so it stays reachable after this method returns.
            CopyResetTask completionBlock = new CopyResetTask(this, null, 1);
            this.copyJob = CoroutineLauncher.launch(
                    CoroutineScopes.scopeOf(this.ioDispatcher),
                    null,
                    null,
                    completionBlock,
                    3
            );
        }
    }

    /**
     * Logs a refresh event and asks the repository for the account's next code. The result goes to
     * showCode with animation on, so a null from the repository surfaces as noCodeEvent.
     */
    public final void refreshCode() {
        Account2 acc = this.account;
        AccountCardEvent event = new AccountCardEvent(acc, 1);
        this.analytics.log(event);
        CodeRepository repo = this.codeRepository;
        Passcode newCode = repo.nextCode(acc, false);
        this.showCode(newCode, true);
    }

    @Override
    public final String toString() {
        return StringConcat.concat("AccountCardViewModel for ", account.id);
    }

    /**
     * Plays the copy feedback: a 350 ms linear color fade between foregroundColor and
     * highlightColor, and a 350 ms overshoot scale pulse. Listener kind 1 is attached to the color
     * animator and kind 0 to the scale animator.
     */
    public final void animateCopyFeedback(boolean shouldReset) {
        // Color animation between the foreground and highlight colors
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), this.foregroundColor, this.highlightColor);
        colorAnimator.setDuration(350L);

        colorAnimator.setInterpolator(new LinearInterpolator());

        colorAnimator.setEvaluator(new ArgbEvaluator());
        CardAnimatorListener updateAction = new CardAnimatorListener(this, 1);
        colorAnimator.addUpdateListener(updateAction);

        // Three keyframes over 350 ms: the value starts shrunk at 0.7, peaks at 1.5 and settles on
        // 1.0, which is the initial value of scale.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.7F, 1.5F, 1.0F);
        scaleAnimator.setDuration(350L);
        scaleAnimator.setInterpolator(new OvershootInterpolator());

        CardAnimatorListener scaleAction = new CardAnimatorListener(this, 0);

        scaleAnimator.addUpdateListener(scaleAction);
        // With shouldReset true, the color runs backwards from highlight to foreground while the
        // scale pulse still plays forward.
        if (!shouldReset) {

            colorAnimator.start();
            scaleAnimator.start();

        } else {

            colorAnimator.reverse();
            scaleAnimator.start();

        }
    }

}
