/*
 * A BackupOutcomeEvent subtype with a shared SUCCESS instance using outcome 1, labelled "success".
 */
package analytics.events;

public final class SuccessBackupOutcomeEvent extends BackupOutcomeEvent {
  public static final SuccessBackupOutcomeEvent SUCCESS = new SuccessBackupOutcomeEvent(1);

  public SuccessBackupOutcomeEvent(int outcome) {
    super(outcome);
  }
}
