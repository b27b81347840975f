/*
 * Static checks on the Google Play services package. throwIfUnavailable turns a nonzero
 * availability status into one of two exceptions. isGooglePlayServicesInstalled runs its signature
 * check once and caches the answer in static fields, and isGmsPresentOrPending also accepts an
 * install session that is still in progress.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PlayServicesChecker {
    public static boolean isGmsPackageValid;
    public static boolean gmsPackageChecked;
    public static final int DEFAULT_STATUS = 0;
    public static final AtomicBoolean notifiedFlag = new AtomicBoolean();
    public static final AtomicBoolean updateInProgress = new AtomicBoolean();

    public static void throwIfUnavailable(Context context, int i) throws PlayServicesNotAvailableException, PlayServicesRepairableException {
        int c = PlayServicesAvailability.INSTANCE.getAvailabilityStatus(context, i);
        // Status 0 means available; any other status is logged and thrown, as
        // PlayServicesRepairableException when a resolution intent exists and as
        // PlayServicesNotAvailableException otherwise.
        if (c != 0) {
            PlayServicesAvailability availability = PlayServicesAvailability.INSTANCE;
            Intent b2 = availability.getErrorResolutionIntent(c, context, "e");
            // 46 is the length of the fixed message text, so status 2 sizes the builder at 47
            // characters.
            StringBuilder sb = new StringBuilder(String.valueOf(c).length() + 46);
            sb.append("GooglePlayServices not available due to error ");
            sb.append(c);
            Log.e("GooglePlayServicesUtil", sb.toString());
            if (b2 != null) {
                throw new PlayServicesRepairableException(c, b2);
            }
            throw new PlayServicesNotAvailableException();
        }
    }

    public static boolean isGooglePlayServicesInstalled(Context context) {
        if (!gmsPackageChecked) {
            try {
                PackageInfo info = PackageInfoLookup.forContext(context).getPackageInfo(134217792, "com.google.android.gms");
                SignatureVerifier.init(context);
                // The package is valid only when its info exists, fails the check with false and
                // passes it with true.
                if (info != null && !SignatureVerifier.matchesSignature(info, false) && SignatureVerifier.matchesSignature(info, true)) {
                    isGmsPackageValid = true;
                } else {
                    isGmsPackageValid = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("GooglePlayServicesUtil", "Cannot find Google Play services package name.", e);
            } finally {
                gmsPackageChecked = true;
            }
        }
        // Builds whose Build.TYPE is not "user", such as "userdebug" or "eng", report true
        // whatever the package check found.
        if (isGmsPackageValid || !"user".equals(Build.TYPE)) {
            return true;
        }
        return false;
    }

    public static boolean isGmsPresentOrPending(Context context) {
        List<PackageInstaller.SessionInfo> allSessions;
        try {
            allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception e) {
            // Any failure to list installer sessions returns false, without checking the installed
            // packages.
            return false;
        }
        for (PackageInstaller.SessionInfo sessionInfo : allSessions) {
            // An install session for the package counts as present even before it finishes;
            // otherwise the installed package must exist and be enabled.
            if ("com.google.android.gms".equals(sessionInfo.getAppPackageName())) {
                return true;
            }
        }
        try {
            return context.getPackageManager().getApplicationInfo("com.google.android.gms", 8192).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
