/*
 * Reports five account counts under label 10, each written as a long into a fresh ManifestConfig
 * by getAttributes.
 */
package analytics.events;

import app.analytics2.ManifestConfig;

public final class AccountCountsEvent extends AnalyticsEvent {
    public final int numDuo;
    public final int numTotp;
    public final int numOfflineWin;
    public final int numOfflineMac;
    public final int totalNumAccounts;

    public AccountCountsEvent(int numDuoAccounts, int numTotpAccounts, int numOfflineAccounts,
                              int numOfflineMacAccounts, int totalNumAccounts) {
        super(10);

        this.numDuo = numDuoAccounts;
        this.numTotp = numTotpAccounts;
        this.numOfflineWin = numOfflineAccounts;
        this.numOfflineMac = numOfflineMacAccounts;
        // The total is stored as passed; nothing here sums the other four counts.
        this.totalNumAccounts = totalNumAccounts;
    }

    @Override
    public final ManifestConfig getAttributes() {
        ManifestConfig b = new ManifestConfig();
        // putLong takes the value first and the key second, the reverse of putString; the ints
        // widen to long without loss.
        b.putLong(numDuo, "num_duo");
        b.putLong(numTotp, "num_totp");
        b.putLong(numOfflineWin, "num_offline_win");
        b.putLong(numOfflineMac, "num_offline_mac");
        b.putLong(totalNumAccounts, "total_num_accounts");
        return b;
    }
}
