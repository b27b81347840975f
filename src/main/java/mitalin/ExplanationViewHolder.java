/*
 * Holds an explanation section's status card binding and two values the adapter reads for each
 * body line.
 */
package mitalin;

import app.ui.binding.StatusCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ExplanationViewHolder extends RecyclerView.ViewHolder {

    public final StatusCardBinding binding;

    public final kotlin.Lazy bottomPadding;

    public final kotlin.Lazy lineSpacingMultiplier;

    public ExplanationViewHolder(StatusCardBinding binding) {
        super(binding.getContainer());
        this.binding = binding;
        // Id 0 yields the bottom padding and id 1 the spacing multiplier; each is read from
        // resources once, on its first use.
        this.bottomPadding = kotlin.LazyKt.lazy(new DimensionProvider(this, 0));
        this.lineSpacingMultiplier = kotlin.LazyKt.lazy(new DimensionProvider(this, 1));
    }
}
