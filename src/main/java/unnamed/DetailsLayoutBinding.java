/*
 * Binds the views of a details layout to fields. bind looks up each expected child of the given
 * root by resource id and checks that none is missing. It then wraps the root, the row containers
 * and the row labels in one holder, and getRoot returns that root. Lookups run in a fixed order
 * and stop at the first null, and id is updated before each lookup so that a failure can name the
 * exact view that was absent.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;

public final class DetailsLayoutBinding implements ViewBinding2 {

    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same instance.
     */
    public final LinearLayout rootView;

    /**
     * Container of the customer row, found by R.id.customer_data; it is the first view bind
     * requires.
     */
    public final ConstraintLayout customerData;

    /**
     * Label of the customer row, R.id.customer_label; this class never sets its text.
     */
    public final TextView customerLabel;

    /**
     * Container of the device row, R.id.device_data, checked right after the customer icon and
     * label.
     */
    public final ConstraintLayout deviceData;

    /**
     * Device model label; of the three device labels that bind requires, only this one is kept in
     * a field.
     */
    public final TextView deviceModelLabel;

    /**
     * Container of the IP row, R.id.ip_data, checked after all the device views.
     */
    public final ConstraintLayout ipData;

    /**
     * Label of the IP row, R.id.ip_label.
     */
    public final TextView ipLabel;

    /**
     * Container of the location row, R.id.location_data.
     */
    public final ConstraintLayout locationData;

    /**
     * Label of the location row, R.id.location_label.
     */
    public final TextView locationLabel;

    /**
     * Container of the time row, R.id.time_data, checked after the source row.
     */
    public final ConstraintLayout timeData;

    /**
     * Label of the time row, R.id.time_label.
     */
    public final TextView timeLabel;

    /**
     * Container of the user row, R.id.user_data, the last row group that is checked.
     */
    public final ConstraintLayout userData;

    /**
     * Label of the user row, R.id.user_label; it is the final lookup, and only after it is found
     * does bind build the binding.
     */
    public final TextView userLabel;

    /**
     * Only stores the references it is given. bind passes views here only after checking that each
     * is non-null, so calling the constructor directly skips that check.
     */
    public DetailsLayoutBinding(LinearLayout rootView, ConstraintLayout customerData, TextView customerLabel, ConstraintLayout deviceData, TextView deviceModelLabel, ConstraintLayout ipData, TextView ipLabel, ConstraintLayout locationData, TextView locationLabel, ConstraintLayout timeData, TextView timeLabel, ConstraintLayout userData, TextView userLabel) {
        this.rootView = rootView;
        this.customerData = customerData;
        this.customerLabel = customerLabel;
        this.deviceData = deviceData;
        this.deviceModelLabel = deviceModelLabel;
        this.ipData = ipData;
        this.ipLabel = ipLabel;
        this.locationData = locationData;
        this.locationLabel = locationLabel;
        this.timeData = timeData;
        this.timeLabel = timeLabel;
        this.userData = userData;
        this.userLabel = userLabel;
    }

    /**
     * Each lookup is nested inside the null check of the one before it, so the order customer,
     * device, ip, location, source, time, user decides which missing id is reported. For example,
     * if both device_icon and ip_label are absent, the error names device_icon.
     */
    public static DetailsLayoutBinding bind(View view) {
        // id starts at the first id and is overwritten just before every lookup, so after a failed
        // lookup it holds the id of the view that came back null.
        int id = R.id.customer_data;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.customer_data);
        if (constraintLayout != null) {
            id = R.id.customer_icon;
            // Each row's icon must be present for binding to succeed, but the binding has no field
            // for it.
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.customer_icon);
            if (imageView != null) {
                id = R.id.customer_label;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.customer_label);
                if (textView != null) {
                    id = R.id.device_data;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.device_data);
                    if (constraintLayout2 != null) {
                        id = R.id.device_icon;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.device_icon);
                        if (imageView2 != null) {
                            id = R.id.device_model_label;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.device_model_label);
                            if (textView2 != null) {
                                id = R.id.device_name_label;
                                // The device name and number labels are required in the same way,
                                // yet they are not passed to the constructor.
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.device_name_label);
                                if (textView3 != null) {
                                    id = R.id.device_number_label;
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.device_number_label);
                                    if (textView4 != null) {
                                        id = R.id.ip_data;
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.ip_data);
                                        if (constraintLayout3 != null) {
                                            id = R.id.ip_icon;
                                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, R.id.ip_icon);
                                            if (imageView3 != null) {
                                                id = R.id.ip_label;
                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.ip_label);
                                                if (textView5 != null) {
                                                    id = R.id.location_data;
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.location_data);
                                                    if (constraintLayout4 != null) {
                                                        id = R.id.location_icon;
                                                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(view, R.id.location_icon);
                                                        if (imageView4 != null) {
                                                            id = R.id.location_label;
                                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(view, R.id.location_label);
                                                            if (textView6 != null) {
                                                                // The source row's container, icon and label are
                                                                // checked like the other rows, but none of them is
                                                                // kept in the binding.
                                                                id = R.id.source_data;
                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.source_data);
                                                                if (constraintLayout5 != null) {
                                                                    id = R.id.source_icon;
                                                                    ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(view, R.id.source_icon);
                                                                    if (imageView5 != null) {
                                                                        id = R.id.source_label;
                                                                        TextView textView7 = (TextView) ViewFinder.findChildViewById(view, R.id.source_label);
                                                                        if (textView7 != null) {
                                                                            id = R.id.time_data;
                                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.time_data);
                                                                            if (constraintLayout6 != null) {
                                                                                id = R.id.time_icon;
                                                                                ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(view, R.id.time_icon);
                                                                                if (imageView6 != null) {
                                                                                    id = R.id.time_label;
                                                                                    TextView textView8 = (TextView) ViewFinder.findChildViewById(view, R.id.time_label);
                                                                                    if (textView8 != null) {
                                                                                        id = R.id.user_data;
                                                                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.user_data);
                                                                                        if (constraintLayout7 != null) {
                                                                                            id = R.id.user_icon;
                                                                                            ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(view, R.id.user_icon);
                                                                                            if (imageView7 != null) {
                                                                                                id = R.id.user_label;
                                                                                                TextView textView9 = (TextView) ViewFinder.findChildViewById(view, R.id.user_label);
                                                                                                if (textView9 != null) {
                                                                                                    // The root is cast to LinearLayout, so a root of any
                                                                                                    // other type throws ClassCastException even when
                                                                                                    // every child was found.
                                                                                                    return new DetailsLayoutBinding((LinearLayout) view, constraintLayout, textView, constraintLayout2, textView2, constraintLayout3, textView5, constraintLayout4, textView6, constraintLayout6, textView8, constraintLayout7, textView9);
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
        // Reached only when a lookup returned null; the resource name of the id that failed is
        // built into the message passed to ExceptionHelper.throwNullPointerMessage.
        ExceptionHelper.throwNullPointerMessage("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // null is returned only if that call returns normally.
        return null;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
