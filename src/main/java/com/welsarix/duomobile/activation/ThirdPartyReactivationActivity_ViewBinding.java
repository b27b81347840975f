/*
 * Wires ThirdPartyReactivationActivity's views by hand by filling the automatic reconnect section
 * and button fields. It gives the button a click handler that launches the restore flow for the
 * backup held by the view model. When no backup is held, the handler reports an error instead.
 */
package com.welsarix.duomobile.activation;

import android.view.View;

import app.core.kit.backup.Backup;
import app.core.kit.exception.ExceptionManager;
import app.core.kit.exception.ExceptionProvider;
import app.core.kit.exception.model.ErrorCode;
import app.core.kit.exception.model.ReportableException;
import app.core.mobile.activation.ThirdPartyReactivationViewModel;
import app.core.mobile.restore.RestoreActivityLauncher;
import app.core.mobile.selection.BackupSelection;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

import g0.b.b;

public class ThirdPartyReactivationActivity_ViewBinding implements Unbinder {
    public ThirdPartyReactivationActivity_ViewBinding(final ThirdPartyReactivationActivity target, View source) {
        ReactivationHeaderView header = (ReactivationHeaderView) source.findViewById(R.id.third_party_reactivation_account_header);
        target.automaticReconnectView = source.findViewById(R.id.automatic_reconnect_section);
        target.automaticReconnectButton = source.findViewById(R.id.automatic_reconnect_button);
        target.automaticReconnectButton.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                // The view model is read on each click, not when binding, because binding runs in
                // onCreate before viewModel is assigned.
                ThirdPartyReactivationViewModel vm = target.viewModel;
                Backup backup = vm.backup;
                // With no backup, the error is reported and logged and the click ends without
                // launching anything.
                if (backup == null) {
                    ExceptionManager handler = ExceptionProvider.exceptionManager;
                    if (handler == null) {
                        // Reaching here without an exception manager ends the click with this
                        // exception rather than silently skipping the report.
                        throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
                    }
                    handler.report(new ReportableException(ErrorCode.MISSING_BACKUP_ON_RECONNECT_NOW, null));
                    p0.a.a.b("Cannot start activity for result since there is no attached backup.");
                    return;
                }
                // The backup is recorded in BackupSelection before the restore launcher runs, and
                // that order is kept.
                BackupSelection.select(backup);
                RestoreActivityLauncher.INSTANCE.launch(target);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
