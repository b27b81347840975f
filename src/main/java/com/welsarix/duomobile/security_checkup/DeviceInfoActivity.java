/*
 * Shows the security checkup screen, with one expandable row per device attribute and an overall
 * score drawn as a progress bar, percentage text and a pass or fail header. The score is the share
 * of attributes whose status is PASS. refresh rebuilds all of this from a fresh
 * DeviceInfoCollector. onResume calls refresh and registers a receiver, so an info-update
 * broadcast calls it again until onPause unregisters it. Rows report header taps through their
 * listener, and the binding updates expandedViews, which refresh reads and which is saved and
 * restored with shouldAnimateRefresh.
 */
package com.welsarix.duomobile.security_checkup;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.mobile.common.activity.BaseActivity;
import app.mobile.common.animation.ProgressBarAnimation;
import app.mobile.common.deviceinfo.DeviceInfoCollector;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.models.DeviceInfoAttr;

import java.util.ArrayList;
import java.util.HashSet;

public class DeviceInfoActivity extends BaseActivity
        implements DeviceInfoAttrView.HeaderListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * True only until the first onResume, so the entrance animations run once; the flag is saved
     * in the instance state, so a recreated activity does not replay them.
     */
    public boolean shouldAnimateRefresh = true;

    public Context appContext;

    public DeviceInfoCollector attrManager;
    public LayoutInflater layoutInflater;
    public DevicePolicyManager devicePolicyManager;
    /**
     * Names of DeviceInfoAttrKey values whose rows are expanded, kept across refreshes and
     * recreation so rows reopen in the same state; refresh creates it before any row can report a
     * tap.
     */
    public HashSet<String> expandedViews;

    // This is the offset for how long each attribute will wait before its animation begins
    public long animationOffset;

    @BindView
    public TextView deviceHealthOverviewTitle;

    @BindView
    public ImageView deviceHealthOverviewImage;

    @BindView
    public TextView deviceHealthPercentageText;

    @BindView
    public LinearLayout deviceInfoAttrsHolder;

    @BindView
    public ProgressBar deviceHealthProgressBar;

    /**
     * Redraws without animation whenever the update broadcast arrives, so new data replaces the
     * rows in place.
     */
    public BroadcastReceiver infoUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.device_info_view);
        ButterKnife.a(this, getWindow().getDecorView());

        this.devicePolicyManager =
                (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);

        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.appContext = getApplicationContext();

        C().n(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Get security checkup update broadcasts
        f0.q.a.a.a(getApplicationContext()).b(infoUpdateReceiver,
                new IntentFilter("com.welsarix.duomobile.DuoKitLocalBroadcaster.infoUpdateReceived"));

        // onRestoreInstanceState runs before onResume, so a restored flag and expanded set are
        // already in place here; clearing the flag afterwards makes later resumes and broadcasts
        // redraw without animation.
        refresh(shouldAnimateRefresh);
        shouldAnimateRefresh = false;
    }

    public final void refresh(boolean shouldAnimate) {
        // A new collector on each refresh, so every redraw reads current device state; each row is
        // also given this collector for its version text.
        this.attrManager = new DeviceInfoCollector(getApplicationContext(), this.devicePolicyManager);

        if (expandedViews == null) {
            expandedViews = new HashSet<>();
        }
        // Rows are rebuilt from scratch each time, and expansion survives only through
        // expandedViews.
        deviceInfoAttrsHolder.removeAllViews();
        animationOffset = 0;
        for (DeviceInfoAttr attr : (ArrayList<DeviceInfoAttr>) attrManager.getAttrs()) {
            DeviceInfoAttrView attrView = (DeviceInfoAttrView) layoutInflater
                    .inflate(R.layout.device_info_attr_view, null);
            boolean isExpanded = expandedViews.contains(attr.key.name());
            // The row at position n starts its status icon animation after n times 100 ms, so rows
            // pop in one after another.
            attrView.bind(attr, this.attrManager, animationOffset, shouldAnimate, isExpanded);
            attrView.setHeaderListener(this);
            deviceInfoAttrsHolder.addView(attrView);
            animationOffset += 100;
        }
        // Brings the offset back to the last row's start: with six rows the loop ends at 600 and
        // this leaves 500. With no rows it becomes -100, so the animations below last 900 ms.
        animationOffset -= 100;


        // The score comes from a second getAttrs call and counts every attribute, including
        // UNKNOWN ones whose rows are hidden; only PASS counts as a success.
        ArrayList<DeviceInfoAttr> attrs = (ArrayList<DeviceInfoAttr>) attrManager.getAttrs();
        int successCount = 0;
        int totalCount = attrs.size();
        for (DeviceInfoAttr deviceInfoAttr : attrs)
        {
            if (deviceInfoAttr.status == DeviceInfoAttr.Status.PASS)
            {
                successCount++;
            }
        }
        int percentageProgress;
        // Guards the division, so an empty list scores 0 and gets the incomplete styling.
        if (totalCount == 0)
        {
            percentageProgress = 0;
        } else
        {
            // Truncates rather than rounds: 5 of 7 passing gives 71.42 and shows 71.
            percentageProgress = (int)(successCount / (float)totalCount * 100.0);
        }

        // Complete styling needs the full 100, which is reached when every attribute passes;
        // anything less, even 99, gets the fail text, image and colour.
        if (percentageProgress == 100)
        {
            deviceHealthProgressBar.setProgressDrawable(appContext.getDrawable(
                    R.drawable.device_info_progress_bar_complete));
            deviceHealthOverviewTitle.setText(R.string.device_info_overview_text_pass);
            deviceHealthOverviewImage.setImageResource(R.drawable.security_checkup_large_phone_good);
            deviceHealthPercentageText.setTextColor(appContext.getColor(R.color.kiwi));
        } else
        {
            deviceHealthProgressBar.setProgressDrawable(appContext.getDrawable(
                    R.drawable.device_info_progress_bar_incomplete));
            deviceHealthOverviewTitle.setText(R.string.device_info_overview_text_fail);
            deviceHealthOverviewImage.setImageResource(R.drawable.security_checkup_large_phone_bad);
            deviceHealthPercentageText.setTextColor(appContext.getColor(R.color.watermelon));
        }

        deviceHealthPercentageText.setText(String.format(getString(R.string.device_info_percentage_text),
                percentageProgress));

        // Without animation the bar jumps straight to the value. With animation, the bar fill and
        // the percentage fade both last the last row's offset plus 1000 ms, for example 1500 ms
        // with six rows.
        if (!shouldAnimate)
        {
            deviceHealthProgressBar.setProgress(percentageProgress);
        } else
        {
            Animation circleBarAnim = new ProgressBarAnimation(deviceHealthProgressBar,
                    percentageProgress, (animationOffset + 1000) );
            deviceHealthProgressBar.startAnimation(circleBarAnim);
            Animation textAnim = new AlphaAnimation(0.0f, 1.0f);
            textAnim.setDuration(animationOffset + 1000);
            deviceHealthPercentageText.startAnimation(textAnim);

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering here mirrors the registration in onResume.
        if (infoUpdateReceiver != null)
            // Remove broadcast receiver
            f0.q.a.a.a(getApplicationContext())
                    .c(infoUpdateReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: // back button has been pressed
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("should_animate_refresh_key")) {
                shouldAnimateRefresh = savedInstanceState.getBoolean("should_animate_refresh_key", true);
            }

            if (savedInstanceState.containsKey("expanded_views_key")) {
                // Replaces any set built earlier with the HashSet written in onSaveInstanceState.
                expandedViews = (HashSet<String>) savedInstanceState.getSerializable("expanded_views_key");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("should_animate_refresh_key", shouldAnimateRefresh);
        // Before the first refresh the set can still be null, so nothing is written and refresh
        // creates it after restore.
        if (expandedViews != null) {
            outState.putSerializable("expanded_views_key", expandedViews);
        }
    }
}
