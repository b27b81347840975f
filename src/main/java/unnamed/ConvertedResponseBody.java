/*
 * Response body that carries only a content type and a length, both fixed at construction. Its
 * bytes can never be read.
 */
package unnamed;

public final class ConvertedResponseBody extends ResponseBodyBase {
    public final MediaTypeInfo contentType;
    public final long contentLength;

    public ConvertedResponseBody(MediaTypeInfo contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaTypeInfo getContentType() {
        return this.contentType;
    }

    /**
     * Callers may rely only on the type and length, because any attempt to get the raw source
     * fails with IllegalStateException.
     */
    @Override
    public final BodySource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
