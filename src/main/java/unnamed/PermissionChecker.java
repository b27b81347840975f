/*
 * Checks one permission for the current process in two stages: the runtime permission check first,
 * then the matching app op when the platform maps one. Returns PERMISSION_GRANTED,
 * PERMISSION_DENIED, or -2 when the permission is held but its app op is not MODE_ALLOWED.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.UserManager;

import java.util.Objects;

public abstract class PermissionChecker {

    public static UserManager userManager;
    public static volatile boolean ready;
    public static final BoundedCache sharedCache = new BoundedCache(20);

    public static int checkOpPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();

        int usePermission = context.checkPermission(permission, pid, uid);
        if (usePermission == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        // permissionToOp returns null for permissions without an app op, and then the runtime
        // grant alone decides.
        String opPermission = AppOpsManager.permissionToOp(permission);
        if (opPermission == null) {
            return PackageManager.PERMISSION_GRANTED;
        }

        // The package name falls back to the first package the PackageManager lists for this uid,
        // and an empty or null list means denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packagesForUid[0];
        }

        int result;
        // uid comes from myUid, so this branch is taken only when the fallback package differs
        // from the context's package name, and then a proxy op is noted instead of checked.
        if (android.os.Process.myUid() != uid ||
                !Objects.equals(context.getPackageName(), packageName)) {
            result = context.getSystemService(AppOpsManager.class)
                    .noteProxyOpNoThrow(opPermission, packageName);
        } else {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            int attributionTag = uid;

            // A missing AppOpsManager counts as MODE_IGNORED, which ends in -2.
            if (appOpsManager == null) {
                result = AppOpsManager.MODE_IGNORED;
            } else {
                result = appOpsManager.checkOpNoThrow(opPermission, attributionTag, packageName);
            }

            // when the caller is allowed, the app's own op package must be allowed too
            if (result == AppOpsManager.MODE_ALLOWED) {
                packageName = context.getOpPackageName();
                if (appOpsManager == null) {
                    result = AppOpsManager.MODE_IGNORED;
                } else {
                    result = appOpsManager.checkOpNoThrow(opPermission, uid, packageName);
                }
            }
        }

        if (result != AppOpsManager.MODE_ALLOWED) {
            // denied by the app op
            return -2;
        }

        return PackageManager.PERMISSION_GRANTED;
    }

}
