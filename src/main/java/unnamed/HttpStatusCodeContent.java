/*
 * An outgoing body that holds only a status code, rejects a null one at construction and exposes
 * it through getStatusCode and toString.
 */
package unnamed;

public final class HttpStatusCodeContent extends OutgoingBody {
    public final StatusCode statusCode;

    public HttpStatusCodeContent(StatusCode statusCode) {
        statusCode.getClass();
        this.statusCode = statusCode;
    }

    @Override
    public final StatusCode getStatusCode() {
        return this.statusCode;
    }

    public final String toString() {
        return "HttpStatusCodeContent(" + this.statusCode + ")";
    }
}
