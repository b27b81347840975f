/*
 * Fixed settings for a text reply input. Every instance holds the key "code_entered_key" and the
 * verification-code label, so any two instances are equal and have the same hash.
 */
package notification;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duomobile.R;

public final class RemoteInputConfig {
    public final String codeEnteredKey;
    public final int labelResource;

    public RemoteInputConfig() {
        this.codeEnteredKey = "code_entered_key";
        this.labelResource = R.string.verification_code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteInputConfig)) {
            return false;
        }
        RemoteInputConfig that = (RemoteInputConfig) other;
        if (!Intrinsics.areEqual(this.codeEnteredKey, that.codeEnteredKey)) {
            return false;
        }
        // The key is compared null-safely first, then the label resource ids are compared as plain
        // ints.
        return this.labelResource == that.labelResource;
    }

    @Override
    public final int hashCode() {
        int hash = this.codeEnteredKey.hashCode() * 31;
        // Integer.hashCode of an int is the int itself, so the hash is keyHash*31 + labelResource.
        return Integer.hashCode(this.labelResource) + hash;
    }

    @Override
    public final String toString() {
        return "RemoteInputConfig(codeEnteredKey=" + this.codeEnteredKey + ", labelResource=" + this.labelResource + ")";
    }
}
