/*
 * Base client type extending RemoteStub with ClientContract, passing null and 0 to its
 * constructor.
 */
package app.gms.client;

import ipc.binder.RemoteStub;

public abstract class AbstractGmsClient extends RemoteStub implements ClientContract {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected AbstractGmsClient() {
        super(null, 0);
    }
}
