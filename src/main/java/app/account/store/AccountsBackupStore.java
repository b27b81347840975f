/*
 * Reads the accounts backup file and turns its JSON text into a list of accounts. loadAccounts
 * reads the whole AtomicFile as UTF-8 and hands it to the serializer's jsonParser, along with the
 * list type from the backup token. It returns the parsed list. A null parse result, a read failure
 * or unparsable JSON each give an empty list instead. The method is synchronized, so two loads on
 * one store never overlap.
 */
package app.account.store;

import android.util.AtomicFile;

import com.google.gson.JsonParseException;
import com.welsarix.duokit.serialization.AccountSerializerBackupJsonToAccountsToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.Analytics;
import serialization.AccountSerializer;

public final class AccountsBackupStore {
    public final AtomicFile accountsBackupFile;
    public final AccountSerializer accountSerializer;

    public AccountsBackupStore(final AtomicFile accountsBackupFile, final AccountSerializer accountSerializer) {
        Intrinsics.checkNotNullParameter(accountsBackupFile, "accountsBackupFile");
        Intrinsics.checkNotNullParameter(accountSerializer, "accountSerializer");
        this.accountsBackupFile = accountsBackupFile;
        this.accountSerializer = accountSerializer;
    }

    /**
     * Callers can't tell a missing, unreadable or malformed backup from an empty one, because all
     * of these come back as an empty list.
     */
    public final synchronized List loadAccounts() {
        try {
            final byte[] fully = this.accountsBackupFile.readFully();
            Intrinsics.checkNotNullExpressionValue(fully, "accountsBackupFile.readFully()");
            final String json = new String(fully, StandardCharsets.UTF_8);
            final AccountSerializer serializer = this.accountSerializer;
            // The token supplies the generic list type, which a raw List class can't carry to the
            // parser.
            final Type type = new AccountSerializerBackupJsonToAccountsToken().getType();
            final List backupJsonToAccounts = (List) serializer.jsonParser.fromJson(json, type);
            // A Gson-style fromJson gives null for empty input, so an empty file ends here as an
            // empty list.
            if (backupJsonToAccounts == null) {
                return Collections.emptyList();
            }
            return backupJsonToAccounts;
        }
        catch (Exception ex) {
            // Only IOException and JsonParseException are logged and absorbed. Any other exception is rethrown
            // unchanged.
            if (ex instanceof IOException || ex instanceof JsonParseException) {
                Analytics.logError();
                return Collections.emptyList();
            }
            // rethrow only returns a RuntimeException type so that this line compiles as a throw;
            // it always throws.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
