package restore

/**
 * What [RestoreErrorChecker.updateErrorState] found.
 */
sealed class ErrorCheckState {
    /** Backup and restore is off: nothing was checked. */
    object Unchanged : ErrorCheckState()

    /** The backup was reached. */
    object Cleared : ErrorCheckState()

    /** The check failed in a way the user cannot resolve; the backup is not marked disconnected. */
    object NoError : ErrorCheckState()
}

/** The check failed and the user can resolve it: the backup is marked disconnected. */
class RestoreError : ErrorCheckState()
