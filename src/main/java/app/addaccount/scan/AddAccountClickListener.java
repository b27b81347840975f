package app.addaccount.scan;

/**
 * Receives the tap on the add-account button in the header row of the account list.
 */
public interface AddAccountClickListener {
    void onAddAccountClicked();
}
