/*
 * Holds one status card row's binding together with the click listener the adapter calls when a
 * failing entry is tapped.
 */
package app.troubleshoot;

import androidx.cardview.widget.CardView;

import app.ui.binding.StatusCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int itemViewType = 0;
    public final StatusCardBinding binding;
    public final TroubleshootClickListener listener;

    public ItemViewHolder(StatusCardBinding statusCardBinding, TroubleshootClickListener troubleshootClickListener) {
        // The card is the binding root, so the whole card is the item view that RecyclerView
        // recycles.
        super((CardView) statusCardBinding.getRoot());
        this.binding = statusCardBinding;
        this.listener = troubleshootClickListener;
    }
}
