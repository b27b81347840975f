/*
 * An error-state variant that names string resources for a screen's title and description, with
 * two shared instances for network failures.
 */
package app.restore;

import com.welsarix.duomobile.R;

public final class BackupRestoreErrorState extends ErrorState {
  /**
   * The constructor takes the description first and then the title, and both shared instances pass
   * their resources in that order.
   */
  public static final BackupRestoreErrorState genericNetworkError = new BackupRestoreErrorState(
      R.string.backup_restore_generic_network_error_description,
      R.string.backup_restore_generic_network_error_title);
  public static final BackupRestoreErrorState noNetworkError = new BackupRestoreErrorState(
      R.string.backup_restore_no_network_error_description,
      R.string.backup_restore_no_network_error_title);

  public BackupRestoreErrorState(int description, int title) {
    super(description, title);
  }
}
