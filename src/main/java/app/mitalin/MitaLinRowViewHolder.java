package app.mitalin;

import app.ui.binding.MitaLinRowBinding;
import app.ui.list.RowHolder;

/**
 * Holder for one item row. It keeps the listener it was created with for handling clicks.
 */
public final class MitaLinRowViewHolder extends RowHolder {
    public static final int DEFAULT_VALUE;
    public final MitaLinRowBinding binding;
    public final MitaLinClickListener listener;

    static {
        DEFAULT_VALUE = 0;
    }

    public MitaLinRowViewHolder(MitaLinRowBinding binding, MitaLinClickListener listener) {
        super(binding.root);
        this.binding = binding;
        this.listener = listener;
    }
}
