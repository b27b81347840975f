package app.account.store;

import android.util.AtomicFile;

import com.welsarix.duokit.serialization.AccountSerializer$backupJsonToAccounts$1;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import io.Analytics;
import serialization.AccountSerializer;

public final class AccountsBackupStore {
    public final AtomicFile accountsBackupFile;
    public final AccountSerializer accountSerializer;

    public AccountsBackupStore(final AtomicFile accountsBackupFile, final AccountSerializer accountSerializer) {
        ah.g_2.G(accountsBackupFile, "accountsBackupFile");
        ah.g_2.G(accountSerializer, "accountSerializer");
        this.accountsBackupFile = accountsBackupFile;
        this.accountSerializer = accountSerializer;
    }

    /**
     * Synchronized so loads on this store run one at a time. A read or parse failure yields the
     * fallback list instead of throwing.
     */
    public final synchronized List loadAccounts() {
        try {
            final byte[] fully = this.accountsBackupFile.readFully();
            ah.g_2.F(fully, "accountsBackupFile.readFully()");
            final String json = new String(fully, pm.a_2.a);
            final AccountSerializer serializer = this.accountSerializer;
            // Carries the generic list type to the parser, which a plain List.class could not.
            final Type type = new AccountSerializer$backupJsonToAccounts$1().getType();
            final List backupJsonToAccounts = (List) serializer.jsonParser.e(json, type);
            // A null parse result gets the same fallback as a failure.
            if (backupJsonToAccounts == null) {
                return qj.v_2.a;
            }
            return backupJsonToAccounts;
        }
        catch (Exception ex) {
            // Only IOException and pg.v_2 are logged and absorbed. Any other exception is rethrown
            // unchanged.
            if (ex instanceof IOException || ex instanceof pg.v_2) {
                Analytics.logError();
                return qj.v_2.a;
            }
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
