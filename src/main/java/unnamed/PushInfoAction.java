/*
 * Callback that updates a CheckPushFragment's push screen, with switching_field choosing the
 * action. Mode 0 enables or disables the approve and deny buttons. Mode 1 renders a PushInfo: it
 * swaps the spinner for the content, places the customer logo, fills the text rows and their
 * visibilities, builds one accessibility description, and rebuilds the Flow's custom-info views.
 * Any other mode turns loading off on the view model. Every branch returns UnitResult.INSTANCE.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push.CheckPushFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PushInfoAction implements ValueFunction {
    public final int switching_field;
    public final CheckPushFragment checkPushFragment;

    public PushInfoAction(CheckPushFragment checkPushFragment, int switching_field) {
        this.switching_field = switching_field;
        this.checkPushFragment = checkPushFragment;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.switching_field;
        UnitResult unit = UnitResult.INSTANCE;
        CheckPushFragment checkPushFragment = this.checkPushFragment;
        switch (n) {
            case 0: {
                // setEnabled takes a primitive boolean, so a null value would throw when unboxed.
                Boolean enabled = (Boolean) object;
                PushFragmentBinding binding = checkPushFragment.binding;
                View approveButton = binding.approveButton;
                approveButton.setEnabled(enabled);
                PushFragmentBinding currentBinding = checkPushFragment.binding;
                currentBinding.denyButton.setEnabled(enabled);
                return unit;
            }
            case 1: {
                PushInfo pushInfo = (PushInfo) object;
                PushFragmentBinding binding = checkPushFragment.binding;
                TransitionHelper.apply(binding.root, new FadeTransition());
                // 8 is View.GONE and 0 is View.VISIBLE: the spinner is removed from layout and the
                // content shown.
                checkPushFragment.binding.progressBinding.spinner.setVisibility(8);
                checkPushFragment.binding.content.setVisibility(0);
                Uri customerLogoUri = pushInfo.customerLogoUri;
                Map customInfo = pushInfo.customInfo;
                String time = pushInfo.time;
                String location = pushInfo.location;
                String username = pushInfo.username;
                String organizationName = pushInfo.organizationName;
                View rootView = checkPushFragment.rootView;
                ImageView logoView;
                // With no rootView the logo view is null and the whole logo block is skipped.
                if (rootView != null) {
                    logoView = (ImageView) rootView.findViewById(R.id.customer_logo);
                } else {
                    logoView = null;
                }
                if (customerLogoUri != null && logoView != null) {
                    logoView.setImageURI(customerLogoUri);
                    // Only adjust the logo layout in portrait orientation
                    if (logoView.getResources().getConfiguration().orientation == 1) {
                        LayoutConstraints constraints = new LayoutConstraints();
                        // The constraints come from the check_push_info layout and are applied to
                        // the logo's parent below, which must be a ConstraintLayout or the cast
                        // throws.
                        constraints.load(checkPushFragment.requireContext(), R.layout.check_push_info);
                        CustomerLogoConstraints logoConstraints = ConstraintHelperUtils.create(logoView,
                                logoView.getResources().getDimensionPixelSize(R.dimen.push_logo_reserved_height), 0,
                                null);
                        // When the helper returns constraints they are applied to a fresh copy of
                        // the loaded set, and that copy replaces it.
                        if (logoConstraints != null) {
                            LayoutConstraints adjusted = new LayoutConstraints();
                            adjusted.copyFrom(constraints);
                            logoConstraints.invoke(adjusted);
                            constraints = adjusted;
                        }
                        ViewParent parent = logoView.getParent();
                        constraints.applyTo((ConstraintLayout) parent);
                        Configuration configuration = logoView.getResources().getConfiguration();
                        ImageView.ScaleType scaleType;
                        // Example: on a tablet a ratio of 0.5 gives FIT_START, while 1.0 or a null
                        // ratio (treated as Double.MAX_VALUE) gives FIT_CENTER; non-tablets always
                        // get FIT_CENTER.
                        if (ConfigurationUtils.isTablet(configuration)) {
                            Double aspectRatio = AspectRatioCalculator.calculate(logoView);
                            if ((aspectRatio != null ? aspectRatio.doubleValue() : Double.MAX_VALUE) < 1.0) {
                                scaleType = ImageView.ScaleType.FIT_START;
                            } else {
                                scaleType = ImageView.ScaleType.FIT_CENTER;
                            }
                        } else {
                            scaleType = ImageView.ScaleType.FIT_CENTER;
                        }
                        logoView.setScaleType(scaleType);
                        View currentRootView = checkPushFragment.rootView;
                        if (currentRootView != null) {
                            View logoBackground = currentRootView.findViewById(R.id.customer_logo_background);
                            if (logoBackground != null) {
                                int defaultState = AccountCardView2.DEFAULT_STATE;
                                ImageTransitionHelper.apply(logoBackground, logoView);
                            }
                        }
                    }
                }
                PushInfoBinding infoBinding = checkPushFragment.binding.infoBinding;
                Flow flow = (Flow) infoBinding.flow;
                TextView title = infoBinding.title;
                Resources resources = checkPushFragment.getResources();
                // 63 is Html.FROM_HTML_MODE_COMPACT.
                title.setText(Html.fromHtml(HtmlFormatter.format(resources, pushInfo.title), 63));
                infoBinding.organizationLayout.setVisibility(pushInfo.organizationVisibility);
                infoBinding.organizationText.setText(organizationName);
                infoBinding.usernameLayout.setVisibility(pushInfo.usernameVisibility);
                infoBinding.usernameText.setText(username);
                infoBinding.locationLayout.setVisibility(pushInfo.locationVisibility);
                infoBinding.locationText.setText(location);
                infoBinding.timeLayout.setVisibility(pushInfo.timeVisibility);
                infoBinding.timeText.setText(time);
                infoBinding.sourceLayout.setVisibility(pushInfo.sourceVisibility);
                infoBinding.sourceText.setText(null);
                checkPushFragment.binding.headerBackground.setBackgroundColor(pushInfo.color);
                View infoRoot = infoBinding.root;
                Resources descriptionResources = checkPushFragment.getResources();
                // Order is organization, location, time, username, then each custom entry; null
                // fields are skipped. Two entries join as "first.\nsecond", with no separator
                // after the last.
                ArrayList descriptions = new ArrayList<>();
                if (organizationName != null) {
                    String string = descriptionResources.getString(R.string.push_info_organization, organizationName);
                    descriptions.add(string);
                }
                if (location != null) {
                    String string = descriptionResources.getString(R.string.push_info_location, location);
                    descriptions.add(string);
                }
                if (time != null) {
                    String string = descriptionResources.getString(R.string.push_info_time, time);
                    descriptions.add(string);
                }
                if (username != null) {
                    String string = descriptionResources.getString(R.string.push_info_username, username);
                    descriptions.add(string);
                }
                Iterator iterator = customInfo.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String string = descriptionResources.getString(R.string.push_info_custom, entry.getKey(),
                            entry.getValue());
                    descriptions.add(string);
                }
                infoRoot.setContentDescription(CollectionUtilsKt.join(descriptions, ".\n", null, null, 0, null, null, 62));
                // The custom-info views are siblings of the flow, so they are looked up and
                // removed through the flow's parent.
                ViewGroup group = (ViewGroup) flow.getParent();
                int[] referencedIds = flow.getReferencedIds();
                // Detach every view currently referenced by the flow from both the flow and its parent
                for (int referencedId : referencedIds) {
                    View referencedView = group.findViewById(referencedId);
                    if (referencedView != null) {
                        int id = referencedView.getId();
                        // -1 is View.NO_ID; a view without an id is still removed from the parent
                        // but the flow is left alone.
                        if (id != -1) {
                            flow.e = null;
                            // Example: flow.a = [5, 7, 9] with flow.b = 3 and id 7 shifts 9 left,
                            // zeroes the last slot and leaves [5, 9, 0] with flow.b = 2.
                            for (int i = 0; i < flow.b; i++) {
                                if (flow.a[i] == id) {
                                    int last;
                                    int[] ids;
                                    while (true) {
                                        last = flow.b - 1;
                                        ids = flow.a;
                                        if (i >= last) {
                                            break;
                                        }
                                        int nextIndex = i + 1;
                                        ids[i] = ids[nextIndex];
                                        i = nextIndex;
                                    }
                                    ids[last] = 0;
                                    flow.b = last;
                                    break;
                                }
                            }
                            // requestLayout runs even when the id was not found in flow.a.
                            flow.requestLayout();
                        }
                        group.removeView(referencedView);
                    } else {
                        CiStaticFacade.release();
                    }
                }
                // Builds one TextView per custom entry, with the key in bold above the value; both
                // are HTML-escaped, so markup in the data shows as plain text.
                for (Map.Entry entry : (Set<Map.Entry>) customInfo.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    TextView customView = new TextView(checkPushFragment.getContext());
                    customView.setId(View.generateViewId());
                    customView.setTextAppearance(R.style.Widget_Duo4_TransactionScreen_CustomPushInfo);
                    // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO: these rows are already part of
                    // infoRoot's content description.
                    customView.setImportantForAccessibility(2);
                    customView.setText(Html.fromHtml("<b>" + Html.escapeHtml(key) + "</b><br>" + Html.escapeHtml(value),
                            63));
                    // The view must be in the parent before the checks below, since a view without
                    // a parent is logged and left out of the flow.
                    group.addView(customView);
                    if ((View) customView == flow) {
                        continue;
                    }
                    // With a generated id and the view just added to group, these guard branches
                    // are not taken here.
                    if (customView.getId() == -1) {
                        Log.e("ConstraintHelper", "Views added to a ConstraintHelper need to have an id");
                        continue;
                    }
                    if (customView.getParent() == null) {
                        Log.e("ConstraintHelper", "Views added to a ConstraintHelper need to have a parent");
                        continue;
                    }
                    // Matches the removal loop above: flow.e is cleared before the new id is
                    // passed to flow.b and layout is requested.
                    flow.e = null;
                    flow.b(customView.getId());
                    flow.requestLayout();
                }
                return unit;
            }
            default: {
                ((Boolean) object).booleanValue();
                checkPushFragment.getCheckPushViewModel().setLoading(false);
                return unit;
            }
        }
    }
}
