package com.welsarix.duomobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_upgrade_welcome} (EnrollmentUpgradeWelcomeFragment looks the
 * views up): the button, the illustration, the title and the title read out to accessibility.
 */
public final class FragmentUpgradeWelcomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button button;
    public final ImageView illustration;
    public final TextView title;
    public final View titleAccessible;

    public FragmentUpgradeWelcomeBinding(ConstraintLayout rootView, Button button, ImageView illustration, TextView title,
            View titleAccessible) {
        this.rootView = rootView;
        this.button = button;
        this.illustration = illustration;
        this.title = title;
        this.titleAccessible = titleAccessible;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
