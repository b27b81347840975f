/*
 * Produces and restores the third-party secret backup through one AtomicFile, built lazily from
 * backupFactory and then cached. resolveFile, gated by the auto-restore feature, writes filtered
 * account data into that file and returns its base file, or returns null. copyFromDescriptor
 * accepts incoming data only when the destination path ends with the backup file's path relative
 * to secretFile. It then reads the descriptor fully into memory and writes the bytes atomically.
 */
package pelrozo;

import android.os.ParcelFileDescriptor;
import android.util.AtomicFile;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.account.store.AccountStore;
import app.account.store.AccountStore2;
import kotlin.jvm.functions.Function0;
import io.Analytics;

public final class ThirdPartySecretBackup implements BackupFileAccess {

  public final Lazy atomicFile;
  public final AutoRestoreFeature autoRestoreFeature;
  public final AccountStore accountStorage;
  public final File secretFile;
  public final BackupSettings restoreSettings;
  public final Function1 streamOpener;
  public final Function2 writer;

  public ThirdPartySecretBackup(AutoRestoreFeature autoRestoreFeature,
      AccountStore2 iORestAccountStorage, Function0 backupFactory, File file,
      BackupSettings backupSettings) {
    // The stream opener and the writer are fixed here rather than passed in:
    // DescriptorStreamOpener.INSTANCE and AtomicFileWriter.writerThree.
    final DescriptorStreamOpener messageBoxHandler = DescriptorStreamOpener.INSTANCE;
    final AtomicFileWriter notNullParameter = AtomicFileWriter.writerThree;
    Intrinsics.checkNotNullParameter(autoRestoreFeature, "autoRestoreFeature");
    Intrinsics.checkNotNullParameter(iORestAccountStorage, "accountStorage");
    Intrinsics.checkNotNullParameter(backupSettings, "restoreSettings");
    this.autoRestoreFeature = autoRestoreFeature;
    this.accountStorage = iORestAccountStorage;
    this.secretFile = file;
    this.restoreSettings = backupSettings;
    this.streamOpener = messageBoxHandler;
    this.writer = notNullParameter;
    // lazy defers calling backupFactory until the first getValue; every later call returns the
    // same AtomicFile.
    this.atomicFile = LazyKt.lazy(backupFactory);
  }

  @Override
  public Object resolveFile(int bitFlags, Continuation continuation) {
    // With auto-restore off, no file is produced, whatever the flags are.
    if(!this.autoRestoreFeature.shouldAutoRestore()) {
      Analytics.logMessage();
      return null;
    } else {
      AccountStore accountStore = this.accountStorage;
      Lazy lazyValue = this.atomicFile;
      // Bit 2 forces a backup; bit 1 asks for one only if the OTP secret setting is on. Example:
      // flags 2 or 3 write the file, flags 1 writes only when isOtpSecretEnabled is true, and
      // flags 0 returns null.
      if((bitFlags & 2) != 0) {
        ((AtomicFile) lazyValue.getValue()).getBaseFile().getAbsolutePath();
        Analytics.logMessage();
        AtomicFile atomicFile = ((AtomicFile) lazyValue.getValue());
        accountStore.writeFilteredAccounts(atomicFile);
        return ((AtomicFile) lazyValue.getValue()).getBaseFile();
      } else {
        BackupSettings backupSettings = this.restoreSettings;
        if(backupSettings.isOtpSecretEnabled() && (bitFlags & 1) != 0) {
          ((AtomicFile) lazyValue.getValue()).getBaseFile().getAbsolutePath();
          Analytics.logMessage();
          AtomicFile atomicFile2 = ((AtomicFile) lazyValue.getValue());
          accountStore.writeFilteredAccounts(atomicFile2);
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
    Intrinsics.checkNotNullParameter(parcelFileDescriptor, "data");
    Intrinsics.checkNotNullParameter(file, "destination");
    Lazy lazyValue = this.atomicFile;
    File baseFile = ((AtomicFile) lazyValue.getValue()).getBaseFile();
    File absoluteFile = baseFile.getAbsoluteFile();
    Intrinsics.checkNotNullExpressionValue(absoluteFile, "thirdPartySecretBackupFi\u2026lue.baseFile.absoluteFile");
    // relativeTo gives the backup file's path below secretFile; for example, secretFile/a/b.json
    // gives a/b.json. It throws IllegalArgumentException, outside any catch here, if the two paths
    // have different roots.
    File resolveWithin = FilesKt.relativeTo(absoluteFile, this.secretFile);
    // Only the expected backup file may be restored.
    if(!FilesKt.endsWith(file, resolveWithin)) {
      file.getAbsolutePath();
      resolveWithin.toString();
      Analytics.logMessage();
      return false;
    } else {
      byte[] bArr;
      Closeable closeable;
      try {
        // The size is cast to int, so a value above Integer.MAX_VALUE can turn negative; the
        // resulting exception is caught below and the method returns false.
        bArr = new byte[(int) j];
        Function1 function1 = this.streamOpener;
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Intrinsics.checkNotNullExpressionValue(fileDescriptor, "data.fileDescriptor");
        closeable = (Closeable) function1.invoke(fileDescriptor);
      } catch(Throwable th) {
        Analytics.logError();
        return false;
      }
      boolean copied = false;
      try {
        try {
          // readFully needs exactly size bytes. A shorter stream throws EOFException, which closes
          // the stream here; the error is then logged below and false is returned.
          new DataInputStream((FileInputStream) closeable).readFully(bArr);
        } catch(Throwable th) {
          CloseableKt.closeFinally(closeable, th);
          throw th;
        }
        CloseableKt.closeFinally(closeable, null);
        // copied becomes true once the bytes are read and the stream is closed, so a failure in
        // the write that follows is logged but the method still returns true.
        copied = true;
        this.writer.invoke(lazyValue.getValue(), bArr);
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
