/*
 * Returns the log file's lines after any init job finishes, reading under the store's mutex so a
 * flush cannot append mid-read; null if the file is missing.
 */
package app.analytics2

import kotlinx.coroutines.sync.withLock
import java.io.FileReader

class ReadEntriesFromFile(
    private val store: FileLogger
) {
    suspend operator fun invoke(): List<String>? {
        store.initJob?.join()
        store.mutex.withLock {
            val file = store.logFile

            if (!file.exists()) {
                return null
            }

            val lines = ArrayList<String>()
            FileReader(file).use { reader -> reader.forEachLine { lines.add(it) } }
            return lines
        }
    }
}
