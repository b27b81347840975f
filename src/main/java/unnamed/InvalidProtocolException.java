/*
 * IOException subtype for malformed protocol input, with fresh-instance factories for invalid
 * UTF-8, a negative embedded length and input that ends mid-field.
 */
package unnamed;

import java.io.IOException;

public final class InvalidProtocolException extends IOException {
    public static InvalidProtocolException invalidUtf8() {
        return new InvalidProtocolException("Protocol message had invalid UTF-8.");
    }

    public static InvalidProtocolException negativeSize() {
        return new InvalidProtocolException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static InvalidProtocolException truncatedInput() {
        return new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    public InvalidProtocolException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause for callers that wrap a lower-level exception.
     */
    public InvalidProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
