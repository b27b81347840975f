/*
 * Restores account states from a backup file. The file from fileProvider is read fully, decoded
 * with u61.a, parsed by serializer into a Map and applied to secretStore, after which restoreState
 * becomes TRUE. Any throwable while getting, reading, parsing or applying jumps to the failure
 * path, which calls at8.d and sets restoreState to FALSE.
 */
package unnamed;

import android.util.AtomicFile;

import com.welsarix.duokit.restore.ThirdPartySecretRestoreHandler$run$Token;

import java.util.Map;

public final class SecretRestoreRunner {
    public final e90 fileProvider;
    public final xy7 restoreState;
    public final AccountRepository secretStore;
    public final cp3 serializer;

    public SecretRestoreRunner(e90 fileProvider, cp3 serializer, AccountRepository secretStore, xy7 restoreState) {
        secretStore.getClass();
        restoreState.getClass();
        this.fileProvider = fileProvider;
        this.serializer = serializer;
        this.secretStore = secretStore;
        this.restoreState = restoreState;
    }

    public final void restore() {
        xy7 restoreState = this.restoreState;
        AtomicFile atomicFile = null;
        readFailed: {
            try {
                atomicFile = (AtomicFile) this.fileProvider.invoke();
            } catch (Throwable e) {
                break readFailed;
            }
            try {
                byte[] bytes = atomicFile.readFully();
                bytes.getClass();
                String str = new String(bytes, u61.a);
                // Empty content only triggers at8.b; restoreState is left unchanged and the file
                // is still deleted.
                if (str.length() > 0) {
                    Object parsed = this.serializer.e(str, new ThirdPartySecretRestoreHandler$run$Token().getType());
                    parsed.getClass();
                    this.secretStore.applyAccountStates((Map) parsed);
                    restoreState.setValue(Boolean.TRUE);
                } else {
                    at8.b();
                }
            } catch (Throwable e) {
                break readFailed;
            }
            atomicFile.delete();
            return;
        }
        // Reading or applying the backup failed: report it and drop the file.
        try {
            at8.d();
            restoreState.setValue(Boolean.FALSE);
        } finally {
            // atomicFile stays null when fileProvider itself threw, so there is nothing to delete.
            if (atomicFile != null) {
                atomicFile.delete();
            }
        }
    }
}
