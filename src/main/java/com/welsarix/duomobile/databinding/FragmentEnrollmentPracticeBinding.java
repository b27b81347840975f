/*
 * Holds the views of the practice push step: an animation, a description, a hint and the approve
 * and deny buttons. inflate hands the work to a shared inflater object and casts its result to
 * this type. The constructor itself only stores references.
 */
package com.welsarix.duomobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.enrollment.EnrollmentPracticeBindingInflater;

/** View binding of {@code fragment_enrollment_practice}: the practice push with its two answer buttons. */
public final class FragmentEnrollmentPracticeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView enrollmentAnimation;
    public final TextView enrollmentDescription;
    public final TextView practiceHint;
    public final ImageButton transactionApproveButton;
    public final ImageButton transactionDenyButton;

    /**
     * Parameter order matches field order; passing two buttons in the wrong order would silently
     * swap approve and deny.
     */
    public FragmentEnrollmentPracticeBinding(ConstraintLayout rootView, LottieAnimationView enrollmentAnimation,
            TextView enrollmentDescription, TextView practiceHint, ImageButton transactionApproveButton,
            ImageButton transactionDenyButton) {
        this.rootView = rootView;
        this.enrollmentAnimation = enrollmentAnimation;
        this.enrollmentDescription = enrollmentDescription;
        this.practiceHint = practiceHint;
        this.transactionApproveButton = transactionApproveButton;
        this.transactionDenyButton = transactionDenyButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if the shared inflater returns any other object; no null check is
     * made on the result.
     */
    public static FragmentEnrollmentPracticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentEnrollmentPracticeBinding) EnrollmentPracticeBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
