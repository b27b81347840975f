/*
 * Abstract DataSource that passes each call shown here, with its arguments and result unchanged,
 * to the wrapped delegate. Subclasses can override getType, getLabel, getImplementation and
 * convert. The six final methods always reach the delegate.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class ForwardingDataSource implements DataSource {
    public final DataSource delegate;

    public ForwardingDataSource(DataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getType() {
        return this.delegate.getType();
    }

    @Override
    public String getLabel() {
        return this.delegate.getLabel();
    }

    @Override
    public final void addCallback(Executor executor, final ResultCallback callback) {
        this.delegate.addCallback(executor, callback);
    }

    /**
     * Returns the delegate's implementation rather than this wrapper, so calls made on the
     * returned object skip any overrides in a subclass.
     */
    @Override
    public DataSource getImplementation() {
        return this.delegate.getImplementation();
    }

    @Override
    public final int getFlags() {
        return this.delegate.getFlags();
    }

    @Override
    public final String getId() {
        return this.delegate.getId();
    }

    @Override
    public int convert(int value) {
        return this.delegate.convert(value);
    }

    @Override
    public final HeaderList getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public final List getEntries(int value) {
        return this.delegate.getEntries(value);
    }

    @Override
    public final void setSessionCallback(SessionCallback sessionCallback) {
        this.delegate.setSessionCallback(sessionCallback);
    }
}
