/*
 * Holds five constants, each with a snake_case urgservName string; SSO_PASSWORD_RESET maps to
 * plain password_reset.
 */
package com.welsarix.duokit.model

enum class CyraRenType(val urgservName: String) {
    NEW_AUTH_DEVICE("new_auth_device"),
    REMOVED_AUTH_DEVICE("removed_auth_device"),
    SSO_PASSWORD_RESET("password_reset"),
    BYPASS_CODE_GENERATED("bypass_code_generated"),
    IDENTITY_VERIFICATION("identity_verification")

}
