package app.restore;

import pelrozo.BackupParticipant;
import pelrozo.RestoreParticipant;

import ah.g_2;

import ak.a_2;

import app.account.adapter.ValueAdapter;
import app.prefs.RestorableSettingState;
import app.prefs.Settings2;

import bk.l_2;

import java.util.List;

import pg.n_2;
import pg.o_2;

/**
 * The id picks what is built: 0 backup participants, 1 Gson, 2 restore participants, 3 Settings2,
 * anything else BackupStatus.
 */
public final class ListSupplier extends l_2 implements a_2 {
  public final int id;
  public final BackupComponent component;

  public ListSupplier(BackupComponent backupComponent, int id) {
    super(0);
    this.id = id;
    this.component = backupComponent;
  }

  @Override
  public final Object invoke() {
    switch (this.id) {
      case 0:
        return buildList();
      case 1:
        {
          n_2 gson = this.component.delegate.getGson();
          o_2 builder = new o_2(gson);
          // Registers an adapter so RestorableSettingState values serialize through this Gson, not
          // the delegate's.
          builder.b(new ValueAdapter(2), RestorableSettingState.class);
          return builder.a();
        }
      case 2:
        return buildList();
      case 3:
        return new Settings2(this.component.delegate.getSharedPreferences(), true);
      default:
        return new BackupStatus(this.component.delegate.getBackupHelper(), this.component.getSecureStore().lastBackupAttemptTime, this.component.getSecureStore().encryptedBackupAvailable, this.component.getSecureStore().lastSuccessfulBackupTime, this.component.delegate.getTelemetry());
    }
  }

  /**
   * Only id 0 gives backup participants. Every other id, including 2, falls to the restore list,
   * in the listed order.
   */
  public final List buildList() {
    switch (this.id) {
      case 0:
        return g_2.R0(new BackupParticipant[]{this.component.delegate.getVaultStore(), this.component.delegate.getHttpClient(), this.component.delegate.getDeviceState(), this.component.delegate.getNetworkConfig(), this.component.delegate.getReceiptBackup()});
      default:
        return g_2.R0(new RestoreParticipant[]{this.component.delegate.getTokenStore(), this.component.delegate.getLockState()});
    }
  }
}
