/*
 * Holds the binding for one palette page. Its item view is binding.contentView, which the adapter
 * creates as the same GridLayout it fills through tagObject.
 */
package app.ui.palette;

import android.widget.GridLayout;

import app.ui.binding.SwitchableViewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GridPaletteViewHolder extends RecyclerView.ViewHolder {
    public final SwitchableViewBinding binding;

    public GridPaletteViewHolder(final SwitchableViewBinding binding) {
        super((GridLayout)binding.contentView);
        this.binding = binding;
    }
}
