/*
 * Value object pairing a local-sampling flag with an optional SpanStatus, with equality, hashing
 * and string form computed from both fields; a null status is allowed and equals only another null
 * status.
 */
package unnamed;

public final class EndSpanOptions {

    public final boolean sampleToLocalStore;

    public final SpanStatus status;

    public EndSpanOptions(boolean sampleToLocalStore, SpanStatus status) {
        this.sampleToLocalStore = sampleToLocalStore;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EndSpanOptions) {
            EndSpanOptions endSpanOptions = (EndSpanOptions) obj;
            if (this.sampleToLocalStore == endSpanOptions.sampleToLocalStore) {
                SpanStatus otherStatus = endSpanOptions.status;
                SpanStatus ownStatus = this.status;
                if (ownStatus == null ? otherStatus == null : ownStatus.equals(otherStatus)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int statusHash;
        // Uses Boolean.hashCode's constants, 1231 for true and 1237 for false. For true, 1231 XOR
        // 1000003 is 1001100, and the product with 1000003 wraps as an int. The status hash, or 0
        // for null, is XORed last, so objects that are equal also hash equally.
        int flagHash = 1231;
        if (true != this.sampleToLocalStore) {
            flagHash = 1237;
        }
        int mixed = (flagHash ^ 1000003) * 1000003;
        SpanStatus spanStatus = this.status;
        if (spanStatus == null) {
            statusHash = 0;
        } else {
            statusHash = spanStatus.hashCode();
        }
        return statusHash ^ mixed;
    }

    @Override
    public final String toString() {
        boolean sampleToLocalSpanStore = this.sampleToLocalStore;
        SpanStatus spanStatus = this.status;
        return "EndSpanOptions{sampleToLocalSpanStore=" + sampleToLocalSpanStore + ", status=" + spanStatus + "}";
    }
}
