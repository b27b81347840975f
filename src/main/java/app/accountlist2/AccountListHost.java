package app.accountlist2;

/**
 * The activity that hosts the account list (the main activity); the list's navigation actions
 * reach it through this type.
 */
public interface AccountListHost {
}
