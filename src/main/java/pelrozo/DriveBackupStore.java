/*
 * Stores, reads and removes named backup files in a Drive account's appDataFolder. Every operation
 * asks DriveManager for a Drive client, finds the file by name through DriveFileFinder, and then
 * works on that file's id, so a missing file shows up as a null id. writeBackup updates the file
 * it finds or creates a new one, adding the IS_DUO_BACKUP_FILE=YES property on both paths, and
 * turns storage-quota failures into a logged RestoreException. readCryptoParams checks the secret
 * backup's metadata before returning one of its properties, while readBackup downloads a file's
 * text. Failures are rethrown undeclared.
 */
package pelrozo;

import android.content.Context;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.AbstractInputStreamContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsLogger;
import analytics.errors.DevAnalyticsException;
import exceptions.ExceptionProvider;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class DriveBackupStore {
    /**
     * Source of an authorized Drive client. It is asked again on each operation, so the account is
     * chosen per call.
     */
    public final DriveManager driveManager;
    public final DriveFileFinder fileFinder;
    /**
     * Logger taken from ExceptionProvider.manager at construction and used on the quota paths; the
     * other failure paths re-read ExceptionProvider.manager instead.
     */
    public final AnalyticsLogger analytics;
    
    public DriveBackupStore(final DriveManager driveManager) {
        super();
        final DriveFileFinder driveFileFinder = new DriveFileFinder();
        // ExceptionProvider.manager must be set before construction. Otherwise construction fails
        // with IllegalStateException before driveManager is even checked for null.
        final AnalyticsLogger exceptionManager = ExceptionProvider.manager;
        if (exceptionManager != null) {
            Intrinsics.checkNotNullParameter(driveManager, "driveManager");
            this.driveManager = driveManager;
            this.fileFinder = driveFileFinder;
            this.analytics = exceptionManager;
            return;
        }
        else {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
    }
    
    /**
     * True only when t is a GoogleJsonResponseException whose error list holds an entry with reason
     * "storageQuotaExceeded". Any other type, or an empty list, gives false.
     */
    public static boolean isStorageQuotaExceeded(final Throwable t) {
        if (!(t instanceof GoogleJsonResponseException)) {
            return false;
        }
        // Null details give false as well.
        final GoogleJsonError details = ((GoogleJsonResponseException) t).getDetails();
        if (details == null) {
            return false;
        }
        final Iterable iterable = details.getErrors();
        Intrinsics.checkNotNullExpressionValue(iterable, "this.details.errors");
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return false;
        }
        final Iterator iterator = iterable.iterator();
        // Scans the entries in order and stops at the first matching reason; only the reason is
        // compared.
        do {
            final boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                return false;
            }
        } while (!Intrinsics.areEqual(((GoogleJsonError.ErrorInfo) iterator.next()).getReason(), "storageQuotaExceeded"));
        return true;
    }
    
    public final void writeBackup(final Context context, final AbstractInputStreamContent content, final String fileName, final Map metadata) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(metadata, "metadata");
            final DriveManager driveManager = this.driveManager;
            final Drive driveService = driveManager.getDriveService(context);
            final DriveFileFinder fileFinder = this.fileFinder;
            // This lookup by name, with an empty field set, decides the path: a found id means
            // update in place, and no id means create.
            final File existingFile = fileFinder.findAppDataFile(driveService, fileName, SetsKt.emptySet());
            final String existingId = existingFile != null ? existingFile.getId() : null;
            final AnalyticsLogger analytics = this.analytics;
            File writtenFile;
            if (existingId != null) {
                io.DebugLog.e();
                // The update path fetches a fresh client and looks the file up again. If the file
                // has vanished since the first lookup, checkNotNull throws NullPointerException,
                // which becomes IOException "File not found.".
                final Drive updateService = driveManager.getDriveService(context);
                String fileId;
                try {
                    final File file = fileFinder.findAppDataFile(updateService, fileName, SetsKt.emptySet());
                    Intrinsics.checkNotNull(file);
                    fileId = file.getId();
                }
                catch (NullPointerException ex) {
                    throw new IOException("File not found.");
                }
                // The marker pair comes first and metadata is added after it, so a metadata entry
                // keyed IS_DUO_BACKUP_FILE would replace YES. Example: metadata
                // {DUO_SECRET_BACKUP_CRYPTO_PARAMS=p} gives {IS_DUO_BACKUP_FILE=YES,
                // DUO_SECRET_BACKUP_CRYPTO_PARAMS=p}.
                final Map appProperties = MapsKt.plus(MapsKt.mapOf(new Pair("IS_DUO_BACKUP_FILE", "YES")), metadata);
                // An update sets only the MIME type and properties, leaving the file's name and
                // parent as they are.
                final File update = new File().setMimeType(content.getType()).setAppProperties(appProperties);
                try {
                    writtenFile = (File) updateService.files().update(fileId, update, content).execute();
                }
                catch (Throwable e) {
                    // A quota failure is logged through the construction-time logger and replaced
                    // by a RestoreException built with no cause. Any other failure is rethrown as
                    // it came.
                    if (isStorageQuotaExceeded(e)) {
                        ((AnalyticsLogger) analytics).logIssue(new DevAnalyticsException(DevAnalyticsIssue.STORAGE_QUOTA_EXCEEDED, e));
                        throw new RestoreException();
                    }
                    throw e;
                }
            }
            else {
                io.DebugLog.e();
                final Drive createService = driveManager.getDriveService(context);
                final Map appProperties = MapsKt.plus(MapsKt.mapOf(new Pair("IS_DUO_BACKUP_FILE", "YES")), metadata);
                try {
                    // A created file is placed under appDataFolder with the given name. Name and
                    // parent are set only on this path.
                    final File created = new File().setParents(java.util.Collections.singletonList("appDataFolder")).setMimeType(content.getType())
                            .setAppProperties(appProperties).setName(fileName);
                    writtenFile = (File) createService.files().create(created, content).execute();
                }
                catch (Throwable e) {
                    if (isStorageQuotaExceeded(e)) {
                        ((AnalyticsLogger) analytics).logIssue(new DevAnalyticsException(DevAnalyticsIssue.STORAGE_QUOTA_EXCEEDED, e));
                        throw new RestoreException();
                    }
                    throw e;
                }
            }
            // A write counts as done only when Drive answers with a file that has an id; a null
            // file or a missing id falls through to the error paths below.
            if (writtenFile != null && writtenFile.getId() != null) {
                return;
            }
            // existingId picks the message: non-null means the update failed, null means the
            // create failed. Logging is skipped when ExceptionProvider.manager is null, but the
            // IOException is thrown either way.
            if (existingId != null) {
                final DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_OVERWRITE_BACKUP_FILE);
                final AnalyticsLogger logger = ExceptionProvider.manager;
                if (logger != null) {
                    logger.logIssue(exception);
                }
                io.DebugLog.d();
                throw new IOException("DRIVE-REST: Could not overwrite backup file for updating.");
            }
            final DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_CREATE_BACKUP_FILE);
            final AnalyticsLogger logger = ExceptionProvider.manager;
            if (logger != null) {
                logger.logIssue(exception);
            }
            io.DebugLog.d();
            throw new IOException("DRIVE-REST: Could not create backup file.");
        }
        catch (Throwable thrown) {
            // Every failure, checked or not, leaves through sneakyThrow unchanged, so callers get
            // IOException and RestoreException without a throws clause.
            throw sneakyThrow(thrown);
        }
    }
    
    public final void deleteBackup(final Context context, final String fileName) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            final Drive driveService = this.driveManager.getDriveService(context);
            final File file = this.fileFinder.findAppDataFile(driveService, fileName, SetsKt.emptySet());
            final String id = file != null ? file.getId() : null;
            // A missing file is not an error: nothing is deleted and the call returns normally.
            if (id == null) {
                io.DebugLog.d();
            }
            else {
                driveService.files().delete(id).execute();
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public final String readCryptoParams(final Context context) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        final DriveManager driveManager = this.driveManager;
        final Drive driveService = driveManager.getDriveService(context);
        // Requests appProperties and mimeType, which the check below reads together with the name.
        final Set fields = SetsKt.setOf(new String[] { "appProperties", "mimeType" });
        final DriveFileFinder driveFileFinder = this.fileFinder;
        // Crypto parameters are read only from the metadata of accounts_otp_secret_backup.json.
        final File file = driveFileFinder.findAppDataFile(driveService, "accounts_otp_secret_backup.json", fields);
        if (file == null) {
            io.DebugLog.d();
            return null;
        }
        // The file is rejected unless all of these hold: its name is account_backup.json or
        // accounts_otp_secret_backup.json, appProperties has IS_DUO_BACKUP_FILE=YES, and its MIME
        // type is application/json. A rejected file is logged as TPR_INCORRECT_FILE_METADATA and
        // gives null, the same as a missing file, so the return value cannot tell the two cases
        // apart.
        if (file.getName() == null || (!Intrinsics.areEqual(file.getName(), "account_backup.json") && !Intrinsics.areEqual(file.getName(), "accounts_otp_secret_backup.json")) || file.getAppProperties() == null || !Intrinsics.areEqual(file.getAppProperties().get("IS_DUO_BACKUP_FILE"), "YES") || file.getMimeType() == null || !Intrinsics.areEqual(file.getMimeType(), "application/json")) {
            io.DebugLog.d();
            final DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_INCORRECT_FILE_METADATA);
            final AnalyticsLogger logger = ExceptionProvider.manager;
            if (logger != null) {
                logger.logIssue(exception);
            }
            return null;
        }
        // Null when this property is absent, even though the metadata passed the check.
        return (String) file.getAppProperties().get("DUO_SECRET_BACKUP_CRYPTO_PARAMS");
    }
    
    public final String readBackup(final Context context, final String fileName) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            final Drive driveService = this.driveManager.getDriveService(context);
            final File file = this.fileFinder.findAppDataFile(driveService, fileName, SetsKt.emptySet());
            final String id = file != null ? file.getId() : null;
            // A missing file gives null rather than an exception.
            if (id == null) {
                io.DebugLog.d(fileName);
                return null;
            }
            // The reader and the stream each go to CloseableKt.closeFinally in a finally block, together with any
            // caught failure, so this runs on both success and failure.
            final InputStream inputStream = driveService.files().get(id).executeMediaAsInputStream();
            Throwable streamFailure = null;
            try {
                Intrinsics.checkNotNullExpressionValue(inputStream, "inputStream");
                final InputStreamReader streamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
                // An InputStreamReader is never a BufferedReader, so this always wraps it in a
                // BufferedReader with an 8192-character buffer.
                final BufferedReader reader = ((Object) streamReader instanceof BufferedReader)
                        ? (BufferedReader) (Object) streamReader
                        : new BufferedReader(streamReader, 8192);
                Throwable readFailure = null;
                try {
                    // Reads the whole content as UTF-8 into one string.
                    return TextStreamsKt.readText(reader);
                }
                catch (Throwable e) {
                    readFailure = e;
                    throw e;
                }
                finally {
                    CloseableKt.closeFinally(reader, readFailure);
                }
            }
            catch (Throwable e) {
                streamFailure = e;
                throw e;
            }
            finally {
                CloseableKt.closeFinally(inputStream, streamFailure);
            }
        }
        catch (Throwable thrown) {
            // Lookup, download and read failures reach the caller unchanged, whether checked or
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin callers expect
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
