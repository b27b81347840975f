package app.addaccount.scan;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.google.android.gms.internal.measurement.k2_2;

import java.io.Serializable;

/**
 * Navigation arguments for the head-back-to-app screen. The single item is required and must not
 * be null.
 */
public final class HeadBackToAppFragmentArgs implements e4.h_2 {
    public final AddAccountListItem accountActivationItem;

    public HeadBackToAppFragmentArgs(AddAccountListItem addAccountListItem) {
        this.accountActivationItem = addAccountListItem;
    }

    public static final HeadBackToAppFragmentArgs fromBundle(Bundle bundle) {
        // The checks run in order: key present, item type storable in a bundle, then value not
        // null. Each failure throws its own exception.
        if (!k2_2.z(bundle, "bundle", HeadBackToAppFragmentArgs.class, "accountActivationItem")) {
            throw new IllegalArgumentException("Required argument \"accountActivationItem\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(AddAccountListItem.class) && !Serializable.class.isAssignableFrom(AddAccountListItem.class)) {
            throw new UnsupportedOperationException(AddAccountListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else if (((AddAccountListItem) bundle.get("accountActivationItem")) == null) {
            throw new IllegalArgumentException("Argument \"accountActivationItem\" is marked as non-null but was passed a null value.");
        } else {
            return new HeadBackToAppFragmentArgs((AddAccountListItem) bundle.get("accountActivationItem"));
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HeadBackToAppFragmentArgs) && ah.g_2.o(this.accountActivationItem, ((HeadBackToAppFragmentArgs) obj).accountActivationItem);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // This relies on a non-null item. fromBundle guarantees that, but the constructor does not
        // check it.
        return this.accountActivationItem.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "HeadBackToAppFragmentArgs(accountActivationItem=" + this.accountActivationItem + ')';
    }
}
