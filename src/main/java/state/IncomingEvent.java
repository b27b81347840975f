package state;

/**
 * Something the main screen is told about: a pending push or alert, a push or alert that came in,
 * or that the flow is done. MainViewModel.navigate takes one.
 */
public abstract class IncomingEvent {
}
