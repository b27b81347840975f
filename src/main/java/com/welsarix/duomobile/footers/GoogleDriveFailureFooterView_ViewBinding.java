/*
 * Handles the two buttons of GoogleDriveFailureFooterView. "Fix later" shows a confirmation dialog
 * whose dismissal goes to DriveLaterDismissListener. "Enable now" acts on the view model's current
 * Drive auth status: it resolves a failure, and for a success it reports and dismisses the footer.
 */
package com.welsarix.duomobile.footers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.core.kit.LocalBroadcaster;
import app.core.kit.exception.ExceptionManager;
import app.core.kit.exception.ExceptionProvider;
import app.core.kit.exception.model.ErrorCode;
import app.core.kit.exception.model.ReportableException;
import app.core.mobile.footer.DriveFailureFooterViewModel;
import app.core.mobile.footer.DriveLaterDismissListener;
import app.core.mobile.restore.DriveAuthFailure;
import app.core.mobile.restore.DriveAuthStatus;
import app.core.mobile.restore.DriveAuthSuccess;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.dialogs.DuoCustomDialog;

import g0.b.b;

public class GoogleDriveFailureFooterView_ViewBinding implements Unbinder {
    public GoogleDriveFailureFooterView_ViewBinding(final GoogleDriveFailureFooterView target,
                                                    View source) {
        source.findViewById(R.id.google_drive_failure_fix_later_button)
                .setOnClickListener(new b() {
                    @Override
                    public void a(View p0) {
                        DriveFailureFooterViewModel viewModel = target.viewModel;
                        Context context = target.context;
                        Dialog dialog = new DuoCustomDialog(context, R.layout.duo_restore_later_dialog);
                        // The listener is given the view model rather than the view, so it runs on
                        // any dismissal of the dialog.
                        dialog.setOnDismissListener(new DriveLaterDismissListener(viewModel));
                        dialog.show();
                    }
                });
        source.findViewById(R.id.google_drive_failure_enable_now_button)
                .setOnClickListener(new b() {
                    @Override
                    public void a(View p0) {
                        DriveFailureFooterViewModel viewModel = target.viewModel;
                        // This cast cannot fail, because the footer's constructor refuses any
                        // context that is not an Activity.
                        Activity parentActivity = (Activity) target.context;
                        DriveAuthStatus status = viewModel.driveAuthStatus;
                        // A success status means the footer should not be shown, so this branch
                        // only reports the error and broadcasts a dismissal.
                        if (status instanceof DriveAuthSuccess) {
                            // The footer should not have been visible; report it and dismiss it
                            ReportableException exception = new ReportableException(
                                    ErrorCode.DRIVE_FAILURE_VIEW_INCORRECTLY_DISPLAYED, null);
                            ExceptionManager manager = ExceptionProvider.exceptionManager;
                            // Unlike the reactivation screen's binding, a missing exception
                            // manager only skips the report here, and the broadcast still goes
                            // out.
                            if (manager != null) {
                                manager.report(exception);
                            }
                            LocalBroadcaster.send(viewModel.contextHolder.context,
                                    "com.welsarix.duomobile.DuoKitLocalBroadcaster.dismissedFooterView");
                        } else {
                            // Anything that is neither success nor failure, including a null
                            // status, throws; a failure is passed the parent activity to resolve.
                            if (!(status instanceof DriveAuthFailure)) {
                                throw new IllegalStateException("Unknown type of AuthStatusEvent");
                            }
                            ((DriveAuthFailure) status).resolve(parentActivity);
                        }
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
