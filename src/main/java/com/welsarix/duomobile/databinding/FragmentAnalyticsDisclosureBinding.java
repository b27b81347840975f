/*
 * Holds the buttons, illustration and optional scrolled content of the analytics disclosure
 * screen. Inflation is not done here: inflate hands the work to a shared inflater object and casts
 * what it returns to this type.
 */
package com.welsarix.duomobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.enrollment.AnalyticsDisclosureBindingInflater;

/** View binding of {@code fragment_analytics_disclosure}. */
public final class FragmentAnalyticsDisclosureBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button continueButton;
    public final ImageView illustration;
    public final Button privacyInfoButton;
    /** Optional: null in layouts without it. */
    public final LinearLayout scrolledContent;
    /**
     * Like every field except scrolledContent, this is final and set once by the constructor.
     */
    public final Button turnOffButton;

    /**
     * Stores the views as given; scrolledContent may legitimately be null.
     */
    public FragmentAnalyticsDisclosureBinding(ConstraintLayout rootView, Button continueButton, ImageView illustration,
            Button privacyInfoButton, LinearLayout scrolledContent, Button turnOffButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.illustration = illustration;
        this.privacyInfoButton = privacyInfoButton;
        this.scrolledContent = scrolledContent;
        this.turnOffButton = turnOffButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast to this binding type throws ClassCastException if the inflater returns any other
     * object. attachToParent is passed through unchanged.
     */
    public static FragmentAnalyticsDisclosureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentAnalyticsDisclosureBinding) AnalyticsDisclosureBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
