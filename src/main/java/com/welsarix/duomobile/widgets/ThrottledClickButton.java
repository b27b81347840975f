/*
 * A button that passes a click on to its listener at most once per 300 ms window.
 */
package com.welsarix.duomobile.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import f0.b.h.AppCompatButton;

public final class ThrottledClickButton extends AppCompatButton {

    /**
     * Set while a window is open; the delayed task posted on each passed click resets it.
     */
    public boolean clickPending;
    public OnClickListener clickListener;

    public ThrottledClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // The wrapper reads clickListener when a click happens, so assigning it afterwards still
        // works; with a null listener, clicks are ignored.
        super.setOnClickListener(view -> {
            // Ignore further clicks for 300 ms after one is passed on
            if (this.clickListener != null && !this.clickPending) {
                clickPending = true;
                // new Handler() posts to the looper of the thread handling the click.
                new Handler().postDelayed(() -> clickPending = false, 300L);
                this.clickListener.onClick(view);
            }
        });

        this.clickListener = clickListener;
    }
}
