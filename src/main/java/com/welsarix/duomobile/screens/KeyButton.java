/*
 * Key-shaped button: a LinearLayout holding one ImageView that fills it and shows the key
 * drawable, centered to fit. KeyButton$1 enlarges its touch area after construction, and
 * setPressed refuses a press while the parent is pressed.
 */
package com.welsarix.duomobile.screens;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.util.FeatureFlags;

/**
 * A key button that cannot be 'pressed'
 * while its parent is also pressed.
 */
public class KeyButton extends LinearLayout {

    public ImageView keyImage;

    public static float enabledAlpha = 1.0f;
    public static float disabledAlpha = 0.5f;

    public KeyButton(Context context) {
        this(context, null);
    }

    public KeyButton(Context context, AttributeSet attr) {
        super(context, attr);
        keyImage = new ImageView(context);
        LayoutParams iconParams;

        if (FeatureFlags.isEnabled()) {
            iconParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            iconParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        keyImage.setLayoutParams(iconParams);
        keyImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        keyImage.setFocusable(false);
        keyImage.setImageResource(R.drawable.key);
        addView(keyImage);
        // post defers the touch-area code until after construction, so getHitRect no longer reads
        // the empty bounds a new view has.
        post(new KeyButton$1(this));
    }

    @Override
    public void setPressed(boolean pressed) {
        // Only the pressed=true case is blocked. Releasing a press always goes through, so the
        // button cannot stay stuck pressed.
        if (pressed && ((View)getParent()).isPressed()) {
            return;
        }

        super.setPressed(pressed);
    }
}
