/*
 * Applies a restored third-party secret backup and then discards the file. run reads the
 * AtomicFile from fileProvider as UTF-8 JSON, parses it with Gson into a Map and hands the map to
 * updateLogos; an empty file is only logged. Any failure is logged and swallowed. The file is
 * deleted whenever one was obtained, whether the restore worked or not.
 */
package pelrozo;

import kotlin.jvm.internal.Intrinsics;

import android.util.AtomicFile;

import com.welsarix.duokit.restore.ThirdPartySecretRestoreHandlerRunToken;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.account.store.AccountStore;
import app.account.store.AccountStore2;
import kotlin.jvm.functions.Function0;
import io.Analytics;

public final class SecretBackupRestorer implements SuspendableOperation {
  public final kotlin.jvm.functions.Function0 fileProvider;
  public final com.google.gson.Gson gson;
  public final AccountStore accountStorage;

  public SecretBackupRestorer(Function0 backupFactory, com.google.gson.Gson gson, AccountStore2 iORestAccountStorage) {
    Intrinsics.checkNotNullParameter(iORestAccountStorage, "accountStorage");
    this.fileProvider = backupFactory;
    this.gson = gson;
    this.accountStorage = iORestAccountStorage;
  }

  @Override
  public Object run(Continuation continuation) {
    AtomicFile atomicFile = null;
    try {
      try {
        atomicFile = (AtomicFile) this.fileProvider.invoke();
        byte[] bArr = atomicFile.readFully();
        Intrinsics.checkNotNullExpressionValue(bArr, "thirdPartySecretBackupFile.readFully()");
        String str = new String(bArr, kotlin.text.Charsets.UTF_8);
        // Example: a zero-byte file gives "", so parsing is skipped and a warning is logged; the
        // finally block still deletes the file.
        if(str.length() > 0) {
          Object fromJson = this.gson.fromJson(str, new ThirdPartySecretRestoreHandlerRunToken().getType());
          Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(json, Token().type)");
          Map map = (Map) fromJson;
          this.accountStorage.updateLogos(map);
        } else {
          Analytics.logWarning();
        }
      } catch(Throwable th) {
        Analytics.logError();
      }
      // Always returns Unit without suspending, whatever happened above.
      return kotlin.Unit.INSTANCE;
    } finally {
      if(atomicFile != null) {
        atomicFile.delete();
      }
    }
  }
}
