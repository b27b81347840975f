/*
 * Renders one attribute row of the security checkup. bind fills the title, icons and body from
 * string resources named after the attribute key and its pass or fail status. For failing
 * attributes it adds version lines and tappable how and why sections that open the remediation
 * screen. expand and collapse show or hide the details area and keep expandState and the chevron
 * in step. The header tap that calls them is wired in the view binding, which also reports the new
 * state through headerListener, and bind must run after inflation has bound the child views.
 */
package com.welsarix.duomobile.security_checkup;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.mobile.common.animation.AnimationListenerAdapter;
import app.mobile.common.animation.CollapseAnimation;
import app.mobile.common.animation.ExpandAnimation;
import app.mobile.common.deviceinfo.DeviceInfoCollector;
import app.mobile.common.util.ResourceUtils;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.models.DeviceInfoAttr;

import f0.u.j;

/**
 * Represents a single device attribute on the Security Checkup screen.
 */
public class DeviceInfoAttrView extends LinearLayout {

    /**
     * The constructor context, used for strings and to start the remediation activity.
     */
    public Context context;
    public DeviceInfoAttr attr;
    /**
     * Null until bind calls expand or collapse; the header tap reads it to choose the next action.
     */
    public ExpandState expandState;

    // Interface used by parent of this view
    public HeaderListener headerListener;

    @BindView
    public ImageView deviceAttrStatusIcon;

    @BindView
    public ImageView deviceAttrIcon;


    @BindView
    public ImageView deviceAttrChevronIcon;

    @BindView
    public TextView deviceAttrTitle;

    @BindView
    public TextView deviceAttrBody;

    @BindView
    public View deviceAttrWhyDivider;
    @BindView
    public LinearLayout whyAndHowWrapper;
    @BindView
    public LinearLayout versionWrapper;
    @BindView
    public TextView deviceAttrVersionCurrentText;
    @BindView
    public TextView deviceAttrVersionRecommendText;

    @BindView
    public LinearLayout deviceAttrWhy;

    @BindView
    public TextView deviceAttrWhyText;

    @BindView
    public LinearLayout deviceAttrHow;

    @BindView
    public TextView deviceAttrHowText;

    /**
     * NORMAL means collapsed.
     */
    public enum ExpandState {
        NORMAL,
        EXPANDED
    }

    public DeviceInfoAttrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.a(this, this);
    }

    /**
     * Used to inform the <code>DeviceInfoActivity</code> when the user expands or collapses a view.
     */
    public interface HeaderListener {

    }

    /**
     * The binding's tap handler casts this listener to DeviceInfoActivity, so only that activity
     * may be passed.
     */
    public void setHeaderListener(HeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    /**
     * To be used to manage inner details of single attr display, such as if it should show content based
     * on the <code>DeviceInfoAttr</code> status.
     */
    public void bind(final DeviceInfoAttr attr, DeviceInfoCollector attrManager, long animationOffset, boolean
            shouldAnimate, boolean shouldExpand) {
        // Stored first because getRowStringId, getIcon and setupSection all read this.attr.
        this.attr = attr;

        if (attr.status == DeviceInfoAttr.Status.UNKNOWN) {
            // The row is hidden but is still filled in below, so its resources are still looked
            // up.
            setVisibility(View.GONE);
        }

        // The resource name comes from getRowStringId; for a failing attribute the title key ends
        // in _title_fail.
        deviceAttrTitle.setText(context.getText(getRowStringId("title")));

        deviceAttrIcon.setImageResource(getIcon());

        deviceAttrStatusIcon.setImageResource(getStatusIcon());

        // Most contents of the row are determined by a standardized key in the Strings file
        deviceAttrBody.setText(context.getString(getRowStringId("body")));

        // Version lines and how and why sections are set only for FAIL rows; other statuses leave
        // them as inflated.
        if (attr.status == DeviceInfoAttr.Status.FAIL) {
            if (attr.key == DeviceInfoAttr.DeviceInfoAttrKey.APP_STATUS ||
                attr.key == DeviceInfoAttr.DeviceInfoAttrKey.OS_STATUS) {

                versionWrapper.setVisibility(View.VISIBLE);
                // The format argument is the version the collector reports for this device, the
                // app's or the OS's depending on the key.
                deviceAttrVersionCurrentText.setText(context.getString(
                        getRowStringId("body_version_current"),
                            (attr.key == DeviceInfoAttr.DeviceInfoAttrKey.APP_STATUS)
                                    ? attrManager.appVersion : attrManager.osVersion));

                // The recommended version is read with a null default, so a missing value is
                // passed to the format as null.
                deviceAttrVersionRecommendText.setText(context.getString(
                        getRowStringId("body_version_recommend"),
                            (attr.key == DeviceInfoAttr.DeviceInfoAttrKey.APP_STATUS)
                                ? j.a(context).getString("device_info_current_app_version", null) :
                                        j.a(context)
                                        .getString("device_info_current_os_version", null)));
            }

            // How is set up before why, and each section stays hidden when its string is missing.
            setupSection("how", deviceAttrHow, deviceAttrHowText);
            setupSection("why", deviceAttrWhy, deviceAttrWhyText);
        }

        // Applied without animation so a rebuilt row opens straight into the state saved in
        // expandedViews; this also sets expandState before the first tap.
        if (shouldExpand) {
            expand(false);
        } else {
            collapse(false);
        }

        if (shouldAnimate) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.overshoot_expand);
            // Delays this row's icon by the offset the activity computed, staggering rows by 100
            // ms.
            animation.setStartOffset(animationOffset);
            deviceAttrStatusIcon.startAnimation(animation);
        }
    }

    /**
     * Animated collapse hides the wrapper and divider only when the animation ends, while the
     * chevron and expandState change at once, so a tap during the animation already sees NORMAL
     * and expands.
     */
    public void collapse(boolean shouldAnimate) {
        if (shouldAnimate) {
            CollapseAnimation collapseAnimation = new CollapseAnimation(whyAndHowWrapper);
            collapseAnimation.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    whyAndHowWrapper.setVisibility(View.GONE);
                    deviceAttrWhyDivider.setVisibility(View.GONE);
                }
            });
            whyAndHowWrapper.startAnimation(collapseAnimation);
        } else {
            whyAndHowWrapper.setVisibility(View.GONE);
            deviceAttrWhyDivider.setVisibility(View.GONE);
        }
        deviceAttrChevronIcon.setImageResource(R.drawable.security_checkup_row_chevron_down);
        this.expandState = ExpandState.NORMAL;

    }

    /**
     * Unlike collapse, the divider is shown at once in both modes; the non-animated path resets
     * the height to WRAP_CONTENT so the wrapper takes its content height whatever height it had
     * before.
     */
    public final void expand(boolean shouldAnimate) {
        if (shouldAnimate) {
            ExpandAnimation expandAnimation = new ExpandAnimation(whyAndHowWrapper);
            whyAndHowWrapper.startAnimation(expandAnimation);
        } else {
            whyAndHowWrapper.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            whyAndHowWrapper.setVisibility(View.VISIBLE);
        }

        deviceAttrChevronIcon.setImageResource(R.drawable.security_checkup_row_chevron_up);
        deviceAttrWhyDivider.setVisibility(View.VISIBLE);
        this.expandState = ExpandState.EXPANDED;
    }

    /**
     * Manages which drawable is set as the <code>DeviceInfoAttr</code> icon.
     */
    private int getIcon() {
        // Chosen by the position of the key in DeviceInfoAttrKey
        switch (attr.key.ordinal()) {
            // Ordinal 3 and any ordinal above 6 fall to the default icon, and reordering
            // DeviceInfoAttrKey constants changes which icon each key gets.
            case 0:
                return R.drawable.icon_34x34_security_feature_fingerprint;
            case 1:
                return R.drawable.icon_34x34_security_feature_screenlock;
            case 2:
                return R.drawable.icon_34x34_security_feature_tampered;
            case 4:
                return R.drawable.icon_34x34_security_feature_fulldiskencryption;
            case 5:
                return R.drawable.icon_34x34_security_feature_app_duo;
            case 6:
                return R.drawable.icon_34x34_security_feature_os;
            default:
                return R.drawable.icon_34x34_security_feature_os_android;
        }

    }

    /**
     * Manages which drawable is set as the <code>DeviceInfoAttr</code> status icon.
     */
    private int getStatusIcon() {
        // Only PASS earns the good badge; FAIL and UNKNOWN both show the bad one.
        return attr.status == DeviceInfoAttr.Status.PASS ? R.drawable.sc_row_icon_badge_good :
                R.drawable.sc_row_icon_badge_bad;
    }

    /**
     * Builds security_checkup_row_<name>_<keyType>_<status> from attrNames, with status fail for
     * FAIL and pass for every other status; for example, name x, keyType why and FAIL give
     * security_checkup_row_x_why_fail.
     */
    public final int getRowStringId(String keyType) {
        String status = (attr.status == DeviceInfoAttr.Status.FAIL) ?
                "fail" : "pass";

        String attrKeyName = (String) DeviceInfoAttr.attrNames.get(attr.key);

        String suffix = "security_checkup_row_" + attrKeyName + "_" + keyType + "_" + status;

        return ResourceUtils.getStringId(suffix);
    }

    public final void setupSection(final String sectionName, LinearLayout section, TextView sectionText) {
        int sectionStringId = getRowStringId(sectionName);
        // An id of 0 is taken to mean there is no such string, and the section keeps its inflated
        // visibility.
        if (sectionStringId == 0) {
            return;
        }

        sectionText.setText(getResources().getString(sectionStringId));
        section.setVisibility(View.VISIBLE);
        section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(DeviceInfoAttrView.this.context,
                            MitaLinRemediationActivity.class);

                // The extra is the attribute name plus the section, for example x_how, and the
                // remediation activity reads it under the same key.
                intent.putExtra("key-security-checkup-remediation-attr-info-box",
                        (String) DeviceInfoAttr.attrNames.get(attr.key) + "_" + sectionName);

                DeviceInfoAttrView.this.context.startActivity(intent);
            }
        });
    }
}
