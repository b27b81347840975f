/*
 * A footer holding two throttled buttons, each set by text, enabled state, listener and colour
 * style. After binding in onFinishInflate both buttons start empty and disabled, the right one
 * NORMAL and the left one SECONDARY. Callers then set each through configureLeftButton or
 * configureRightButton, which both delegate to configureButton.
 */
package com.welsarix.duomobile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsarix.duomobile.R;

public class TwoButtonFooter extends LinearLayout {

    @BindView
    public ThrottledClickButton buttonLeft;
    @BindView
    public ThrottledClickButton buttonRight;

    public TwoButtonFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void configureButton(Button button,
                                      String text,
                                      boolean enabled,
                                      View.OnClickListener listener,
                                      ButtonStyle style) {
        button.setText(text);
        button.setEnabled(enabled);
        // For a ThrottledClickButton the listener is wrapped, so its clicks are throttled; null
        // makes clicks do nothing.
        button.setOnClickListener(listener);
        // A colour state list lets the text colour differ by state, such as when the button is
        // disabled.
        button.setTextColor(getContext().getColorStateList(style.colorRes));
    }

    public void configureLeftButton(String text,
                                    boolean enabled,
                                    View.OnClickListener listener,
                                    ButtonStyle style) {
        configureButton(buttonLeft, text, enabled, listener, style);
    }

    public void configureRightButton(String text,
                                     boolean enabled,
                                     View.OnClickListener listener,
                                     ButtonStyle style) {
        configureButton(buttonRight, text, enabled, listener, style);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.a(this, this);

        // This must follow binding, because configuring dereferences buttonLeft and buttonRight.
        configureRightButton("", false, null, ButtonStyle.NORMAL);
        configureLeftButton("", false, null, ButtonStyle.SECONDARY);
    }

    /**
     * Each style carries the colour resource that configureButton loads for the button text.
     */
    public enum ButtonStyle {
        NORMAL(R.color.borderless_button_color),
        DESTRUCTIVE(R.color.borderless_button_color_destructive),
        SECONDARY(R.color.borderless_button_color_secondary);

        public final int colorRes;

        ButtonStyle(int colorRes) {
            this.colorRes = colorRes;
        }
    }
}
