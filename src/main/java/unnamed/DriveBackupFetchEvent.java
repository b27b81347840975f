/*
 * Records which kinds of accounts a Drive backup fetch found, as five flags reported in two forms.
 * getProperties maps every flag to "yes" or "no" under its own key, while getParams reports only
 * whether any accounts were found.
 */
package unnamed;

import java.util.Map;

public class DriveBackupFetchEvent extends TelemetryEvent {
    public final boolean accountsFound;
    public final boolean duoAccountsFound;
    public final boolean instantRestoreAccountsFound;
    public final boolean thirdPartyAccountsFound;
    public final boolean thirdPartySecretsFound;

    public DriveBackupFetchEvent(boolean restoreAccounts, boolean containsDuoCodes, boolean containsNonDriveCodes, boolean containsNonDriveSecrets, boolean hasInstantRestoreAccounts) {
        super(EventType.DRIVE_BACKUP_FETCH);
        this.accountsFound = restoreAccounts;
        this.duoAccountsFound = containsDuoCodes;
        this.thirdPartyAccountsFound = containsNonDriveCodes;
        this.thirdPartySecretsFound = containsNonDriveSecrets;
        this.instantRestoreAccountsFound = hasInstantRestoreAccounts;
    }

    @Override
    public final Map getProperties() {
        String str = "yes";
        String accounts = this.accountsFound ? str : "no";
        Pair accountsPair = new Pair("accounts_found", accounts);
        String duoAccounts = this.duoAccountsFound ? str : "no";
        Pair duoAccountsPair = new Pair("duo_accounts_found", duoAccounts);
        String thirdPartyAccounts = this.thirdPartyAccountsFound ? str : "no";
        Pair thirdPartyAccountsPair = new Pair("third_party_accounts_found", thirdPartyAccounts);
        String thirdPartySecrets = this.thirdPartySecretsFound ? str : "no";
        Pair thirdPartySecretsPair = new Pair("third_party_secrets_found", thirdPartySecrets);
        // str is reused for the fifth flag, so it is changed to "no" only after the first four
        // pairs have taken their values.
        if (!this.instantRestoreAccountsFound) {
            str = "no";
        }
        return MapFactoryKt.mapOf(accountsPair, duoAccountsPair, thirdPartyAccountsPair, thirdPartySecretsPair, new Pair("instant_restore_accounts_found", str));
    }

    @Override
    public final ParamBuilder getParams() {
        ParamBuilder params = new ParamBuilder();
        // This uses String.valueOf, so the value is "true" or "false" rather than the "yes" or
        // "no" used by getProperties.
        params.put("has_accounts", String.valueOf(this.accountsFound));
        return params;
    }
}
