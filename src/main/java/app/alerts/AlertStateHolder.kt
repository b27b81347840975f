package app.alerts

/**
 * The security alerts of all accounts, as the rest of the app holds them; [SecurityAlertRepository]
 * is the implementation.
 */
interface AlertStateHolder
