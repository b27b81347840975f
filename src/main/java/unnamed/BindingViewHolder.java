/*
 * Wraps a layout binding as a view holder whose item view is the binding's root layout.
 */
package unnamed;

public final class BindingViewHolder extends ViewHolderBase {
    public final LayoutBinding binding;

    public BindingViewHolder(LayoutBinding layoutBinding) {
        super(layoutBinding.rootLayout);
        this.binding = layoutBinding;
    }
}
