package app.alerts

/**
 * The security alert repository as the main screen's navigation holds it.
 */
interface AlertStore : AlertStateHolder
