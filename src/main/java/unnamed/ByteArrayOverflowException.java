package unnamed;

import java.io.IOException;

/** Thrown when a flat array {@link CodedOutputStream} runs out of space. */
public final class ByteArrayOverflowException extends IOException {
    public ByteArrayOverflowException(IndexOutOfBoundsException indexOutOfBoundsException) {
        // The IndexOutOfBoundsException is kept as the cause for its stack trace.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }
}
