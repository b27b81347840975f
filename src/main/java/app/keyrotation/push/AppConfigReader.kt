/*
 * Reads the trusted endpoint settings that a device manager supplies as managed app restrictions,
 * and reports whether an active admin owns a work profile. Each getter queries RestrictionsManager
 * afresh on every call and holds no state. Each returns a fixed placeholder string instead of
 * null, so callers always receive a non-null value.
 */
package app.keyrotation.push

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.RestrictionsManager

class AppConfigReader(private val context: Application) {

    fun getTrustedEndpointId(): String {
        val myRestrictionsMgr = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val restrictions = myRestrictionsMgr.applicationRestrictions
        // A key that is present but holds no string yields a different placeholder than an absent
        // key, so the two cases stay distinguishable.
        return if (restrictions.containsKey("trustedEndpointIdentifier")) {
            restrictions.getString("trustedEndpointIdentifier") ?: "null_trusted_endpoint_id_in_app_config"
        } else {
            "no_trusted_endpoint_id_in_app_config"
        }
    }

    fun getConfigurationKey(): String {
        val myRestrictionsMgr = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val restrictions = myRestrictionsMgr.applicationRestrictions
        return if (restrictions.containsKey("trustedEndpointConfigurationKey")) {
            restrictions.getString("trustedEndpointConfigurationKey") ?: "null_trusted_endpoint_configuration_key_in_app_config"
        } else {
            "no_trusted_endpoint_configuration_key_in_app_config"
        }
    }

    /**
     * Only the first active admin that is the profile owner counts. With no admins or no match,
     * the map holds the not-found placeholder and "false".
     */
    fun getWorkProfileInfo(): Map<String, String> {
        val manager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        var adminComponentName: ComponentName? = null
        var packageName: String? = null
        var isInProfile = false
        val admins = manager.activeAdmins

        if (admins != null) {
            for (admin in admins) {
                val packageNameTest = admin.packageName
                if (manager.isProfileOwnerApp(packageNameTest)) {
                    adminComponentName = admin
                    break
                }
            }
        }

        if (adminComponentName != null) isInProfile = true

        packageName = adminComponentName?.packageName
        if (packageName == null) packageName = "admin_package_name_not_found"

        return mapOf(Pair("profile_package_name", packageName),
                Pair("is_in_work_profile", isInProfile.toString()))
    }
}
