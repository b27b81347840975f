/*
 * Carries the one navigation argument of the account activation screen, an AddAccountListItem
 * taken from a Bundle by fromBundle. fromBundle checks, in order, that the key is present, that
 * the item type can be stored in a Bundle and that the stored value is non-null, and it throws on
 * the first check that fails. equals, hashCode and toString look only at that item.
 */
package app.addaccount.scan;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.add_account.AddAccountListItem;

import java.io.Serializable;

public final class AddAccountActivationFragmentArgs implements NavArgs {
    public final AddAccountListItem accountActivationItem;

    public AddAccountActivationFragmentArgs(AddAccountListItem addAccountListItem) {
        this.accountActivationItem = addAccountListItem;
    }

    public static final AddAccountActivationFragmentArgs fromBundle(Bundle bundle) {
        // Set before any read so a Parcelable item in the Bundle is unparcelled with this app's
        // class loader.
        bundle.setClassLoader(AddAccountActivationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("accountActivationItem")) {
            throw new IllegalArgumentException("Required argument \"accountActivationItem\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(AddAccountListItem.class) && !Serializable.class.isAssignableFrom(AddAccountListItem.class)) {
            // Depends only on the AddAccountListItem class, not on the stored value, so for a
            // given build it fails on every call or on none.
            throw new UnsupportedOperationException(AddAccountListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else if (((AddAccountListItem) bundle.get("accountActivationItem")) == null) {
            throw new IllegalArgumentException("Argument \"accountActivationItem\" is marked as non-null but was passed a null value.");
        } else {
            // The value is read a second time here; the earlier read only served the null check.
            return new AddAccountActivationFragmentArgs((AddAccountListItem) bundle.get("accountActivationItem"));
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AddAccountActivationFragmentArgs) && Intrinsics.areEqual(this.accountActivationItem, ((AddAccountActivationFragmentArgs) obj).accountActivationItem);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.accountActivationItem.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "AddAccountActivationFragmentArgs(accountActivationItem=" + this.accountActivationItem + ')';
    }
}
