package app.troubleshoot;

import androidx.cardview.widget.CardView;

import app.ui.binding.StatusCardBinding;

import p4.t1_2;

/**
 * Holder for view type 2 rows. It keeps the listener handed over by the adapter's h, which is
 * null-checked there.
 */
public final class ItemViewHolder extends t1_2 {
    public static final int itemViewType = 0;
    public final StatusCardBinding binding;
    public final TroubleshootClickListener listener;

    public ItemViewHolder(StatusCardBinding statusCardBinding, TroubleshootClickListener troubleshootClickListener) {
        super((CardView) statusCardBinding.root);
        this.binding = statusCardBinding;
        this.listener = troubleshootClickListener;
    }
}
