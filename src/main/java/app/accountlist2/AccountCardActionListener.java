package app.accountlist2;

/**
 * Receives the actions of the account cards (the account list screen); a card hands itself to it
 * through AccountCardView.setActionListener.
 */
public interface AccountCardActionListener {
}
