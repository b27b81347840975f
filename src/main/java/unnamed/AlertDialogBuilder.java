/*
 * Dialog builder that swaps each button listener for an object tied to the shared DialogHolder
 * before handing it to the base builder. Positive and negative listeners are wrapped in
 * WrappedClickListener with codes 1 and 0. The neutral button instead gets a DialogClickHandler
 * built from the holder and code 8.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogBuilder extends BaseAlertDialogBuilder {
    public final DialogHolder holder;

    public AlertDialogBuilder(DialogHolder dialogHolder, Context context) {
        super(context);
        this.holder = dialogHolder;
    }

    @Override
    public final void setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        // Code 1 marks the positive button's wrapper; the negative wrapper below uses 0.
        super.setPositiveButton(i, new WrappedClickListener(this.holder, onClickListener, 1));
    }

    @Override
    public final void setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        super.setNegativeButton(i, new WrappedClickListener(this.holder, onClickListener, 0));
    }

    @Override
    public final void setNeutralButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        super.setNeutralButton(null, new DialogClickHandler(this.holder, 8));
    }
}
