package pelrozo;

import android.os.Build;

import app.account.store.AccountStore;
import app.di.Feature;

/**
 * Gate of auto restore (instant restore): the autoRestore flag, widened to every akey or to the
 * vendor's production accounts.
 */
public final class AutoRestoreFeature {
    public final Feature autoRestore;
    public final Feature autoRestoreForVendorProd;
    public final Feature autoRestoreForAllAkeys;
    public final AccountStore accountStore;

    public AutoRestoreFeature(Feature autoRestore, Feature autoRestoreForVendorProd,
                              Feature autoRestoreForAllAkeys, AccountStore accountStore) {
        this.autoRestore = autoRestore;
        this.autoRestoreForVendorProd = autoRestoreForVendorProd;
        this.autoRestoreForAllAkeys = autoRestoreForAllAkeys;
        this.accountStore = accountStore;
    }

    public final boolean isEnabled() {
        return this.autoRestore.isEnabled();
    }

    /**
     * Enabled, and on for every akey, or on for production with Duo accounts on this device.
     */
    public final boolean shouldAutoRestore() {
        return isEnabled() && (this.autoRestoreForAllAkeys.isEnabled()
                || (this.autoRestoreForVendorProd.isEnabled() && !this.accountStore.getDuoAccounts().isEmpty()));
    }

    /**
     * Whether a finished system backup counts for auto restore: the feature applies and the OS
     * reports client-side encryption of backups (API 28 and later).
     */
    public final boolean supports() {
        return shouldAutoRestore() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
