/*
 * Saves a map of values to Google Drive as one file found by its name, and looks such files up
 * again. Each method first gets a Drive client from driveClientProvider on the calling context,
 * then runs the blocking Drive request on the IO dispatcher. Content passes through the supplied
 * StringEncoder, is written with Java object serialization and is sent as
 * application/octet-stream. createOrUpdateBackup ties these together: it searches by name with
 * findFile, then either uploads a new file or overwrites the match through updateFile, and reports
 * a failure when no file ID comes back.
 */
package unnamed

import android.content.Context
import com.google.api.client.http.ByteArrayContent
import com.google.api.services.drive.model.File
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DriveBackupRepository(
    private val driveClientProvider: DriveAccountProvider
) : DriveBackupContract {
    private val cacheStore = CacheStoreImpl()
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * driveFileId becomes the new file's name while Drive assigns the ID, and setFields("id")
     * limits the returned File to that ID.
     */
    suspend fun uploadBackup(encoder: StringEncoder, context: Context, driveFileId: String, contentById: Map<String, Any?>): File? {
        val driveClient = driveClientProvider.fetchAccount(context)

        return withContext(dispatcher) {
            val googleDriveFile = File()
            googleDriveFile.name = driveFileId

            val contentStream = ByteArrayOutputStream()
            // use closes the stream before toByteArray runs, which flushes ObjectOutputStream's
            // buffered data; reading the bytes earlier could give truncated content.
            ObjectOutputStream(contentStream).use { oos -> oos.writeObject(encoder.encode(contentById)) }
            val byteArrayContent = ByteArrayContent("application/octet-stream", contentStream.toByteArray())

            driveClient
                .files()
                .create(googleDriveFile, byteArrayContent)
                .setFields("id")
                .execute()
        }
    }

    /**
     * Returns Unit on success and null when the create or update gives back no file ID; exceptions
     * thrown by the Drive requests are not caught here and reach the caller.
     */
    suspend fun createOrUpdateBackup(encoder: StringEncoder, context: Context, driveFileId: String, contentById: Map<String, Any?>): Unit? {
        val existingFile = findFile(context, driveFileId)

        // A match without an ID counts as absent, so a new file is created instead of updating.
        val result = if (existingFile?.id == null) {
            CiStaticFacade.resume()
            uploadBackup(encoder, context, driveFileId, contentById)
        } else {
            CiStaticFacade.resume()
            updateFile(encoder, context, driveFileId, contentById)
        }

        // The log message is chosen by checking existingFile again, which tells which branch ran.
        if (result == null || result.id == null) {
            if (existingFile?.id != null) {
                CiStaticFacade.flush()
                Logger2.report("DRIVE-REST: Could not overwrite backup file for updating.")
            } else {
                CiStaticFacade.flush()
                Logger2.report("DRIVE-REST: Could not create backup file.")
            }
            return null
        }
        return Unit
    }

    suspend fun trashFile(context: Context, driveFileId: String) {
        val driveClient = driveClientProvider.fetchAccount(context)

        withContext(dispatcher) {
            // driveFileId is passed here as the Drive file ID, unlike the name-based methods.
            driveClient.files().delete(driveFileId).execute()
        }
    }

    /**
     * Creates a named file with metadata only and no content.
     */
    suspend fun createFile(context: Context, driveFileId: String): File? {
        val driveClient = driveClientProvider.fetchAccount(context)

        return withContext(dispatcher) {
            val googleDriveFile = File()
            googleDriveFile.name = driveFileId

            driveClient
                .files()
                .create(googleDriveFile)
                .setFields("id")
                .execute()
        }
    }

    /**
     * Returns the first non-trashed folder the client can see, with no name filter, or null when
     * there is none.
     */
    suspend fun ensureFolder(context: Context): File? {
        val driveClient = driveClientProvider.fetchAccount(context)

        return withContext(dispatcher) {
            driveClient
                .files()
                .list()
                .setQ("mimeType = 'application/vnd.google-apps.folder' and trashed = false")
                .execute()
                .files
                ?.firstOrNull()
        }
    }

    suspend fun findFile(context: Context, driveFileId: String): File? {
        val driveClient = driveClientProvider.fetchAccount(context)

        return withContext(dispatcher) {
            // Quotes and backslashes in the name are escaped for the Drive query syntax
            val fileQuery = "mimeType!='application/vnd.google-apps.folder' and trashed=false and name = '${
                driveFileId.replace("\\", "\\\\").replace("'", "\\'")
            }'"

            // When several files share the name, only the first one listed is returned.
            driveClient
                .files()
                .list()
                .setQ(fileQuery)
                .execute()
                .files
                ?.firstOrNull()
        }
    }

    suspend fun updateFile(encoder: StringEncoder, context: Context, driveFileId: String, content: Map<String, Any?>): File? {
        val driveClient = driveClientProvider.fetchAccount(context)

        return withContext(dispatcher) {
            // The lookup repeats findFile's query instead of taking its result; with no match the
            // update is skipped and null is returned.
            val fileQuery = "mimeType!='application/vnd.google-apps.folder' and trashed=false and name = '${
                driveFileId.replace("\\", "\\\\").replace("'", "\\'")
            }'"
            val driveId = driveClient
                .files()
                .list()
                .setQ(fileQuery)
                .execute()
                .files
                ?.firstOrNull()
                ?.id
                ?: return@withContext null

            // An empty metadata object leaves the file's name and other metadata unchanged, so
            // only the content is replaced.
            val updatedFile = File()

            val contentStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(contentStream)
            objectOutputStream.writeObject(encoder.encode(content))
            // close must come before toByteArray so the buffered serialized data reaches
            // contentStream.
            objectOutputStream.close()

            val byteArrayContent =
                ByteArrayContent("application/octet-stream", contentStream.toByteArray())

            driveClient
                .files()
                .update(driveId, updatedFile, byteArrayContent)
                .setFields("id")
                .execute()
        }
    }

    companion object {
        /**
         * True only for an HttpException whose error details include a storageQuotaExceeded
         * reason; any other throwable gives false.
         */
        fun isStorageQuotaExceeded(e: Throwable): Boolean {
            if (e !is HttpException) return false
            return e.details.errors.any { it.reason == "storageQuotaExceeded" }
        }
    }
}
