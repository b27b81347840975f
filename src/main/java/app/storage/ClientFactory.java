/*
 * Singleton factory; each invoke call builds a new logger, and ClientHolder passes INSTANCE to its
 * clientLazy.
 */
package app.storage;

import app.geo.AmplitudeLogger;

import bk.l_2;

/** Creates the logger that [ClientHolder] holds lazily. */
public final class ClientFactory extends l_2 implements ak.a_2 {
    public static final ClientFactory INSTANCE = new ClientFactory(0);

    public ClientFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new AmplitudeLogger();
    }
}
