/*
 * Builds alert dialogs whose positive and negative buttons send an analytics event through the
 * owning dialog fragment before running the caller's listener. Each of the four button setters
 * wraps the given listener in a DialogClickListener with its own kind. That kind decides whether a
 * click reads the owner's positive or negative event name.
 */
package app.analytics2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class AlertBuilder extends AlertDialog.Builder {
    /**
     * Shared by every wrapped listener. Event names are read from it when a button is clicked, not
     * when the button is set, so a later change to the owner's names still takes effect.
     */
    public final BaseDialogFragment owner;

    public AlertBuilder(BaseDialogFragment baseDialogFragment, Context context) {
        super(context);
        this.owner = baseDialogFragment;
    }

    /**
     * A null listener is still wrapped, so the click sends its event and only the forwarding step
     * is skipped.
     */
    @Override
    public final AlertDialog.Builder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        // Kind 0 takes its event name from owner.positiveEventName.
        return super.setPositiveButton(charSequence, new DialogClickListener(this.owner, onClickListener, 0));
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        // Kind 2 takes its event name from owner.negativeEventName.
        return super.setNegativeButton(i, new DialogClickListener(this.owner, onClickListener, 2));
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        // Kind 3 falls to the default branch and reads owner.positiveEventName.
        return super.setPositiveButton(i, new DialogClickListener(this.owner, onClickListener, 3));
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        // Kind 1 takes its event name from owner.negativeEventName.
        return super.setNegativeButton(charSequence, new DialogClickListener(this.owner, onClickListener, 1));
    }
}
