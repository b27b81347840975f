package pelrozo;

import android.os.ParcelFileDescriptor;
import android.util.AtomicFile;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

import kotlin.coroutines.Continuation;

import app.account.store.AccountStore;
import app.account.store.AccountStore2;
import app.device.di.BackupFactory;
import io.Analytics;
import app.lambdas.ViewModelInitializer;

/**
 * Writes third-party OTP secrets to a single atomic backup file, and restores data only into that
 * file's path.
 */
public final class ThirdPartySecretBackup implements BackupFileAccess {

  public final pj.k_2 atomicFile;
  public final AutoRestoreFeature autoRestoreFeature;
  public final AccountStore accountStorage;
  public final File secretFile;
  public final BackupSettings restoreSettings;
  public final ak.k_2 streamOpener;
  public final ak.n_2 writer;

  public ThirdPartySecretBackup(AutoRestoreFeature autoRestoreFeature,
      AccountStore2 iORestAccountStorage, BackupFactory backupFactory, File file,
      BackupSettings backupSettings) {
    // The stream opener and writer are fixed instances, not constructor parameters, so callers
    // cannot replace them.
    final ErrorListener messageBoxHandler = ErrorListener.inputStreamOpener;
    final AtomicFileWriter notNullParameter = AtomicFileWriter.writerThree;
    ah.g_2.G(autoRestoreFeature, "autoRestoreFeature");
    ah.g_2.G(iORestAccountStorage, "accountStorage");
    ah.g_2.G(backupSettings, "restoreSettings");
    this.autoRestoreFeature = autoRestoreFeature;
    this.accountStorage = iORestAccountStorage;
    this.secretFile = file;
    this.restoreSettings = backupSettings;
    this.streamOpener = messageBoxHandler;
    this.writer = notNullParameter;
    // Built from backupFactory. Every use below reads it through getValue().
    this.atomicFile = new pj.k_2(
        new ViewModelInitializer(backupFactory, 6));
  }

  @Override
  public Object resolveFile(int bitFlags, Continuation continuation) {
    // With auto-restore off, nothing is written and null means no file.
    if(!this.autoRestoreFeature.shouldAutoRestore()) {
      Analytics.logMessage();
      return null;
    } else {
      AccountStore accountStore = this.accountStorage;
      pj.k_2 lazyValue = this.atomicFile;
      // Bit 2 writes the backup whatever the OTP-secret setting is.
      if((bitFlags & 2) != 0) {
        ((AtomicFile) lazyValue.getValue()).getBaseFile().getAbsolutePath();
        Analytics.logMessage();
        AtomicFile atomicFile = ((AtomicFile) lazyValue.getValue());
        ((AccountStore2) accountStore).writeThirdPartySecretBackup(atomicFile);
        return ((AtomicFile) lazyValue.getValue()).getBaseFile();
      } else {
        BackupSettings backupSettings = this.restoreSettings;
        // Otherwise bit 1 writes only while OTP secrets are enabled. For example, flags 1 with the
        // setting off returns null.
        if(backupSettings.isOtpSecretEnabled() && (bitFlags & 1) != 0) {
          ((AtomicFile) lazyValue.getValue()).getBaseFile().getAbsolutePath();
          Analytics.logMessage();
          AtomicFile atomicFile2 = ((AtomicFile) lazyValue.getValue());
          ((AccountStore2) accountStore).writeThirdPartySecretBackup(atomicFile2);
          return ((AtomicFile) lazyValue.getValue()).getBaseFile();
        } else {
          backupSettings.isOtpSecretEnabled();
          Analytics.logMessage();
          return null;
        }
      }
    }
  }

  @Override
  public boolean copyFromDescriptor(ParcelFileDescriptor parcelFileDescriptor, long j, File file) {
    ah.g_2.G(parcelFileDescriptor, "data");
    ah.g_2.G(file, "destination");
    pj.k_2 lazyValue = this.atomicFile;
    File baseFile = ((AtomicFile) lazyValue.getValue()).getBaseFile();
    File absoluteFile = baseFile.getAbsoluteFile();
    ah.g_2.F(absoluteFile, "thirdPartySecretBackupFi\u2026lue.baseFile.absoluteFile");
    File resolveWithin = dk.a_2.Y(absoluteFile, this.secretFile);
    // Only the expected backup file may be restored.
    if(!dk.a_2.Q(file, resolveWithin)) {
      file.getAbsolutePath();
      resolveWithin.toString();
      Analytics.logMessage();
      return false;
    } else {
      byte[] bArr;
      Closeable closeable;
      // A failure here, such as a negative size after the int cast, returns false before anything
      // is written.
      try {
        bArr = new byte[(int) j];
        ak.k_2 function1 = this.streamOpener;
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        ah.g_2.F(fileDescriptor, "data.fileDescriptor");
        // The opener's result is used as a FileInputStream below.
        closeable = (Closeable) function1.invoke(fileDescriptor);
      } catch(Throwable th) {
        Analytics.logError();
        return false;
      }
      boolean copied = false;
      try {
        try {
          ((FileInputStream) closeable).read(bArr);
        } catch(Throwable th) {
          og.a_2.w(closeable, th);
          throw th;
        }
        og.a_2.w(closeable, null);
        copied = true;
        this.writer.j(lazyValue.getValue(), bArr);
        ((AtomicFile) lazyValue.getValue()).getBaseFile().getAbsolutePath();
        Analytics.logMessage();
        return copied;
      } catch(Throwable th) {
        Analytics.logError();
        return copied;
      }
    }
  }
}
