/*
 * Binds observed values to a single AccountCardView, with the integer variant fixed at
 * construction choosing which binding every call to invoke performs. invoke casts its argument to
 * the type that variant expects and either handles it inline or hands it to a helper. Integers
 * become a content description, a background colour or button text. Announcements become a content
 * description or a spoken accessibility announcement. Passcodes refresh the code text, the refresh
 * group and the countdown timer. Floats scale the show button, and some variants navigate through
 * the view's NavController.
 */
package app.accountlist2;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;

import app.accounts.OneTimePasscode;
import androidx.navigation.Navigation;
import app.ui.TransitionSet;
import app.ui2.TransitionCallback;
import clock.Clock;
import io.Analytics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import push.FormattedAnnouncement;
import kotlinx.coroutines.Job;

/**
 * One instance observes one stream for one card, and every value it receives takes the same
 * branch.
 */
public final class AccountCardObserver extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Picks the branch in invoke and in the helpers; invoke has its own cases for 0 through 9, and
     * any other number reaches applyIntValue's default branch.
     */
    public final int variant;
    public final AccountCardView cardView;

    public AccountCardObserver(AccountCardView view, int i) {
        // Arity one for Kotlin's Lambda base, matching the single argument taken by invoke.
        super(1);
        variant = i;
        cardView = view;
    }

    /**
     * Variant 0 treats the value as a string resource id for the show button's content
     * description, variant 9 as a colour for the root background, and every other variant as a
     * string resource id for the show button's text.
     */
    public final void applyIntValue(Integer value) {
        int variant = this.variant;
        AccountCardView cardView = this.cardView;
        switch (variant) {
            case 0:
                {
                    View hint = cardView.getBinding().passcodeShowButton;
                    Resources resources = cardView.getResources();
                    // A null value throws here, before any resource lookup or view change.
                    Intrinsics.checkNotNullExpressionValue(value, "it");
                    hint.setContentDescription(resources.getString(value.intValue()));
                    return;
                }
            case 9:
                {
                    View colorStrip = cardView.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(value, "it");
                    colorStrip.setBackgroundColor(value);
                    return;
                }
            default:
                {
                    TextView hint = cardView.getBinding().passcodeShowButton;
                    Intrinsics.checkNotNullExpressionValue(value, "it");
                    hint.setText(value.intValue());
                    return;
                }
        }
    }

    /**
     * Both branches format the announcement with the card's own Resources; variant 3 stores the
     * text as the card's content description, and every other variant speaks it once through
     * announceForAccessibility.
     */
    public final void announce(FormattedAnnouncement announcement) {
        int variant = this.variant;
        View view = this.cardView;
        switch (variant) {
            case 3:
                {
                    Resources resources = view.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    Intrinsics.checkNotNullExpressionValue(announcement, "it");
                    view.setContentDescription(announcement.format(resources));
                    return;
                }
            default:
                {
                    Resources resources = view.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    Intrinsics.checkNotNullExpressionValue(announcement, "it");
                    view.announceForAccessibility(announcement.format(resources));
                    return;
                }
        }
    }

    /**
     * Variant 6 and the default branch share the start: reset the view model's copy state, record
     * the change, begin a transition and set the code text; they differ in which controls are
     * shown afterwards.
     */
    public final void bindAccountState(OneTimePasscode passcode) {
        int variant = this.variant;
        AccountCardView cardView = this.cardView;
        switch (variant) {
            case 6:
                {
                    Intrinsics.checkNotNullExpressionValue(passcode, "it");
                    int viewType = AccountCardView.VIEW_TYPE;
                    cardView.getClass();
                    Lazy code = passcode.formattedCode;
                    String value = (String) code.getValue();
                    AccountCardViewModel viewModel = (AccountCardViewModel) cardView.getViewModel();
                    // The card may have no view model yet; in that case only the copy-state reset
                    // is skipped.
                    if (viewModel != null) {
                        viewModel.resetCopyState();
                    }
                    Analytics.onPasscodeChanged();
                    // The listener is added before beginDelayedTransition, so it is registered on
                    // the transition that animates the new code text.
                    Transition transition = new TransitionSet(null);
                    AccessibilityFocusSender focusSender = new AccessibilityFocusSender(cardView, 1);
                    transition.addListener(new TransitionCallback(0, focusSender));
                    // The transition has to begin before setText, because TransitionManager
                    // animates only changes made after this call.
                    TransitionManager.beginDelayedTransition(cardView, transition);
                    cardView.getBinding().passcode.setText((String) code.getValue());
                    // The placeholder passcode gets no actions.
                    if (!Intrinsics.areEqual(passcode, OneTimePasscode.PLACEHOLDER)) {
                        cardView.getBinding().groupRefreshPasscode.setVisibility(View.VISIBLE);
                    } else {
                        cardView.getBinding().groupRefreshPasscode.setVisibility(View.GONE);
                    }
                    // The content description is rebuilt from the same passcode whose text was
                    // just set, so spoken and shown codes match.
                    cardView.updateContentDescription(passcode);
                    cardView.resetCardState();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullExpressionValue(passcode, "it");
                    int viewType = AccountCardView.VIEW_TYPE;
                    cardView.getClass();
                    Lazy code = passcode.formattedCode;
                    String value = (String) code.getValue();
                    AccountCardViewModel viewModel = (AccountCardViewModel) cardView.getViewModel();
                    if (viewModel != null) {
                        viewModel.resetCopyState();
                    }
                    Analytics.onPasscodeChanged();
                    // A null transition makes TransitionManager use its default transition for the
                    // text change.
                    TransitionManager.beginDelayedTransition(cardView, null);
                    cardView.getBinding().passcode.setText((String) code.getValue());
                    // The hidden marker is no code either: it has no timer, so it is not taken for an
                    // expired code (which would generate and show a new one at once).
                    if (!Intrinsics.areEqual(passcode, OneTimePasscode.PLACEHOLDER) && !Intrinsics.areEqual(passcode, OneTimePasscode.HIDDEN)) {
                        cardView.getBinding().totpCountdownTimer.setVisibility(View.VISIBLE);
                        PasscodeTimerState timerState = cardView.getBinding().totpCountdownTimer.getViewModel();
                        timerState.getClass();
                        Clock clock = passcode.clock;
                        long elapsedRealtime = clock.elapsedRealtime();
                        long expiresAt = passcode.expiresAt;
                        ValueAnimator animator = timerState.animator;
                        // Time left is expiresAt minus the clock's elapsedRealtime; zero or less
                        // counts as expired.
                        if (expiresAt - elapsedRealtime <= 0L) {
                            // Passcode already expired: stop the timer and clear pending events
                            if (animator.isStarted()) {
                                // Pausing holds the animator on its current frame instead of
                                // letting it keep cycling.
                                animator.pause();
                            }
                            Job job = timerState.job;
                            if (job != null) {
                                job.cancel((java.util.concurrent.CancellationException) null);
                            }
                            // Dropping the job reference and posting null code and progress events
                            // leaves no tick running and no stale value for observers.
                            timerState.job = null;
                            timerState.codeEvent.setValue(null);
                            timerState.progressEvent.setValue(null);
                        } else {
                            // The animator is seeked to the time already spent in the 30000 ms
                            // period: with 12000 ms left, play time is 30000 - 12000 = 18000.
                            if (timerState.timerEnabled) {
                                animator.start();
                                animator.setCurrentPlayTime(30000L - (expiresAt - clock.elapsedRealtime()));
                            } else {
                                // With the timer disabled, nothing animates and the timer value is
                                // pinned to 0.
                                timerState.timerValue.setValue(0);
                            }
                            // Any earlier tick coroutine is cancelled first, so at most one job
                            // runs for this timer state.
                            Job job = timerState.job;
                            if (job != null) {
                                job.cancel((java.util.concurrent.CancellationException) null);
                            }
                            TimerTickCoroutine coroutine = new TimerTickCoroutine(passcode, timerState, null);
                            // The new job is stored so the next bind, or the expired branch above,
                            // can cancel it.
                            timerState.job = kotlinx.coroutines.BuildersKt.launch(timerState.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                        }
                    } else {
                        cardView.getBinding().totpCountdownTimer.setVisibility(View.GONE);
                        // Codes with no timer also get their card state reset here, which variant
                        // 6 does for every code.
                        cardView.resetCardState();
                    }
                    cardView.updateContentDescription(passcode);
                    // In this variant the refresh group is hidden whatever the passcode.
                    cardView.getBinding().groupRefreshPasscode.setVisibility(View.GONE);
                    return;
                }
        }
    }

    /**
     * Returns Unit for every variant; an argument of the wrong type for the variant fails at the
     * cast.
     */
    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        AccountCardView view = this.cardView;
        switch (variant) {
            case 0:
                applyIntValue((Integer) o);
                return unit;
            case 1:
                {
                    Function1 block = (Function1) o;
                    Intrinsics.checkNotNullParameter(view, "<this>");
                    // Variant 1 gets a function and calls it with the card's NavController;
                    // findNavController throws IllegalStateException if no controller is found
                    // from this view.
                    block.invoke(Navigation.findNavController(view));
                    return unit;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(view, "<this>");
                    // Variant 2 ignores its argument and opens the cannot-generate-passcode
                    // dialog.
                    Navigation.findNavController(view).navigate(R.id.nav_cannot_generate_passcode_dialog, null, null);
                    return unit;
                }
            case 3:
                announce((FormattedAnnouncement) o);
                return unit;
            case 4:
                announce((FormattedAnnouncement) o);
                return unit;
            case 5:
                // Variant 5 ignores its argument and sends an accessibility event from the card's
                // root view.
                view.getBinding().getRoot().sendAccessibilityEvent(8);
                return unit;
            case 6:
                bindAccountState((OneTimePasscode) o);
                return unit;
            case 7:
                bindAccountState((OneTimePasscode) o);
                return unit;
            case 8:
                {
                    // Variant 8 applies the same factor on both axes, so the show button scales
                    // uniformly.
                    Float scale = (Float) o;
                    View hint = view.getBinding().passcodeShowButton;
                    Intrinsics.checkNotNullExpressionValue(scale, "it");
                    hint.setScaleX(scale);
                    view.getBinding().passcodeShowButton.setScaleY(scale);
                    return unit;
                }
            case 9:
                applyIntValue((Integer) o);
                return unit;
            default:
                applyIntValue((Integer) o);
                return unit;
        }
    }
}
