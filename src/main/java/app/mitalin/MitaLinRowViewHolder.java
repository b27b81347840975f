/*
 * Holds one list row's view binding and the listener its clicks go to; the adapter fills the
 * binding and sets the click handler on each bind.
 */
package app.mitalin;

import app.ui.binding.MitaLinRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MitaLinRowViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to 0 in the static initializer; the adapter copies it into a local when it creates row
     * holders.
     */
    public static final int DEFAULT_VALUE;
    public final MitaLinRowBinding binding;
    public final MitaLinClickListener listener;

    static {
        DEFAULT_VALUE = 0;
    }

    public MitaLinRowViewHolder(MitaLinRowBinding binding, MitaLinClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
