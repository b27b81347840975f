/*
 * Wraps the header's view binding so the adapter can reach its image and text views; the binding's
 * root view becomes the holder's item view.
 */
package app.mitalin;

import app.ui.binding.TroubleshootHeaderBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TroubleshootHeaderBinding binding;

    public HeaderViewHolder(TroubleshootHeaderBinding troubleshootHeaderBinding) {
        super(troubleshootHeaderBinding.rootView);
        this.binding = troubleshootHeaderBinding;
    }
}
