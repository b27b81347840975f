package app.account.store;

import accounts.DuoAccount;
import accounts.OtpAccount;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * The app's view of the stored accounts, kept in step with the server (AccountRepository).
 */
public interface AccountsRepository {
    /** Only Duo accounts count. */
    boolean hasAccounts();

    List<OtpAccount> getAccounts();

    Flow<AccountsSnapshot> getStateFlow();

    OtpAccount getAccount(String pkey);

    DuoAccount getDuoAccount(String pkey);

    boolean hasForcedAnalytics();

    boolean hasPushableAccount();

    boolean hasMitaLin();

    /** A third-party account without its secret (one that a restore can fill). */
    boolean hasGenericAccount();

    /** Any third-party account is stored. */
    boolean hasDeletedAccounts();

    void clearAccount(String pkey);

    void onAccountChanged(OtpAccount account);

    /**
     * Removes the account in the background; a Duo account's passwordless and auto-restore keys
     * are deleted after it.
     */
    void deleteAccount(OtpAccount account);
}
