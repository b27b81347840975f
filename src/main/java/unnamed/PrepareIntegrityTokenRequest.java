/*
 * Value object for an integrity-token preparation request, identified only by a cloud project
 * number; two requests are equal exactly when their numbers match.
 */
package unnamed;

public final class PrepareIntegrityTokenRequest {
    public final long cloudProjectNumber;

    public PrepareIntegrityTokenRequest(long cloudProjectNumber) {
        this.cloudProjectNumber = cloudProjectNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrepareIntegrityTokenRequest)) {
            return false;
        }
        PrepareIntegrityTokenRequest prepareIntegrityTokenRequest = (PrepareIntegrityTokenRequest) obj;
        if (this.cloudProjectNumber != prepareIntegrityTokenRequest.cloudProjectNumber) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long number = this.cloudProjectNumber;
        // Folds the 64-bit number into 32 bits by XORing its high and low halves, XORs a fixed
        // constant, then multiplies by 1000003. For example, number 1 folds to 1 before those two
        // steps.
        return ((int) (number >>> 32 ^ number) ^ 0xf4243) * 1000003;
    }

    @Override
    public final String toString() {
        // The webViewRequestMode part of the text is the fixed literal 0 and is not read from any
        // field.
        return TextBuilders.appendAndClose(new StringBuilder("PrepareIntegrityTokenRequest{cloudProjectNumber="), ", webViewRequestMode=0}", this.cloudProjectNumber);
    }
}
