/*
 * Serves as a RecyclerView view holder whose item view is the root LinearLayout of an
 * AddAccountTypeBinding. It keeps that binding and an EventQueue so the holder's bind code can
 * reach both.
 */
package app.addaccount.scan;

import app.ui.binding.AddAccountTypeBinding;

public final class ScannerHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE;

    public final AddAccountTypeBinding binding;

    public final EventQueue eventQueue;

    static {
        DEFAULT_VALUE = 0;
    }

    public ScannerHolder(AddAccountTypeBinding addAccountTypeBinding, EventQueue eventQueue) {
        // RecyclerView.ViewHolder needs the item view in its constructor, so the binding's root is
        // passed before the fields are set.
        super(addAccountTypeBinding.getRootLinearLayout());
        this.binding = addAccountTypeBinding;
        this.eventQueue = eventQueue;
    }
}
