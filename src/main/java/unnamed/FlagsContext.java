/*
 * Value object that pairs an Android Context with an optional supplier of override values and
 * compares both by value.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class FlagsContext {

    public final Context context;

    /**
     * May be null. equals, hashCode and toString all tolerate a missing supplier, which context
     * does not.
     */
    public final ValueSupplier hermeticFileOverrides;

    public FlagsContext(Context context, ValueSupplier valueSupplier) {
        this.context = context;
        this.hermeticFileOverrides = valueSupplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlagsContext)) {
            return false;
        }
        FlagsContext flagsContext = (FlagsContext) obj;
        return this.context.equals(flagsContext.context) && Objects.equals(this.hermeticFileOverrides, flagsContext.hermeticFileOverrides);
    }

    @Override
    public final int hashCode() {
        // Mixes the context hash with the constant 1000003, then XORs in the supplier hash, which
        // counts as 0 when the supplier is null. A null supplier and a supplier hashing to 0
        // therefore collide in hashCode but still differ in equals.
        int hash = (this.context.hashCode() ^ 1000003) * 1000003;
        ValueSupplier valueSupplier = this.hermeticFileOverrides;
        return hash ^ (valueSupplier == null ? 0 : valueSupplier.hashCode());
    }

    @Override
    public final String toString() {
        return StringParts.join("FlagsContext{context=", String.valueOf(this.context), ", hermeticFileOverrides=", String.valueOf(this.hermeticFileOverrides), "}");
    }
}
