/*
 * An AccountsFoundEvent subtype with a shared EMPTY instance whose five flags are all false, so it
 * reports "no" for every property and "false" for has_accounts.
 */
package analytics.events;

public final class NoAccountsFoundEvent extends AccountsFoundEvent {
  public static final NoAccountsFoundEvent EMPTY = new NoAccountsFoundEvent(false, false, false, false, false);

  public NoAccountsFoundEvent(boolean accountsFound, boolean duoFound, boolean thirdPartyFound,
                               boolean thirdPartySecrets, boolean instantRestoreFound) {
    super(accountsFound, duoFound, thirdPartyFound, thirdPartySecrets, instantRestoreFound);
  }
}
