/*
 * Binds the push detail layout by looking each view up once and keeping typed references. bind
 * fetches every view through required, which throws a NullPointerException naming the missing
 * resource, and then casts each result. required is package-visible and is reused by
 * FragmentCheckPushBinding, so both bindings report missing views the same way.
 */
package com.welsarix.duomobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.duomobile.R;

/**
 * View binding of res/layout/check_push_info.xml: the details of a push transaction. Each detail
 * has a group (icon and label) that is hidden when the transaction lacks it.
 */
public final class CheckPushInfoBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; outside code reaches it only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView loggingIntoLabel;
    public final Group pushinfoClockGroup;
    public final TextView pushinfoClockLabel;
    /**
     * Kept as a plain View because its type is not fixed by this binding; it is the only lookup
     * that bind does not cast.
     */
    public final View pushinfoContentDescription;
    public final Flow pushinfoCustomFlow;
    public final Group pushinfoCustomerNameGroup;
    public final TextView pushinfoCustomerNameLabel;
    public final Group pushinfoLocationGroup;
    public final TextView pushinfoLocationLabel;
    public final Group pushinfoSourceGroup;
    public final TextView pushinfoSourceLabel;
    public final Group pushinfoUsernameGroup;
    public final TextView pushinfoUsernameLabel;

    public CheckPushInfoBinding(ConstraintLayout rootView, TextView loggingIntoLabel, Group pushinfoClockGroup,
            TextView pushinfoClockLabel, View pushinfoContentDescription, Flow pushinfoCustomFlow,
            Group pushinfoCustomerNameGroup, TextView pushinfoCustomerNameLabel, Group pushinfoLocationGroup,
            TextView pushinfoLocationLabel, Group pushinfoSourceGroup, TextView pushinfoSourceLabel,
            Group pushinfoUsernameGroup, TextView pushinfoUsernameLabel) {
        this.rootView = rootView;
        this.loggingIntoLabel = loggingIntoLabel;
        this.pushinfoClockGroup = pushinfoClockGroup;
        this.pushinfoClockLabel = pushinfoClockLabel;
        this.pushinfoContentDescription = pushinfoContentDescription;
        this.pushinfoCustomFlow = pushinfoCustomFlow;
        this.pushinfoCustomerNameGroup = pushinfoCustomerNameGroup;
        this.pushinfoCustomerNameLabel = pushinfoCustomerNameLabel;
        this.pushinfoLocationGroup = pushinfoLocationGroup;
        this.pushinfoLocationLabel = pushinfoLocationLabel;
        this.pushinfoSourceGroup = pushinfoSourceGroup;
        this.pushinfoSourceLabel = pushinfoSourceLabel;
        this.pushinfoUsernameGroup = pushinfoUsernameGroup;
        this.pushinfoUsernameLabel = pushinfoUsernameLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Every bound view is required; a missing one throws, naming its resource. */
    public static CheckPushInfoBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the first missing view in this order is the
        // one reported. A view of the wrong type passes required but then fails its cast with
        // ClassCastException. The root itself must be a ConstraintLayout or the first cast fails.
        return new CheckPushInfoBinding((ConstraintLayout) rootView,
                (TextView) required(rootView, R.id.logging_into_label),
                (Group) required(rootView, R.id.pushinfo_clock_group),
                (TextView) required(rootView, R.id.pushinfo_clock_label),
                required(rootView, R.id.pushinfo_content_description),
                (Flow) required(rootView, R.id.pushinfo_custom_flow),
                (Group) required(rootView, R.id.pushinfo_customer_name_group),
                (TextView) required(rootView, R.id.pushinfo_customer_name_label),
                (Group) required(rootView, R.id.pushinfo_location_group),
                (TextView) required(rootView, R.id.pushinfo_location_label),
                (Group) required(rootView, R.id.pushinfo_source_group),
                (TextView) required(rootView, R.id.pushinfo_source_label),
                (Group) required(rootView, R.id.pushinfo_username_group),
                (TextView) required(rootView, R.id.pushinfo_username_label));
    }

    /**
     * Searches the views below rootView for the id and never matches rootView itself, so the id
     * must belong to a descendant.
     */
    static View required(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message uses the full resource name, in the form package:id/entry, so the
            // missing view can be found in the layout, for example one ending in
            // id/pushinfo_clock_label.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
