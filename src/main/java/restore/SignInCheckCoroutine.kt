/*
 * Disconnects the backup, returning whatever disconnectBackup returns.
 */
package restore

internal suspend fun RestoreViewModel2.signInCheckCoroutine() = disconnectBackup()
