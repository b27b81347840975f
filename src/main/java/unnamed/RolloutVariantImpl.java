/*
 * Value pair of a rollout id and a variant id, compared, hashed and printed using both strings.
 */
package unnamed;

public final class RolloutVariantImpl extends RolloutVariant2 {
    public final String rolloutId;
    public final String variantId;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (object instanceof RolloutVariant2) {
            RolloutVariant2 rv = (RolloutVariant2) object;

            return this.rolloutId.equals(((RolloutVariantImpl) rv).rolloutId) && this.variantId.equals(((RolloutVariantImpl) rv).variantId);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The rollout hash is XORed with 1000003, the result is multiplied by 1000003, and then it
        // is XORed with the variant hash. Pairs that are equal under equals therefore give equal
        // hashes.
        int h = 1000003 ^ this.rolloutId.hashCode();
        return h * 1000003 ^ this.variantId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutVariant{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append("}");
        return sb.toString();
    }

    public RolloutVariantImpl(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
