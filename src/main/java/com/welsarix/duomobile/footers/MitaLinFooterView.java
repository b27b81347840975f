package com.welsarix.duomobile.footers;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import app.core.mobile.checkup.DeviceInfoChecker;
import app.core.mobile.footer.BaseFooterView;

import butterknife.ButterKnife;

import com.welsarix.duomobile.models.DeviceInfoAttr;

import f0.u.j;

import java.util.Objects;

public class MitaLinFooterView extends BaseFooterView {
    public Context context;
    public DeviceInfoChecker checker;
    public DevicePolicyManager devicePolicyManager;

    public MitaLinFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        devicePolicyManager = (DevicePolicyManager) getContext()
                .getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    /**
     * Visible only while the stored app and OS versions match the current ones and a scan finds a
     * failing attribute. A silenced footer comes back when an attribute goes from passing to
     * failing.
     */
    @Override
    public boolean shouldDisplay() {
        // Instantiate the checker with the DPM.
        checker = new DeviceInfoChecker(
                context,
                devicePolicyManager
        );

        String lastOs = checker.preferences.getString(
                "device_info_last_os_version",
                null
        );
        String lastApp = checker.preferences.getString(
                "device_info_last_app_version",
                null
        );

        // Nothing stored yet reads as null, so a null version here still counts as a match.
        if (!Objects.equals(checker.appVersion, lastApp)
                || !Objects.equals(checker.osVersion, lastOs)
        ) {
            // The app or the OS version changed since the last scan.
            return false;
        }

        if (!DeviceInfoChecker.shouldShowDeviceInfo(checker.context)) {
            // If we do not display DeviceInfo, then do not show the footer view
            return false;
        }

        // Only display the footer if at least one attribute is failing.
        int failCount = 0;
        // This first scan only counts failures. The scan runs again below whenever something
        // fails.
        for (DeviceInfoAttr attr : checker.scanDeviceInfo()) {
            if (attr.status == DeviceInfoAttr.Status.FAIL) {
                failCount++;
            }
        }
        if (failCount == 0) {
            return false;
        }

        boolean silenced = checker.preferences.getBoolean("silence_security_checkup_preference", false);
        boolean anyAttributeRemovedFail = false;

        // Re-scan the attributes and update the last known statuses.
        for (DeviceInfoAttr attr : checker.scanDeviceInfo()) {
            // Last known statuses are kept in the j.a preferences, separate from
            // checker.preferences, under each attribute's getPrefKey().
            SharedPreferences preferences =
                    j.a(checker.context);
            // An attribute never stored reads as UNKNOWN, so its first scan cannot count as a
            // pass-to-fail change.
            DeviceInfoAttr.Status previousKnownStatus =
                    DeviceInfoAttr.Status.fromValue(
                            preferences.getInt(
                                    attr.getPrefKey(),
                                    DeviceInfoAttr.Status.UNKNOWN.getValue()
                            )
                    );

            // Only a PASS to FAIL change counts. For example, UNKNOWN to FAIL does not lift the
            // silence.
            if (previousKnownStatus == DeviceInfoAttr.Status.PASS
                    && attr.status == DeviceInfoAttr.Status.FAIL) {
                anyAttributeRemovedFail = true;
            }

            // Unknown statuses are not stored
            if (attr.status == DeviceInfoAttr.Status.UNKNOWN) {
                // The earlier stored status stays in place, so a later FAIL is still compared
                // against it.
                continue;
            }

            j.a(checker.context).edit().putInt(
                    attr.getPrefKey(),
                    attr.status.getValue()
            ).apply();
        }

        // Stored statuses were already updated above, whether or not the footer is silenced.
        if (!silenced) {
            return true;
        }

        if (anyAttributeRemovedFail) {
            // An attribute went from passing to failing, so the footer is shown again
            // even though the user had silenced it.
            checker.preferences.edit().putBoolean(
                    "silence_security_checkup_preference",
                    false
            ).apply();
            return true;
        }
        return false;
    }
}
