/*
 * Holds the views of a device-details screen, with rows for customer, device, IP, location,
 * source, time and user, each having a data container, an icon and labels. bind checks, in a fixed
 * row order, that every required child exists and builds a layoutType 0 binding rooted at a
 * LinearLayout. The second constructor sets layoutType 1 and fills the same slots with constraint
 * helpers such as Group, Flow and Barrier; its getRoot result is customerData, not rootView. Each
 * field is written once in a constructor and never changed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;

import com.welsarix.duomobile.R;

public final class DeviceDetailsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * 0 from the first constructor and 1 from the second; getRoot reads it to choose between
     * rootView and customerData.
     */
    public final int layoutType;
    /**
     * A LinearLayout when layoutType is 0; for 1 it may be any View, and getRoot never returns it.
     */
    public final View rootView;
    /**
     * Typed ConstraintLayout in both constructors, which lets the layoutType 1 binding return it
     * as its root.
     */
    public final ConstraintLayout customerData;
    public final TextView customerLabel;
    public final ConstraintLayout deviceData;
    public final TextView deviceModelLabel;
    public final TextView deviceNameLabel;
    public final TextView deviceNumberLabel;
    /**
     * Declared as View because it holds a ConstraintLayout for layoutType 0 and a Group for 1.
     */
    public final View ipData;
    public final TextView ipLabel;
    /**
     * ConstraintLayout for layoutType 0, any View for 1.
     */
    public final View locationData;
    public final TextView locationLabel;
    /**
     * ConstraintLayout for layoutType 0, Flow for 1.
     */
    public final View sourceData;
    /**
     * TextView for layoutType 0, Group for 1.
     */
    public final View sourceLabel;
    /**
     * ConstraintLayout for layoutType 0, Group for 1.
     */
    public final View timeData;
    /**
     * TextView for layoutType 0, Group for 1.
     */
    public final View timeLabel;
    /**
     * ConstraintLayout for layoutType 0, Flow for 1.
     */
    public final View userData;
    /**
     * ImageView for layoutType 0, Group for 1.
     */
    public final View userIcon;
    /**
     * TextView for layoutType 0, Barrier for 1.
     */
    public final View userLabel;

    /**
     * Stores each argument without null checks; bind is the path that has already confirmed every
     * one exists before calling this.
     */
    public DeviceDetailsBinding(
            LinearLayout rootView,
            ConstraintLayout customerData,
            TextView customerLabel,
            ConstraintLayout deviceData,
            TextView deviceModelLabel,
            TextView deviceNameLabel,
            TextView deviceNumberLabel,
            ConstraintLayout ipData,
            TextView ipLabel,
            ConstraintLayout locationData,
            TextView locationLabel,
            ConstraintLayout sourceData,
            TextView sourceLabel,
            ConstraintLayout timeData,
            TextView timeLabel,
            ConstraintLayout userData,
            ImageView userIcon,
            TextView userLabel
    ) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.customerData = customerData;
        this.customerLabel = customerLabel;
        this.deviceData = deviceData;
        this.deviceModelLabel = deviceModelLabel;
        this.deviceNameLabel = deviceNameLabel;
        this.deviceNumberLabel = deviceNumberLabel;
        this.ipData = ipData;
        this.ipLabel = ipLabel;
        this.locationData = locationData;
        this.locationLabel = locationLabel;
        this.sourceData = sourceData;
        this.sourceLabel = sourceLabel;
        this.timeData = timeData;
        this.timeLabel = timeLabel;
        this.userData = userData;
        this.userIcon = userIcon;
        this.userLabel = userLabel;
    }

    /**
     * The parameter order differs from the first constructor and from the fields: customerData
     * comes before rootView, and the helper views are interleaved with labels. Callers must follow
     * this order, since many parameters share a type and a swap would still compile.
     */
    public DeviceDetailsBinding(
            ConstraintLayout customerData,
            View rootView,
            TextView customerLabel,
            ConstraintLayout deviceData,
            Group ipData,
            TextView deviceModelLabel,
            View locationData,
            Flow sourceData,
            Group timeData,
            TextView deviceNameLabel,
            Flow userData,
            Group userIcon,
            TextView deviceNumberLabel,
            Group sourceLabel,
            TextView ipLabel,
            Group timeLabel,
            TextView locationLabel,
            Barrier userLabel
    ) {
        // Makes getRoot return customerData; the rootView argument is stored but not returned as
        // the root.
        this.layoutType = 1;
        this.customerData = customerData;
        this.rootView = rootView;
        this.customerLabel = customerLabel;
        this.deviceData = deviceData;
        this.ipData = ipData;
        this.deviceModelLabel = deviceModelLabel;
        this.locationData = locationData;
        this.sourceData = sourceData;
        this.timeData = timeData;
        this.deviceNameLabel = deviceNameLabel;
        this.userData = userData;
        this.userIcon = userIcon;
        this.deviceNumberLabel = deviceNumberLabel;
        this.sourceLabel = sourceLabel;
        this.ipLabel = ipLabel;
        this.timeLabel = timeLabel;
        this.locationLabel = locationLabel;
        this.userLabel = userLabel;
    }

    public static DeviceDetailsBinding bind(View view) {
        // id is updated before every lookup, so when any check fails the code falls out of the
        // nesting with id naming the first missing view. For example, if everything through
        // ip_data exists but ip_icon does not, id is R.id.ip_icon and the exception names that
        // resource.
        int id = R.id.customer_data;
        // findChildViewById returns null when no child has the ID, and that null ends the chain. A
        // child with the right ID but another class throws ClassCastException at the cast, not the
        // missing-view exception.
        ConstraintLayout customerData = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.customer_data);
        if (customerData != null) {
            id = R.id.customer_icon;
            // The customer icon is required but not kept; the same holds for the device, IP,
            // location, source and time icons, and only user_icon is stored.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.customer_icon) != null) {
                id = R.id.customer_label;
                TextView customerLabel = (TextView) ViewBindings.findChildViewById(view, R.id.customer_label);
                if (customerLabel != null) {
                    id = R.id.device_data;
                    // Rows are checked in the order customer, device, IP, location, source, time,
                    // user; within a row the container comes first, then the icon, then the
                    // labels.
                    ConstraintLayout deviceData = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.device_data);
                    if (deviceData != null) {
                        id = R.id.device_icon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.device_icon) != null) {
                            id = R.id.device_model_label;
                            TextView deviceModelLabel = (TextView) ViewBindings.findChildViewById(view, R.id.device_model_label);
                            if (deviceModelLabel != null) {
                                id = R.id.device_name_label;
                                // The device row needs three labels (model, name and number),
                                // checked in that order.
                                TextView deviceNameLabel = (TextView) ViewBindings.findChildViewById(view, R.id.device_name_label);
                                if (deviceNameLabel != null) {
                                    id = R.id.device_number_label;
                                    TextView deviceNumberLabel = (TextView) ViewBindings.findChildViewById(view, R.id.device_number_label);
                                    if (deviceNumberLabel != null) {
                                        id = R.id.ip_data;
                                        ConstraintLayout ipData = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ip_data);
                                        if (ipData != null) {
                                            id = R.id.ip_icon;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.ip_icon) != null) {
                                                id = R.id.ip_label;
                                                TextView ipLabel = (TextView) ViewBindings.findChildViewById(view, R.id.ip_label);
                                                if (ipLabel != null) {
                                                    id = R.id.location_data;
                                                    // From here each row repeats the same container,
                                                    // icon, label pattern, so a layout missing any one
                                                    // of these views fails to bind.
                                                    ConstraintLayout locationData = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                            R.id.location_data);
                                                    if (locationData != null) {
                                                        id = R.id.location_icon;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.location_icon) != null) {
                                                            id = R.id.location_label;
                                                            TextView locationLabel = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.location_label);
                                                            if (locationLabel != null) {
                                                                id = R.id.source_data;
                                                                ConstraintLayout sourceData = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.source_data);
                                                                if (sourceData != null) {
                                                                    id = R.id.source_icon;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.source_icon)
                                                                            != null) {
                                                                        id = R.id.source_label;
                                                                        TextView sourceLabel = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.source_label);
                                                                        if (sourceLabel != null) {
                                                                            id = R.id.time_data;
                                                                            ConstraintLayout timeData = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                    R.id.time_data);
                                                                            if (timeData != null) {
                                                                                id = R.id.time_icon;
                                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.time_icon)
                                                                                        != null) {
                                                                                    id = R.id.time_label;
                                                                                    TextView timeLabel = (TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.time_label);
                                                                                    if (timeLabel != null) {
                                                                                        id = R.id.user_data;
                                                                                        ConstraintLayout userData = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                R.id.user_data);
                                                                                        // The user row is the only one whose icon is kept,
                                                                                        // and it is passed to the constructor below.
                                                                                        if (userData != null) {
                                                                                            id = R.id.user_icon;
                                                                                            ImageView userIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.user_icon);
                                                                                            if (userIcon != null) {
                                                                                                id = R.id.user_label;
                                                                                                TextView userLabel = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.user_label);
                                                                                                if (userLabel != null) {
                                                                                                    // Reached only when all 24 lookups succeed; the root
                                                                                                    // must also be a LinearLayout, or this cast throws
                                                                                                    // ClassCastException.
                                                                                                    return new DeviceDetailsBinding((LinearLayout) view,
                                                                                                            customerData, customerLabel, deviceData,
                                                                                                            deviceModelLabel, deviceNameLabel,
                                                                                                            deviceNumberLabel, ipData, ipLabel,
                                                                                                            locationData, locationLabel, sourceData,
                                                                                                            sourceLabel, timeData, timeLabel, userData,
                                                                                                            userIcon, userLabel);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the failed lookup, and its resource name makes the message
        // readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // 0 returns the LinearLayout root; every other value, which in practice is 1 from the
        // second constructor, returns customerData.
        switch (layoutType) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return customerData;
        }
    }
}
