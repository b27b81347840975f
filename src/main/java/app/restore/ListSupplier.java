/*
 * A single Function0 class that builds each of BackupComponent's five lazy values, chosen by id:
 * ids 0 and 2 make participant lists, 1 makes a Gson, 3 makes a Settings2, and any other id makes
 * a BackupStatus. It reads its inputs from the component's delegate. The exception is the
 * BackupStatus branch, which takes its three settings from component.getSettings and so forces the
 * id 3 value to be built first if it was not already.
 */
package app.restore;

import pelrozo.BackupFileAccess;
import pelrozo.SuspendableOperation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.account.adapter.ValueAdapter;
import app.prefs.RestorableSettingState;
import app.prefs.Settings2;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class ListSupplier extends Lambda implements Function0 {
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
          Gson gson = this.component.delegate.getGson();
          GsonBuilder builder = gson.newBuilder();
          // newBuilder keeps the delegate Gson's existing configuration, so the only change is the
          // added RestorableSettingState adapter.
          builder.registerTypeAdapter(RestorableSettingState.class, new ValueAdapter(2));
          return builder.create();
        }
      case 2:
        return buildList();
      case 3:
        return new Settings2(this.component.delegate.getSharedPreferences(), true);
      default:
        return new BackupStatus(this.component.delegate.getAutoRestoreFeature(), this.component.getSettings().lastBackupAttemptTime, this.component.getSettings().encryptedBackupAvailable, this.component.getSettings().lastSuccessfulBackupTime, this.component.delegate.getClock());
    }
  }

  /**
   * Any id other than 0 produces the restore list, so invoke must send only ids 0 and 2 here.
   */
  public final List buildList() {
    switch (this.id) {
      case 0:
        return kotlin.collections.CollectionsKt.listOf(new BackupFileAccess[]{this.component.delegate.getAccountsBackupRepository(), this.component.delegate.getPrivateKeyBackupStore(), this.component.delegate.getThirdPartySecretBackup(), this.component.delegate.getSettingsBackupHandler(), this.component.delegate.getReceiptBackup()});
      default:
        return kotlin.collections.CollectionsKt.listOf(new SuspendableOperation[]{this.component.delegate.getSecretBackupRestorer(), this.component.delegate.getPrivateKeyRestoreHandler()});
    }
  }
}
