/*
 * Builds an AlertDialog whose title, message, link-button label and link URL all come from
 * PushResponseArgs, read lazily from the fragment's arguments through NavArgsLazy. Each button
 * ends by dismissing the dialog. onDismiss then navigates to the push navigation destination, so
 * either button leads back there.
 */
package com.welsarix.duomobile.ui.push.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Reflection;

/**
 * Dialog for a push response error that cannot be recovered from. Its second button opens the
 * URL given in the arguments; dismissing it returns to the push navigation graph.
 */
public final class PushResponseUnrecoverableErrorDialogFragment extends DialogFragment {
    /**
     * Resolved on the first getArgs call. A fragment without arguments throws at that point,
     * inside onCreateDialog.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PushResponseArgs.class),
            new PushResponseUnrecoverableErrorDialogFragment$ArgumentsProvider(this));

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getArgs().title);
        builder.setMessage(getArgs().message);
        // OK only dismisses the dialog, which still triggers the navigation in onDismiss.
        builder.setPositiveButton(android.R.string.ok, PushResponseUnrecoverableErrorDialogFragment$DismissClickListener.INSTANCE);
        builder.setNegativeButton(getArgs().buttonTextId, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                // Needs the fragment to be attached when clicked, since requireContext throws
                // otherwise. The url from args is parsed and opened as is.
                PushResponseUnrecoverableErrorDialogFragment.this.requireContext().startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(PushResponseUnrecoverableErrorDialogFragment.this.getArgs().url))
                );
                // Dismissing after starting the viewer runs onDismiss, so the app also navigates
                // back to the push graph.
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigate(R.id.push_navigation, null);
    }

    public final PushResponseArgs getArgs() {
        return (PushResponseArgs) this.args.getValue();
    }
}
