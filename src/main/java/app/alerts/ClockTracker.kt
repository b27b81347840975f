package app.alerts

/**
 * The security alert repository as the dependency graph hands it out.
 */
interface ClockTracker : AlertStateHolder
