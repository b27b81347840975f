/*
 * Looks up the activity's overview views by id in the given root view and stores them in the
 * matching fields that refresh uses; unbind does nothing, so the fields keep their references.
 */
package com.welsarix.duomobile.security_checkup;

import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target, View source) {
    target.deviceInfoAttrsHolder = source.findViewById(R.id.device_info_attrs_holder);

    target.deviceHealthProgressBar = source.findViewById(R.id.device_info_health_bar);

    target.deviceHealthPercentageText = source.findViewById(R.id.device_info_health_percentage_text);

    target.deviceHealthOverviewTitle = source.findViewById(R.id.device_info_title_text);

    target.deviceHealthOverviewImage = source.findViewById(R.id.device_info_title_image);
  }

  @Override
  public void unbind() {
  }
}
