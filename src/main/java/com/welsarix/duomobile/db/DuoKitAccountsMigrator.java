package com.welsarix.duomobile.db;

import com.welsarix.duokit.OtpAccount;

import java.io.IOException;
import java.util.List;

/**
 * AccountsMigrator also saves the list to DuoKit before returning it.
 */
public interface DuoKitAccountsMigrator {

    /**
     * Reads all accounts from the database in their list order, builds a DuoKit OtpAccount
     * for each of them and returns the resulting list.
     */
    List<OtpAccount> migrateAccounts() throws IOException;
}
