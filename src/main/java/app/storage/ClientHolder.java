/*
 * Keeps one clientLazy built from ClientFactory.INSTANCE and returns its value, cast to Logger2.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import app.api.AmplitudeClient;

import app.logging.Logger2;

import pj.k_2;

public final class ClientHolder {
    public final k_2 clientLazy;

    public ClientHolder() {
        ClientFactory instance = ClientFactory.INSTANCE;
        this.clientLazy = new k_2(instance);
    }

    public final Logger2 getClient(AmplitudeClient client) {
        // The argument is only null-checked; the returned logger does not depend on it.
        Intrinsics.checkNotNullParameter(client, "amplitude");
        return (Logger2) this.clientLazy.getValue();
    }
}
