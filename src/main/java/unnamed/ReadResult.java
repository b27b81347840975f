/*
 * A value wrapper around one nullable NetworkResponse. Equality and hashing depend only on the
 * response, and a null response hashes to 0.
 */
package unnamed;

public final class ReadResult {
    public final NetworkResponse response;

    public ReadResult(NetworkResponse networkResponse) {
        this.response = networkResponse;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ReadResult) {
            ReadResult other = (ReadResult) object;
            if (Objects2.areEqual(this.response, other.response)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkResponse networkResponse = this.response;
        int hash = networkResponse != null ? networkResponse.hashCode() : 0;
        return hash;
    }

    @Override
    public final String toString() {
        // request is printed as a fixed null because this class holds only a response.
        return "ReadResult(request=null, response=" + this.response + ")";
    }
}
