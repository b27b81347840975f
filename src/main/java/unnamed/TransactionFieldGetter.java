/*
 * Resolves the push view model from the shared owner and the fragment on each invoke, then returns
 * one of its values selected by field. Field 0 returns the transaction's current value, 1 the
 * details' current value, and any other value the state object itself.
 */
package unnamed;

import com.welsarix.duokit.model.PushTransaction;

public final class TransactionFieldGetter implements Action {
    public final int field;
    public final OwnerProducer owner;
    public final androidx.fragment.app.b fragment;

    public TransactionFieldGetter(OwnerProducer sharedOwner, androidx.fragment.app.b fragment, int field) {
        this.field = field;
        this.owner = sharedOwner;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.field) {
            case 0:
                // The view model is looked up on every call, so each read sees the current value
                // rather than one captured earlier.
                return (PushTransaction) ((PushViewModel) ViewModelLookup.resolve(this.owner, ViewModelFactories.PUSH, this.fragment)).transaction.getValue();
            case 1:
                return (PushDetails) ((PushViewModel) ViewModelLookup.resolve(this.owner, ViewModelFactories.PUSH, this.fragment)).details.getValue();
            default:
                return ((PushViewModel) ViewModelLookup.resolve(this.owner, ViewModelFactories.PUSH, this.fragment)).state;
        }
    }
}
