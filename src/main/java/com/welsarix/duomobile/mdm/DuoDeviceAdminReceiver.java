/*
 * Each callback lets the base receiver run first, then writes the MDM-active flag, and only then
 * starts the check-in. The flag is written through BooleanPreference.setValue, which commits
 * synchronously, so the stored flag already holds the new state when the check-in begins. The
 * check-in observable is subscribed without handlers, so its result is not observed here.
 */
package com.welsarix.duomobile.mdm;

import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.welsarix.duokit.rx.DuoKitRx;
import com.welsarix.duomobile.app.AndroidServiceProvider;
import com.welsarix.duomobile.app.PreferenceProvider;
import com.welsarix.duomobile.prefs.BooleanPreference;

/**
 * Keeps the MDM-active preference in step with the device admin state and calls
 * checkInMDMObservable with this receiver's component on every change (the check-in of the Duo
 * accounts, DuoKitRx).
 */
public class DuoDeviceAdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        BooleanPreference isMdmActive = PreferenceProvider
                .getMdmActivePreference(AndroidServiceProvider.getSharedPreferences(context));
        isMdmActive.setValue(true);

        // A new DuoKitRx is built for each event, and the component passed names this receiver
        // class.
        new DuoKitRx(context)
                .checkInMDMObservable(new ComponentName(context, getClass()))
                .subscribe();
    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        // Returns the base implementation's result unchanged and adds no warning text of its own.
        return super.onDisableRequested(context, intent);
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);
        BooleanPreference isMdmActive = PreferenceProvider
                .getMdmActivePreference(AndroidServiceProvider.getSharedPreferences(context));
        // Mirrors onEnabled, storing false before the same check-in.
        isMdmActive.setValue(false);

        new DuoKitRx(context)
                .checkInMDMObservable(new ComponentName(context, getClass()))
                .subscribe();
    }
}
