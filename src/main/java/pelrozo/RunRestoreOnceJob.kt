/*
 * Asks the drive backup manager to restore using the manager's restore options.
 */
package pelrozo

internal class RunRestoreOnceJob(
  private val manager: RestoreRemoteOperationsClient,
) {
  suspend operator fun invoke() {
      manager.driveBackupManager.restore(manager.restoreOptions)
  }
}
