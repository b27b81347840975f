// Stand-in for com.google.android.gms.security.ProviderInstaller (play-services-basement): updates the
// security provider through Play services. As on a phone with Play services whose provider is up to
// date, there is nothing to install: it reports success on the main thread as the real one does.
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class ProviderInstaller {
    private ProviderInstaller() {
    }

    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        if (context == null || listener == null) {
            throw new NullPointerException("Context and listener must not be null");
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onProviderInstalled());
    }

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }
}
