package pelrozo;

import android.content.Context;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.google.api.client.googleapis.json.GoogleJsonError;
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

import app.analytics.AccountStorage;
import app.analytics.AnalyticsLogger;
import analytics.errors.DevAnalyticsException;
import vb.ViewBindings;

/**
 * Reads, writes and deletes backup files in Drive through the account that DriveManager picks.
 */
public final class DriveBackupStore implements AddAccountUiState {
    public final DriveManager driveManager;
    public final JsonValues fileFinder;
    public final AccountStorage analytics;
    
    public DriveBackupStore(final DriveManager driveManager) {
        super();
        final DriveFileFinder driveFileFinder = new DriveFileFinder();
        final AnalyticsLogger exceptionManager = ViewBindings.exceptionManager;
        // The analytics logger must be set before this is built. Otherwise construction fails at
        // once with IllegalStateException.
        if (exceptionManager != null) {
            ah.g_2.G(driveManager, "driveManager");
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
     * True only when t is a de.a_2 whose error list holds an entry with reason
     * "storageQuotaExceeded". Any other type, or an empty list, gives false.
     */
    public static boolean isStorageQuotaExceeded(final Throwable t) {
        if (!(t instanceof de.a_2)) {
            return false;
        }
        final Iterable iterable = ((de.a_2) t).b.getErrors();
        ah.g_2.F(iterable, "this.details.errors");
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return false;
        }
        final Iterator iterator = iterable.iterator();
        do {
            final boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                return false;
            }
        } while (!ah.g_2.o(((GoogleJsonError.ErrorInfo) iterator.next()).getReason(), "storageQuotaExceeded"));
        return true;
    }
    
    public final void writeBackup(final Context context, final ge.c_2 content, final String fileName, final Map metadata) {
        try {
            ah.g_2.G(context, "context");
            ah.g_2.G(metadata, "metadata");
            final DriveManager driveManager = this.driveManager;
            // Each getDriveService call below resolves the account again and saves its name again.
            final Drive driveService = driveManager.getDriveService(context);
            final JsonValues fileFinder = this.fileFinder;
            final File existingFile = ViewBindings.findFile(fileFinder, driveService, fileName);
            final String existingId = existingFile != null ? existingFile.getId() : null;
            final AccountStorage analytics = this.analytics;
            File writtenFile;
            // An existing file is overwritten by id. Otherwise a new file is created, so there is
            // one file per name.
            if (existingId != null) {
                io.a_2.e();
                final Drive updateService = driveManager.getDriveService(context);
                String fileId;
                try {
                    // The lookup repeats with the new service. If the file vanished in between,
                    // file.getId() throws NullPointerException, which is reported as IOException
                    // "File not found.".
                    final File file = ViewBindings.findFile(fileFinder, updateService, fileName);
                    ah.g_2.C(file);
                    fileId = file.getId();
                }
                catch (NullPointerException ex) {
                    throw new IOException("File not found.");
                }
                // Every write marks the file IS_DUO_BACKUP_FILE=YES along with the caller's
                // metadata. readCryptoParams rejects files without this marker.
                final LinkedHashMap appProperties = qj.c0_2.Q0(og.a_2.e0(new pj.g_2("IS_DUO_BACKUP_FILE", "YES")), metadata);
                final File update = new File().setMimeType(content.a).setAppProperties(appProperties);
                try {
                    writtenFile = (File) updateService.files().update(fileId, update, content).execute();
                }
                catch (Throwable e) {
                    // Quota failures are logged and turned into RestoreException so callers can
                    // tell full storage apart from other errors. Everything else is rethrown as
                    // is.
                    if (isStorageQuotaExceeded(e)) {
                        ((AnalyticsLogger) analytics).logIssue(new DevAnalyticsException(DevAnalyticsIssue.STORAGE_QUOTA_EXCEEDED, e, 4));
                        throw new RestoreException();
                    }
                    throw e;
                }
            }
            else {
                io.a_2.e();
                final Drive createService = driveManager.getDriveService(context);
                final LinkedHashMap appProperties = qj.c0_2.Q0(og.a_2.e0(new pj.g_2("IS_DUO_BACKUP_FILE", "YES")), metadata);
                try {
                    // New files go under appDataFolder with the given name.
                    final File created = new File().setParents(ah.g_2.Q0("appDataFolder")).setMimeType(content.a)
                            .setAppProperties(appProperties).setName(fileName);
                    writtenFile = (File) createService.files().create(created, content).execute();
                }
                catch (Throwable e) {
                    if (isStorageQuotaExceeded(e)) {
                        ((AnalyticsLogger) analytics).logIssue(new DevAnalyticsException(DevAnalyticsIssue.STORAGE_QUOTA_EXCEEDED, e, 4));
                        throw new RestoreException();
                    }
                    throw e;
                }
            }
            // A write counts as done only when Drive returns a file with an id. Otherwise it is
            // logged as either an overwrite or a create failure.
            if (writtenFile != null && writtenFile.getId() != null) {
                return;
            }
            if (existingId != null) {
                final DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_OVERWRITE_BACKUP_FILE, null, 6);
                final AnalyticsLogger logger = ViewBindings.exceptionManager;
                if (logger != null) {
                    logger.logIssue(exception);
                }
                io.a_2.c();
                throw new IOException("DRIVE-REST: Could not overwrite backup file for updating.");
            }
            final DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_CREATE_BACKUP_FILE, null, 6);
            final AnalyticsLogger logger = ViewBindings.exceptionManager;
            if (logger != null) {
                logger.logIssue(exception);
            }
            io.a_2.c();
            throw new IOException("DRIVE-REST: Could not create backup file.");
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public final void deleteBackup(final Context context, final String fileName) {
        try {
            ah.g_2.G(context, "context");
            final Drive driveService = this.driveManager.getDriveService(context);
            final File file = ViewBindings.findFile(this.fileFinder, driveService, fileName);
            final String id = file != null ? file.getId() : null;
            // A missing file means there is nothing to delete, and no error is raised.
            if (id == null) {
                io.a_2.c();
            }
            else {
                driveService.files().delete(id).execute();
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns the DUO_SECRET_BACKUP_CRYPTO_PARAMS property of the secret backup file. Returns null
     * when the file is missing or its metadata fails the checks below.
     */
    public final String readCryptoParams(final Context context) {
        ah.g_2.G(context, "context");
        final DriveManager driveManager = this.driveManager;
        final Drive driveService = driveManager.getDriveService(context);
        final Set fields = xb.g_2.I(new String[] { "appProperties", "mimeType" });
        final DriveFileFinder driveFileFinder = (DriveFileFinder) this.fileFinder;
        final File file = driveFileFinder.findAppDataFile(driveService, "accounts_otp_secret_backup.json", fields);
        if (file == null) {
            io.a_2.c();
            return null;
        }
        // The name must be one of the two backup names, the marker must be "YES", and the mime
        // type must be "application/json". Any mismatch is logged and gives null.
        if (file.getName() == null || (!ah.g_2.o(file.getName(), "account_backup.json") && !ah.g_2.o(file.getName(), "accounts_otp_secret_backup.json")) || file.getAppProperties() == null || !ah.g_2.o(file.getAppProperties().get("IS_DUO_BACKUP_FILE"), "YES") || file.getMimeType() == null || !ah.g_2.o(file.getMimeType(), "application/json")) {
            io.a_2.c();
            final DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_INCORRECT_FILE_METADATA, null, 6);
            final AnalyticsLogger logger = ViewBindings.exceptionManager;
            if (logger != null) {
                logger.logIssue(exception);
            }
            return null;
        }
        return (String) file.getAppProperties().get("DUO_SECRET_BACKUP_CRYPTO_PARAMS");
    }
    
    public final String readBackup(final Context context, final String fileName) {
        try {
            ah.g_2.G(context, "context");
            final Drive driveService = this.driveManager.getDriveService(context);
            final File file = ViewBindings.findFile(this.fileFinder, driveService, fileName);
            final String id = file != null ? file.getId() : null;
            // A missing file gives null rather than an exception.
            if (id == null) {
                io.a_2.c(fileName);
                return null;
            }
            // The reader and the stream each go to og.a_2.w in a finally block, together with any
            // caught failure, so this runs on both success and failure.
            final InputStream inputStream = driveService.files().get(id).executeMediaAsInputStream();
            Throwable streamFailure = null;
            try {
                ah.g_2.F(inputStream, "inputStream");
                final InputStreamReader streamReader = new InputStreamReader(inputStream, pm.a_2.a);
                // An InputStreamReader is never a BufferedReader, so this always wraps it with an
                // 8192-char buffer.
                final BufferedReader reader = ((Object) streamReader instanceof BufferedReader)
                        ? (BufferedReader) (Object) streamReader
                        : new BufferedReader(streamReader, 8192);
                Throwable readFailure = null;
                try {
                    return ao.g_2.P(reader);
                }
                catch (Throwable e) {
                    readFailure = e;
                    throw e;
                }
                finally {
                    og.a_2.w(reader, readFailure);
                }
            }
            catch (Throwable e) {
                streamFailure = e;
                throw e;
            }
            finally {
                og.a_2.w(inputStream, streamFailure);
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin callers expect
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
