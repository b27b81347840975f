package app.analytics2;

import android.content.Context;
import android.content.DialogInterface;

import dialogs.AlertDialogBuilder;

/**
 * Wraps button listeners in DialogClickListener so each click sends the owner's event before the
 * caller's listener runs.
 */
public final class AlertBuilder extends AlertDialogBuilder {
    public final BaseDialogFragment owner;

    public AlertBuilder(BaseDialogFragment baseDialogFragment, Context context) {
        super(context);
        this.owner = baseDialogFragment;
    }

    @Override
    public final AlertDialogBuilder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    @Override
    public final void setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        // Kind 2 takes its event name from owner.tag.
        super.setNegativeButton(i, new DialogClickListener(this.owner, onClickListener, 2));
    }

    @Override
    public final void setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        // Kind 3 falls to the default branch and reads owner.argument.
        super.setPositiveButton(i, new DialogClickListener(this.owner, onClickListener, 3));
    }

    @Override
    public final void setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        super.setNegativeButton((CharSequence) null, new DialogClickListener(this.owner, (DialogInterface.OnClickListener) null, 1));
    }
}
