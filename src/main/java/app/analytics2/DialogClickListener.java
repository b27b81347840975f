/*
 * Wraps a dialog button listener so each click first sends an analytics event through the owning
 * fragment, then runs the original listener with the same dialog and button index. The kind given
 * at construction picks which of the owner's two event names is read. The name is read at click
 * time, so it reflects the owner's current value.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;


/**
 * Sends the owner's event for this button kind, then forwards the click to the delegate.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the event name: kinds 0 and default read owner.positiveEventName, and kinds 1 and 2 read
     * owner.negativeEventName.
     */
    public final int kind;
    public final BaseDialogFragment owner;
    /**
     * May be null; in that case a click only sends the event.
     */
    public final DialogInterface.OnClickListener delegate;

    public DialogClickListener(BaseDialogFragment baseDialogFragment, DialogInterface.OnClickListener onClickListener, int kind) {
        this.kind = kind;
        this.owner = baseDialogFragment;
        this.delegate = onClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // All four branches follow the same order: check the owner and the dialog for null, send
        // the event if the chosen name is set, then forward the click if a delegate exists.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // A null name skips the send but the delegate still runs, so a dialog without a
                // positive event name acts like a plain button.
                String str = this.owner.positiveEventName;
                if (str != null) {
                    // The event goes out before the delegate runs, so it is sent even if the
                    // delegate dismisses the dialog or throws.
                    this.owner.sendEvent(str);
                }
                DialogInterface.OnClickListener onClickListener = this.delegate;
                if (onClickListener != null) {
                    onClickListener.onClick(dialogInterface, which);
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                String str2 = this.owner.negativeEventName;
                if (str2 != null) {
                    this.owner.sendEvent(str2);
                }
                DialogInterface.OnClickListener onClickListener2 = this.delegate;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(dialogInterface, which);
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                String str3 = this.owner.negativeEventName;
                if (str3 != null) {
                    this.owner.sendEvent(str3);
                }
                DialogInterface.OnClickListener onClickListener3 = this.delegate;
                if (onClickListener3 != null) {
                    onClickListener3.onClick(dialogInterface, which);
                    break;
                }
                break;
            // Kind 3, which AlertBuilder uses for the resource-id positive button, lands here
            // along with any other unlisted kind.
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                String str4 = this.owner.positiveEventName;
                if (str4 != null) {
                    this.owner.sendEvent(str4);
                }
                DialogInterface.OnClickListener onClickListener4 = this.delegate;
                if (onClickListener4 != null) {
                    onClickListener4.onClick(dialogInterface, which);
                    break;
                }
                break;
        }
    }
}
