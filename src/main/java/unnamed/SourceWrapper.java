/*
 * Source wrapper that records read failures before rethrowing them. Kind 0, built from a plain
 * DataSource, stores any exception from read in errorSink itself. Kind 1, built with a
 * FailureTracker, stores only IOExceptions into the tracker's exception field.
 */
package unnamed;

import java.io.IOException;

public final class SourceWrapper extends DelegatingSource {
    public final int kind;
    /**
     * Holds the FailureTracker for kind 1 but the last thrown exception for kind 0, so its runtime
     * type depends on which constructor ran.
     */
    public Object errorSink;

    public SourceWrapper(DataSource source) {
        super(source);
        this.kind = 0;
    }

    public SourceWrapper(FailureTracker tracker, BufferedDataSource source) {
        super(source);
        this.kind = 1;
        this.errorSink = tracker;
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        try {
            switch (this.kind) {
                case 0:
                    try {
                        return super.read(sink, byteCount);
                    } catch (Exception e) {
                        // The exception is stored before rethrowing, so errorSink keeps only the
                        // most recent failure.
                        this.errorSink = e;
                        throw e;
                    }
                default:
                    try {
                        // Lets the compiler accept the IOException catch below.
                        if (false) {
                            throw (IOException) null;
                        }
                        return super.read(sink, byteCount);
                    } catch (IOException e) {
                        ((FailureTracker) this.errorSink).exception = e;
                        throw e;
                    }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the caught throwable unchanged without declaring it, so callers
            // see the original exception type.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
