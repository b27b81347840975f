package app.error;

import android.content.DialogInterface;

import com.welsarix.duomobile.ui.error.ErrorMessageDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two dialog buttons. The action chosen at construction decides whether
 * a click only dismisses or also opens a link.
 */
public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {

    // 0 dismisses the dialog, any other value opens the error's link.
    public final int action;
    public final ErrorMessageDialogFragment fragment;

    public ErrorDialogClickListener(ErrorMessageDialogFragment errorMessageDialogFragment, int action) {
        this.action = action;
        this.fragment = errorMessageDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        ErrorMessageDialogFragment obj = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(obj, "this$0");
                dialogInterface.dismiss();
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ExternalLaunchViewModel launchViewModel = obj.errorViewModelHolder.getValue();
                String linkAddress = obj.viewModel.getValue().linkAddress;
                // Throws if the arguments hold no link address, so only attach a non-zero action
                // to dialogs that have a link.
                Intrinsics.checkNotNull(linkAddress);
                launchViewModel.externalActivityLauncher.openUrl(linkAddress);
                dialogInterface.dismiss();
            }
        }
    }
}
