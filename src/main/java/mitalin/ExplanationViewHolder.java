package mitalin;

import app.ui.binding.StatusCardBinding;

import p4.t1_2;

/**
 * Holder for explanation cards. secondaryView is the line container.
 */
public final class ExplanationViewHolder extends t1_2 {

    public final StatusCardBinding binding;

    public final pj.k_2 bottomPadding;

    public final pj.k_2 lineSpacingMultiplier;

    public ExplanationViewHolder(StatusCardBinding binding) {
        super(binding.getContainer());
        this.binding = binding;
        // invoke reads holder.binding, so binding is assigned before the providers are created.
        this.bottomPadding = new pj.k_2(new DimensionProvider(this, 0));
        this.lineSpacingMultiplier = new pj.k_2(new DimensionProvider(this, 1));
    }
}
