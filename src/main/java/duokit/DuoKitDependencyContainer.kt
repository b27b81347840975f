package duokit

/**
 * Implemented by the Application. DuoKit's own services (PlayIntegrityService, SafetyNetService)
 * reach the app's dependency graph through their application context cast to this type.
 */
interface DuoKitDependencyContainer {
    /** The component that holds DuoKit's dependencies; callers cast it to the type they need. */
    fun component(): Any
}
