/*
 * Holds the allow and skip buttons of the notification permission step. inflate hands the work to
 * a shared inflater object, whose result is already of this binding type, so no cast is needed.
 */
package com.welsarix.duomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.enrollment.NotificationPermissionBindingInflater;

/** View binding of {@code fragment_enrollment_notification_permission}: the root and its two buttons. */
public final class FragmentEnrollmentNotificationPermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button allow;
    public final Button skip;

    /**
     * Stores the three references without checking them.
     */
    public FragmentEnrollmentNotificationPermissionBinding(ConstraintLayout rootView, Button allow, Button skip) {
        this.rootView = rootView;
        this.allow = allow;
        this.skip = skip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The returned binding comes straight from the inflater, and attachToParent is passed through
     * unchanged.
     */
    public static FragmentEnrollmentNotificationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return NotificationPermissionBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
