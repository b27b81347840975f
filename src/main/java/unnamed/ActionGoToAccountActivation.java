/*
 * Packages one add-account list item into navigation arguments under the key
 * "accountActivationItem" and pairs them with a navigation action id. Equality, hashing and the
 * string form all depend on that single item. getArguments stores the item as Parcelable if it
 * can, as Serializable otherwise, and if neither applies it reports a failure and returns null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;

import java.io.Serializable;

public final class ActionGoToAccountActivation
implements ArgumentsProvider {
    public final AddAccountListItem accountActivationItem;

    public ActionGoToAccountActivation(AddAccountListItem addAccountListItem) {
        // Calling getClass() makes a null item fail here with NullPointerException, so the other
        // methods can use the field without null checks.
        addAccountListItem.getClass();
        this.accountActivationItem = addAccountListItem;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is made on the declared class, not on the instance, so every item takes the
        // same branch. Parcelable wins when a class implements both interfaces.
        boolean parcelable = Parcelable.class.isAssignableFrom(AddAccountListItem.class);
        AddAccountListItem addAccountListItem = this.accountActivationItem;
        if (parcelable) {
            addAccountListItem.getClass();
            bundle.putParcelable("accountActivationItem", (Parcelable) addAccountListItem);
        } else {
            if (Serializable.class.isAssignableFrom(AddAccountListItem.class)) {
                addAccountListItem.getClass();
                bundle.putSerializable("accountActivationItem", (Serializable) addAccountListItem);
            } else {
                // Reached only when the class implements neither interface; the caller then gets
                // null instead of a Bundle.
                Failures.fail(AddAccountListItem.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        }
        return bundle;
    }

    @Override
    public final int getPosition() {
        // The resource id of the navigation action that these arguments belong to.
        return R.id.action_go_to_account_activation;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGoToAccountActivation)) {
            return false;
        }
        ActionGoToAccountActivation other = (ActionGoToAccountActivation) object;
        // A null-tolerant comparison, although the constructor already rejects a null item.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.accountActivationItem, other.accountActivationItem);
    }

    @Override
    public final int hashCode() {
        return this.accountActivationItem.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionGoToAccountActivation(accountActivationItem=" + this.accountActivationItem + ")";
    }
}
