package app.events

/**
 * What the revoke-reactivation screen does next, posted on its view model's event channel:
 * [navigateReactivation] shows that the reactivation was reported, [navigateDefault] leaves the
 * screen the usual way.
 */
enum class RevokeReactivationEvent {
    navigateReactivation,
    navigateDefault,
}
