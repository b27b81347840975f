package mitalin;

import app.ui.binding.StatusCardBinding;

import p4.t1_2;

/**
 * Holder for report cards. secondaryView is the description TextView.
 */
public final class ReportViewHolder extends t1_2 {

    public final StatusCardBinding binding;

    public ReportViewHolder(StatusCardBinding binding) {
        super(binding.getContainer());
        this.binding = binding;
    }
}
