/*
 * Binds the row's child views by id and makes the top holder a toggle. A tap expands a collapsed
 * row or collapses an expanded one with animation. It then records the result in the activity's
 * expandedViews, so a later refresh or recreation reopens the same rows.
 */
package com.welsarix.duomobile.security_checkup;

import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.models.DeviceInfoAttr;

import g0.b.b;

public class DeviceInfoAttrView_ViewBinding implements Unbinder {
  public DeviceInfoAttrView_ViewBinding(final com.welsarix.duomobile
      .security_checkup.DeviceInfoAttrView target, View source) {
    target.deviceAttrIcon = source.findViewById(R.id.device_attr_icon);

    target.deviceAttrStatusIcon = source.findViewById(R.id.device_attr_status_icon);

    target.deviceAttrChevronIcon = source.findViewById(R.id.device_attr_chevron);

    target.deviceAttrTitle = source.findViewById(R.id.device_attr_title);

    target.deviceAttrBody = source.findViewById(R.id.device_attr_body);

    target.deviceAttrWhyDivider = source.findViewById(R.id.device_attr_why_divider);

    target.whyAndHowWrapper = source.findViewById(R.id.why_and_how_wrapper);

    target.versionWrapper = source.findViewById(R.id.version_wrapper);

    target.deviceAttrVersionCurrentText = source.findViewById(R.id.device_attr_version_current_text);

    target.deviceAttrVersionRecommendText = source.findViewById(R.id.device_attr_version_recommend_text);

    target.deviceAttrWhy = source.findViewById(R.id.device_attr_why);

    target.deviceAttrWhyText = source.findViewById(R.id.device_attr_why_text);

    target.deviceAttrHow = source.findViewById(R.id.device_attr_how);

    target.deviceAttrHowText = source.findViewById(R.id.device_attr_how_text);

    source.findViewById(R.id.device_attr_top_holder).setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // Any state other than NORMAL, including null before bind, leads to collapse.
        if (target.expandState == DeviceInfoAttrView.ExpandState.NORMAL) {
          target.expand(true);
        } else {
          target.collapse(true);
        }

        DeviceInfoAttrView.HeaderListener headerListener = target.headerListener;
        if (headerListener != null) {
          DeviceInfoAttr.DeviceInfoAttrKey key = target.attr.key;
          // Read after the toggle, and because expand and collapse set expandState at once, this
          // is the new state even while the animation runs.
          DeviceInfoAttrView.ExpandState expandState = target.expandState;
          // The header listener is the activity that keeps track of the expanded rows
          DeviceInfoActivity activity = (DeviceInfoActivity) headerListener;
          if (expandState == DeviceInfoAttrView.ExpandState.EXPANDED) {
            activity.expandedViews.add(key.name());
          } else {
            activity.expandedViews.remove(key.name());
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
