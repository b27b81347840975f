package pelrozo;

import android.util.AtomicFile;

import com.welsarix.duokit.restore.ThirdPartySecretRestoreHandler$run$Token;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.account.store.AccountStore;
import app.account.store.AccountStore2;
import app.device.di.BackupFactory;
import io.Analytics;

/**
 * Restores the third-party secret map from the backup file into account storage. The file is
 * deleted afterwards whether restoring worked or not.
 */
public final class SecretBackupRestorer implements SuspendableOperation {
  public final ak.a_2 fileProvider;
  public final pg.n_2 gson;
  public final AccountStore accountStorage;

  public SecretBackupRestorer(BackupFactory backupFactory, pg.n_2 gson, AccountStore2 iORestAccountStorage) {
    ah.g_2.G(iORestAccountStorage, "accountStorage");
    this.fileProvider = backupFactory;
    this.gson = gson;
    this.accountStorage = iORestAccountStorage;
  }

  @Override
  public Object restore(Continuation continuation) {
    AtomicFile atomicFile = null;
    try {
      // Every failure is logged and swallowed, so the caller always gets the same return value.
      try {
        atomicFile = (AtomicFile) this.fileProvider.invoke();
        byte[] bArr = atomicFile.readFully();
        ah.g_2.F(bArr, "thirdPartySecretBackupFile.readFully()");
        String str = new String(bArr, pm.a_2.a);
        // An empty file restores nothing and only logs a warning.
        if(str.length() > 0) {
          Object fromJson = this.gson.e(str, new ThirdPartySecretRestoreHandler$run$Token().getType());
          ah.g_2.F(fromJson, "gson.fromJson(json, Token().type)");
          Map map = (Map) fromJson;
          ((AccountStore2) this.accountStorage).restoreThirdPartySecrets(map);
        } else {
          Analytics.logWarning();
        }
      } catch(Throwable th) {
        Analytics.logError();
      }
      return pj.n_2.a;
    } finally {
      // This is null only when fileProvider itself threw, so there is no file to delete.
      if(atomicFile != null) {
        atomicFile.delete();
      }
    }
  }
}
