/*
 * Contract for producing a backup file on request and for restoring one from a file descriptor;
 * ThirdPartySecretBackup implements it.
 */
package pelrozo;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.Continuation;

public interface BackupFileAccess {
  Object resolveFile(int bitFlags, Continuation continuation);
  boolean copyFromDescriptor(ParcelFileDescriptor data, long size, File targetFile) throws IOException;
}
