package app.push.ui

/** How the second-factor prompt of an approval failed, with the dialog that tells the user. */
enum class PushAuthState(val destination: NavigationDestination) {
    ERROR(NavigationDestination.pushFailedSecondAuth),
    LOCKOUT(NavigationDestination.pushFailedSecondAuthLockout),
}
