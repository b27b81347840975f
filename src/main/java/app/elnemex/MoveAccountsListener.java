package app.elnemex;

/**
 * Receives the moves of the account cards on the reorder screen; the cards hand their moves to it
 * (MoveAccountsViewModel).
 */
public interface MoveAccountsListener {
}
