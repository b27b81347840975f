/*
 * Updates a TOTP countdown timer view from observed values, with mode choosing the part to update:
 * the seconds text and its spoken description, the timer bar's drawable level, or a refresh
 * announcement for accessibility users.
 */
package app.accountlist2;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.TOTPCountdownTimerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TotpCountdownUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final TOTPCountdownTimerView countdownView;
    public final int mode;

    public TotpCountdownUpdater(TOTPCountdownTimerView countdownView, int mode) {
        super(1);
        this.mode = mode;
        this.countdownView = countdownView;
    }


    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // Mode 0 expects the seconds as a String and mode 1 expects an Integer; any other
                // type fails the cast.
                String text = (String) value;
                TextView textView = this.countdownView.getTimerCountdownText();
                textView.setText(this.countdownView.getContext().getString(R.string.countdown_timer_seconds_until_refresh, text));
                // A separate content-description string is built from the same value, so screen
                // readers get that resource's wording of the seconds.
                String announcement = this.countdownView.getContext().getString(R.string.countdown_timer_seconds_until_refresh_content_desc, text);
                Intrinsics.checkNotNullExpressionValue(announcement, "context.getString(\n     …       value,\n          )");
                this.countdownView.setContentDescriptionText(announcement);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                Integer level = (Integer) value;
                Drawable timerBar = this.countdownView.getTimerBar();
                Intrinsics.checkNotNullExpressionValue(level, "text");
                // Drawable levels range from 0 to 10000, so the value is read on that scale.
                timerBar.setLevel(level);
                return unit2;
            default:
                TOTPCountdownTimerView countdown = this.countdownView;
                // The announcement is made only while the view has accessibility focus, so a
                // screen reader focused elsewhere is not interrupted.
                if (countdown.isAccessibilityFocused()) {
                    String text3 = this.countdownView.getContext().getString(R.string.passcode_refresh_countdown_announcement);
                    countdown.announceForAccessibility(text3);
                }
                return Unit.INSTANCE;
        }
    }
}
