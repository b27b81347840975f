package app.troubleshoot;

import app.ui.binding.TroubleshootHeaderBinding;

import p4.t1_2;

/**
 * Holder created for view type 1 and expected by f at position 0.
 */
public final class HeaderViewHolder extends t1_2 {
    public final TroubleshootHeaderBinding binding;

    public HeaderViewHolder(TroubleshootHeaderBinding troubleshootHeaderBinding) {
        super(troubleshootHeaderBinding.root);
        this.binding = troubleshootHeaderBinding;
    }
}
