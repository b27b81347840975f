/*
 * Value wrapper around one non-null string key. Two tags are equal exactly when their keys are
 * equal, and the hash is the key's own hash.
 */
package duo.reactivation;

import kotlin.jvm.internal.Intrinsics;


public final class AutoRestoreReactivationTag {
    public final String key;

    public AutoRestoreReactivationTag(String key) {
        // A null key is rejected here, so hashCode can call key.hashCode without a null check.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoRestoreReactivationTag)) {
            return false;
        }
        return Intrinsics.areEqual(this.key, ((AutoRestoreReactivationTag) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("AutoRestoreReactivationTag(key=").append(this.key).append(")").toString();
    }


}
