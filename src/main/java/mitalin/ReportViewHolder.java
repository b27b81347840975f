/*
 * Wraps a report card's status card binding so the adapter can tell report holders from
 * explanation holders.
 */
package mitalin;

import app.ui.binding.StatusCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportViewHolder extends RecyclerView.ViewHolder {

    public final StatusCardBinding binding;

    public ReportViewHolder(StatusCardBinding binding) {
        super(binding.getContainer());
        this.binding = binding;
    }
}
