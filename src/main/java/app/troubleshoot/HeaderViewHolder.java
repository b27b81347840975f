/*
 * Holds the header row's view binding so the adapter can set its subtitle and illustration when it
 * binds position 0.
 */
package app.troubleshoot;

import app.ui.binding.TroubleshootHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TroubleshootHeaderBinding binding;

    public HeaderViewHolder(TroubleshootHeaderBinding troubleshootHeaderBinding) {
        super(troubleshootHeaderBinding.rootView);
        this.binding = troubleshootHeaderBinding;
    }
}
