/*
 * Immutable record of a response: a code, request and response times in milliseconds, headers, a
 * body that may be null, and an opaque delegate. equals compares the six fields in declaration
 * order and returns at the first mismatch. hashCode folds the same fields together with multiplier
 * 31, and toString prints all six fields in a name=value form.
 */
package unnamed;

public final class NetworkResponse {
    public final int code;
    public final long requestMillis;
    public final long responseMillis;
    /**
     * Must be non-null, because hashCode reads headers.entries without a null check.
     */
    public final HeaderList headers;
    /**
     * May be null, in which case hashCode adds 0 for it.
     */
    public final BodyContent body;
    public final Object delegate;

    public NetworkResponse(int code, long requestMillis, long responseMillis, HeaderList headers, BodyContent body, Object delegate) {
        this.code = code;
        this.requestMillis = requestMillis;
        this.responseMillis = responseMillis;
        this.headers = headers;
        this.body = body;
        this.delegate = delegate;
    }

    public final boolean equals(Object object) {
        // The identity check skips the field comparisons when an object is compared with itself.
        if (this == object) {
            return true;
        }
        if (!(object instanceof NetworkResponse)) {
            return false;
        }
        NetworkResponse other = (NetworkResponse)object;
        if (this.code != other.code) {
            return false;
        }
        if (this.requestMillis != other.requestMillis) {
            return false;
        }
        if (this.responseMillis != other.responseMillis) {
            return false;
        }
        if (!Objects2.areEqual((Object)this.headers, (Object)other.headers)) {
            return false;
        }
        if (!Objects2.areEqual((Object)this.body, (Object)other.body)) {
            return false;
        }
        return Objects2.areEqual((Object)this.delegate, (Object)other.delegate);
    }

    public final int hashCode() {
        // The seed is code*31, so code 200 starts at 6200. requestMillis and then responseMillis
        // are folded in through HashUtils.mixLong with factor 31.
        int hash = HashUtils.mixLong(HashUtils.mixLong(this.code * 31, 31, this.requestMillis), 31, this.responseMillis);
        // Mixes the header entries, not the HeaderList object itself, into the running hash.
        hash = HashUtils.mix(this.headers.entries, hash, 31);
        BodyContent bodyValue = this.body;
        // A null body adds 0. Otherwise the hash of its content is added, and the sum is
        // multiplied by 31 before the delegate term.
        hash = (hash + (bodyValue == null ? 0 : bodyValue.content.hashCode())) * 31;
        Object delegateValue = this.delegate;
        // The delegate is added last with no further multiply, so it is the lowest-order term.
        return hash + (delegateValue == null ? 0 : delegateValue.hashCode());
    }

    public final String toString() {
        int codeValue = this.code;
        long requestValue = this.requestMillis;
        long responseValue = this.responseMillis;
        HeaderList headersValue = this.headers;
        BodyContent bodyValue = this.body;
        Object delegateValue = this.delegate;
        StringBuilder stringBuilder = new StringBuilder("NetworkResponse(code=");
        stringBuilder.append(codeValue);
        stringBuilder.append(", requestMillis=");
        stringBuilder.append(requestValue);
        stringBuilder.append(", responseMillis=");
        stringBuilder.append(responseValue);
        stringBuilder.append(", headers=");
        stringBuilder.append((Object)headersValue);
        stringBuilder.append(", body=");
        stringBuilder.append((Object)bodyValue);
        stringBuilder.append(", delegate=");
        stringBuilder.append(delegateValue);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
