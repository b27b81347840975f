/*
 * Zero-argument callback that runs one fixed Drive backup action on DriveBackupManager, picked by
 * the index given at construction and using the Application as context. Index 0 deletes the
 * secret, account and settings backups, index 1 deletes only the secret backup, and any other
 * index reads the Drive backup and returns what it reads. An IOException from that read reaches
 * the caller undeclared.
 */
package pelrozo;

import android.app.Application;
import android.content.Context;

public final class ClearBackupsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction, so each instance always performs the same action: 0, 1, or anything
     * else.
     */
    public final int index;
    public final DriveBackupManager manager;
    public final Context context;

    public ClearBackupsAction(DriveBackupManager manager, Application application, int index) {
        super(0);
        this.index = index;
        this.manager = manager;
        this.context = application;
    }
    
    @Override
    public final Object invoke() {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final Context context = this.context;
        final DriveBackupManager manager = this.manager;
        final int index = this.index;
        // The inner switch tests the same index again, so outer case 0 reaches the three-file
        // delete and outer case 1 always lands in its inner default. Example: index 1 deletes
        // accounts_otp_secret_backup.json and leaves account_backup.json and settings_backup.json
        // in place.
        switch (index) {
            case 0: {
                switch (index) {
                    case 0: {
                        // The deletes run in this order, so an exception from one stops the ones
                        // after it.
                        manager.deleteBackup(context, "accounts_otp_secret_backup.json");
                        manager.deleteBackup(context, "account_backup.json");
                        manager.deleteBackup(context, "settings_backup.json");
                        break;
                    }
                    default: {
                        manager.deleteBackup(context, "accounts_otp_secret_backup.json");
                        break;
                    }
                }
                return unit;
            }
            case 1: {
                switch (index) {
                    case 0: {
                        manager.deleteBackup(context, "accounts_otp_secret_backup.json");
                        manager.deleteBackup(context, "account_backup.json");
                        manager.deleteBackup(context, "settings_backup.json");
                        break;
                    }
                    default: {
                        manager.deleteBackup(context, "accounts_otp_secret_backup.json");
                        break;
                    }
                }
                return unit;
            }
            default: {
                // Only this branch returns the read result. The delete branches return kotlin.Unit.INSTANCE.
                try {
                    return manager.readDriveBackup(context);
                } catch (java.io.IOException e) {
                    // sneakyThrow never returns normally; the throw keyword only marks that this
                    // branch ends, and the caller receives the original IOException itself.
                    throw sneakyThrow(e);
                }
            }
        }
    }

    // Rethrows the checked exception without declaring it, as the Kotlin callers expect
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
