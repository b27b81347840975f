/*
 * Writes the restorable settings as a JSON list into an atomic backup file and, on restore, reads
 * that file's bytes from a descriptor and writes each entry back into shared preferences.
 * resolveFile produces the file when auto restore is enabled, and copyFromDescriptor handles only
 * the destination that matches that file's path under backupRoot. Both use one AtomicFile,
 * obtained lazily from fileDescriptorProvider.
 */
package pelrozo

import android.content.SharedPreferences
import android.os.ParcelFileDescriptor
import android.util.AtomicFile
import androidx.core.util.writeBytes
import app.prefs.RestorableSetting
import app.prefs.RestorableSettingState
import app.prefs.ValueType
import app.prefs.Settings2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.Logger
import java.io.DataInputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream

/**
 * Backs up settings file by writing to an internal file on disk and reads it back out when restoring.
 */
internal class SettingsBackupHandler(
  private val autoRestoreFeature: AutoRestoreFeature,
  private val settings: Settings2,
  private val backupRoot: File,
  private val fileDescriptorProvider: () -> Any?,
  private val gson: Gson,
  private val sharedPreferences: SharedPreferences,
) : BackupFileAccess {
  private val fileInputReader: (FileDescriptor) -> FileInputStream = ::FileInputStream
  private val fileOutputWriter: (AtomicFile, ByteArray) -> Unit = AtomicFile::writeBytes
  private val settingsBackupFileLazy by lazy { fileDescriptorProvider() as AtomicFile }

  /**
   * fileId is not used, and with auto restore off no file is offered.
   */
  override suspend fun resolveFile(fileId: Int): File? {
    if (!autoRestoreFeature.shouldAutoRestore()) {
      return null
    }

    // Reads every declared field of Settings2 from settings, keeps the RestorableSetting values
    // and their non-null states, and serialises that list with Gson.
    val settingsJson =
      Settings2::class.java.declaredFields
        .map { it.get(settings) }
        .filterIsInstance<RestorableSetting>()
        .mapNotNull { it.toRestorableState() }
        .let { gson.toJson(it) }

    // writeBytes replaces the file contents atomically, so an interrupted write leaves the earlier
    // contents in place.
    fileOutputWriter(settingsBackupFileLazy, settingsJson.toByteArray())

    return settingsBackupFileLazy.baseFile
  }

  override fun copyFromDescriptor(data: ParcelFileDescriptor, length: Long, destination: File): Boolean {
    // For example, backupRoot /r and file /r/prefs/s.json give prefs/s.json, and a destination
    // ending in those path components is taken as the settings file.
    val filePromise = settingsBackupFileLazy.baseFile.absoluteFile.relativeTo(backupRoot)
    val isSettingsCopied = destination.endsWith(filePromise)
    if (isSettingsCopied) {
      var isCopied = false
      try {
        val settingsBytes = ByteArray(length.toInt())
        DataInputStream(fileInputReader(data.fileDescriptor)).use { settingsInput -> settingsInput.readFully(settingsBytes) }
        // This is set once the bytes are read, so a parse or preference failure below is logged
        // but the method still returns true.
        isCopied = true
        restoreSettingsToSharedPreferences(String(settingsBytes, Charsets.UTF_8))
      } catch (fileException: Throwable) {
        Logger.error()
      }
      return isCopied
    } else {
      destination.absolutePath
      filePromise.toString()
      Logger.info()
      return false
    }
  }

  private fun restoreSettingsToSharedPreferences(settingsJson: String) {
    // The local subclass keeps the generic list type for Gson.
    class Token : TypeToken<List<RestorableSettingState>>()

    val restorableSettings: List<RestorableSettingState> = gson.fromJson(settingsJson, Token().type)
    val editor = sharedPreferences.edit()
    for (restorableSetting in restorableSettings) {
      when (restorableSetting.type) {
        ValueType.BOOLEAN -> editor.putBoolean(restorableSetting.key, restorableSetting.value as Boolean)
        ValueType.STRING -> editor.putString(restorableSetting.key, restorableSetting.value as String)
        ValueType.LONG -> editor.putLong(restorableSetting.key, restorableSetting.value as Long)
        ValueType.INT -> editor.putInt(restorableSetting.key, restorableSetting.value as Int)
      }
    }
    // commit writes all entries together and synchronously.
    editor.commit()
  }
}
