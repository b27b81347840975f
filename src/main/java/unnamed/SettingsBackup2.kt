/*
 * Backs up settings as a serialized list in an atomic file and restores them from a file
 * descriptor into SharedPreferences. createBackup writes the current setting states and returns
 * the base file. restoreFromDescriptor checks the target path, reads the bytes and passes them as
 * text to restoreSettings. That method writes only the settings that still exist with the same key
 * and type.
 */
package unnamed

import android.content.SharedPreferences
import android.os.ParcelFileDescriptor
import com.google.gson.reflect.TypeToken
import java.io.File

class SettingsBackup2(
    private val backupSource: AutoRestorePolicy,
    private val settingsSource: SettingsSource,
    private val backupFile: File,
    private val fileStore: FileStore,
    private val serializer: Serializer,
    private val preferences: SharedPreferences,
    private val fileReader: BlockingReader
) : BackupOperations {

    private val fileWriter = CheckupItemCache(8)

    /**
     * Read from fileStore only on first access; createBackup and restoreFromDescriptor share the
     * same instance.
     */
    private val atomicFile = LazyValue { fileStore.atomicFile }

    override suspend fun createBackup(flags: Int): BackupSource? {
        // Returns null without touching the file when the policy is disabled; null setting states
        // are left out of the backup.
        return if (backupSource.isEnabled.not()) null else {
            val settings = settingsSource.snapshot()
                .map { it.state }
                .mapNotNull { it }
            val settingsJson = serializer.serialize(settings)
            fileWriter.invoke(atomicFile.value, settingsJson.toByteArray())
            BackupSource(
                atomicFile.value.baseFile!!, true
            )
        }
    }

    override suspend fun restoreFromDescriptor(
        descriptor: ParcelFileDescriptor,
        size: Long,
        storeFile: File,
    ): Boolean {
        // A restore is accepted only when storeFile is the allowed file or lies beneath it;
        // anything else is reported and rejected with false.
        val allowedFile = atomicFile.value.baseFile.absoluteFile.resolveAgainst(backupFile)
        if (!storeFile.isSameOrChild(allowedFile)) {
            ErrorCheckers.reportBackupRestoreFailure()
            return false
        }
        // set once the file has been read, so a failing restore still reports true
        var restored = false
        try {
            val bytes = fileReader.read(descriptor.fileDescriptor, size.toInt())
            restored = true
            restoreSettings(FileUtils.toText(bytes))
        } catch (e: Throwable) {
            // Any read, decode or restore failure is reported here instead of propagating.
            ErrorCheckers.reportExportFailure()
        }
        return restored
    }

    private fun restoreSettings(jsonString: String) {
        val type = object : TypeToken<List<RestorableSettingState>>() {}.type
        @Suppress("UNCHECKED_CAST") val backedUpSettings =
            serializer.deserialize(jsonString, type) as List<RestorableSettingState>
        val currentSettings = settingsSource.snapshot().map { it.metadata }
            .mapNotNull { it }.toSet()
        // Example: a backed-up key stored as TypeBoolean is dropped if the current settings define
        // that key as TypeString or do not define it at all.
        val toRestore = backedUpSettings.filter {
            currentSettings.contains(SettingMetadata(it.key, it.type))
        }

        preferences.edit().apply {
            toRestore.forEach { restorableSetting ->
                when (restorableSetting.type) {
                    SettingType.TypeBoolean -> putBoolean(
                        restorableSetting.key,
                        restorableSetting.value as Boolean
                    )
                    SettingType.TypeString -> putString(
                        restorableSetting.key,
                        restorableSetting.value as String
                    )
                    SettingType.TypeLong -> putLong(
                        restorableSetting.key,
                        restorableSetting.value as Long
                    )
                    SettingType.TypeInt -> putInt(
                        restorableSetting.key,
                        restorableSetting.value as Int
                    )
                }
            }
            // commit writes synchronously, so the values are stored before restoreFromDescriptor
            // returns.
            commit()
        }
    }
}
