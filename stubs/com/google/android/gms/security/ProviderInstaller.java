// Stand-in for com.google.android.gms.security.ProviderInstaller (play-services-basement): updates the
// security provider through Play services. Play services are never present here, so the install
// fails with SERVICE_MISSING (no recovery intent), reported on the main thread as the real one does.
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public final class ProviderInstaller {
    private ProviderInstaller() {
    }

    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        if (context == null || listener == null) {
            throw new NullPointerException("Context and listener must not be null");
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onProviderInstallFailed(ConnectionResult.SERVICE_MISSING, null));
    }

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }
}
