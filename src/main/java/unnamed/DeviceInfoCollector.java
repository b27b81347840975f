/*
 * Gathers device and profile facts from Android system services into maps with fixed string keys,
 * one map per area: accounts, cross-profile access, active network, user and admin state, and
 * keyguard and policy restrictions. The methods share only the injected Context and
 * AccountManager, keep no state between calls and can be called in any order. Each system service
 * is fetched fresh on every call and checked non-null with getClass, which throws
 * NullPointerException when the service is missing.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.CrossProfileApps;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Process;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DeviceInfoCollector {

    public final AccountManager accountManager;
    public final Context context;

    public DeviceInfoCollector(Context context, AccountManager accountManager) {
        this.context = context;
        this.accountManager = accountManager;
    }

    /**
     * types holds one entry per account, repeats included, before it goes through toDistinct and
     * toSortedList; the count is taken from the raw array.
     */
    public final Map collectAccountInfo() {
        Pair[] pairs = new Pair[3];
        Account[] accounts = this.accountManager.getAccounts();
        accounts.getClass();
        Pair pair = new Pair("accountCount", Integer.valueOf(accounts.length));
        ArrayList types = new ArrayList(accounts.length);
        for (Account account : accounts) {
            types.add(account.type);
        }
        pairs[0] = pair;
        pairs[1] = new Pair("accountTypes", CollectionUtilsKt.toSortedList(CollectionUtilsKt.toDistinct(types)));
        Object systemService = this.context.getSystemService("device_policy");
        systemService.getClass();
        String[] accountTypesWithManagementDisabled = ((DevicePolicyManager) systemService).getAccountTypesWithManagementDisabled();
        // A null array from DevicePolicyManager becomes EmptyListHolder.INSTANCE, so
        // disabledAccountTypes is always present and never null.
        pairs[2] = new Pair("disabledAccountTypes", accountTypesWithManagementDisabled != null ? ArrayUtils.asList(accountTypesWithManagementDisabled) : EmptyListHolder.INSTANCE);
        return MapFactoryKt.mapOf(pairs);
    }

    public final Map collectCrossProfileInfo() {
        Pair[] pairs = new Pair[3];
        Object systemService = this.context.getSystemService("crossprofileapps");
        systemService.getClass();
        CrossProfileApps crossProfileApps = (CrossProfileApps) systemService;
        pairs[0] = new Pair("canInteractAcrossProfiles", crossProfileApps.canInteractAcrossProfiles());
        pairs[1] = new Pair("canRequestInteractAcrossProfiles", crossProfileApps.canRequestInteractAcrossProfiles());
        // Only the number of target profiles is reported, not which profiles they are.
        pairs[2] = new Pair("targetProfileCount", Integer.valueOf(crossProfileApps.getTargetUserProfiles().size()));
        return MapFactoryKt.mapOf(pairs);
    }

    public final Map collectNetworkInfo() {
        Object systemService = this.context.getSystemService("connectivity");
        systemService.getClass();
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        // With no active network the same four keys come back with false flags and an empty
        // transport list, so callers see one shape either way.
        if (activeNetwork == null) {
            return MapFactoryKt.mapOf(
                    new Pair("isVpn", Boolean.FALSE),
                    new Pair("isEnterprise", Boolean.FALSE),
                    new Pair("isRestricted", Boolean.FALSE),
                    new Pair("transports", EmptyListHolder.INSTANCE)
            );
        }
        // getNetworkCapabilities can return null for a network that has gone away; every check
        // below then yields false and transports stays empty.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        ListBuilder transports = CollectionSizeKt.newListBuilder();
        // The numbers are NetworkCapabilities transport constants, checked in the order WIFI 1,
        // CELLULAR 0, VPN 4, ETHERNET 3, BLUETOOTH 2; the list keeps this order, so a VPN over
        // Wi-Fi gives [WIFI, VPN].
        if (networkCapabilities != null && networkCapabilities.hasTransport(1)) {
            transports.add("WIFI");
        }
        if (networkCapabilities != null && networkCapabilities.hasTransport(0)) {
            transports.add("CELLULAR");
        }
        if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
            transports.add("VPN");
        }
        if (networkCapabilities != null && networkCapabilities.hasTransport(3)) {
            transports.add("ETHERNET");
        }
        if (networkCapabilities != null && networkCapabilities.hasTransport(2)) {
            transports.add("BLUETOOTH");
        }
        // Capability 29 is NET_CAPABILITY_ENTERPRISE and 13 is NET_CAPABILITY_NOT_RESTRICTED;
        // isRestricted is true only when capabilities are known and lack 13, so null capabilities
        // report unrestricted.
        return MapFactoryKt.mapOf(
                new Pair("isVpn", networkCapabilities != null && networkCapabilities.hasTransport(4)),
                new Pair("isEnterprise", networkCapabilities != null && networkCapabilities.hasCapability(29)),
                new Pair("isRestricted", !(networkCapabilities == null || networkCapabilities.hasCapability(13))),
                new Pair("transports", CollectionSizeKt.build(transports))
        );
    }

    public final Map collectUserInfo(UserManager userManager) {
        Object systemService = this.context.getSystemService("device_policy");
        systemService.getClass();
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) systemService;
        List<ComponentName> activeAdmins = devicePolicyManager.getActiveAdmins();
        // packageName stays null when there are no active admins or when none of them is a profile
        // owner app.
        String packageName = null;
        if (activeAdmins != null) {
            Object profileOwner = null;
            Iterator iterator = activeAdmins.iterator();
            // Scans the admins in list order and stops at the first one whose package is a profile
            // owner app, so with several matches only the first is reported.
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (devicePolicyManager.isProfileOwnerApp(((ComponentName) next).getPackageName())) {
                        profileOwner = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            ComponentName componentName = (ComponentName) profileOwner;
            if (componentName != null) {
                packageName = componentName.getPackageName();
            }
        }
        String str = packageName;
        String userType = null;
        try {
            // UserManager.getUserType() is looked up reflectively
            Object objInvoke = UserManager.class.getMethod("getUserType", null).invoke(userManager, null);
            // A non-String result leaves userType null, and so does any failure caught by the
            // empty catch, such as getMethod not finding the method; the whole map is still
            // returned.
            if (objInvoke instanceof String) {
                userType = (String) objInvoke;
            }
        } catch (Exception unused) {
        }
        Object admins;
        if (activeAdmins != null) {
            // Each admin is written with flattenToShortString, in the order getActiveAdmins
            // returned them; a null admin list becomes an empty list.
            ArrayList adminNames = new ArrayList(CollectionSizeKt.sizeOrDefault(10, activeAdmins));
            admins = adminNames;
            for (ComponentName admin : activeAdmins) {
                adminNames.add(admin.flattenToShortString());
            }
        } else {
            admins = EmptyListHolder.INSTANCE;
        }
        // Seven keys; userType and profileOwnerPackage may map to null, and quiet mode is checked
        // for the user that runs this process.
        return MapFactoryKt.mapOf(new Pair("userType", userType), new Pair("isOrganizationOwned", Boolean.valueOf(devicePolicyManager.isOrganizationOwnedDeviceWithManagedProfile())), new Pair("isUserUnlocked", Boolean.valueOf(userManager.isUserUnlocked())), new Pair("isQuietModeEnabled", Boolean.valueOf(userManager.isQuietModeEnabled(Process.myUserHandle()))), new Pair("isPackageSuspended", Boolean.valueOf(this.context.getPackageManager().isPackageSuspended())), new Pair("activeAdmins", admins), new Pair("profileOwnerPackage", str));
    }

    public final Map collectKeyguardInfo(UserManager userManager) {
        Pair[] pairs = new Pair[4];
        Object systemService = this.context.getSystemService("keyguard");
        systemService.getClass();
        KeyguardManager keyguardManager = (KeyguardManager) systemService;
        Object systemService2 = this.context.getSystemService("device_policy");
        systemService2.getClass();
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) systemService2;
        pairs[0] = new Pair("isDeviceSecure", Boolean.valueOf(keyguardManager.isDeviceSecure()));
        // no_unified_password is the user restriction key that forbids the work profile from
        // sharing the personal profile's lock.
        pairs[1] = new Pair("separateWorkLockRequiredByAdmin", Boolean.valueOf(userManager.hasUserRestriction("no_unified_password")));
        // A null admin asks DevicePolicyManager for the combined setting across all active admins
        // rather than for one admin's setting.
        pairs[2] = new Pair("screenCaptureDisabled", Boolean.valueOf(devicePolicyManager.getScreenCaptureDisabled(null)));
        pairs[3] = new Pair("cameraDisabled", Boolean.valueOf(devicePolicyManager.getCameraDisabled(null)));
        return MapFactoryKt.mapOf(pairs);
    }
}
