/*
 * Declares the contract for a client connection: connect with requested scopes, query its state
 * and readiness, register a result callback, and disconnect with or without a reason.
 */
package api;

import app.gms.client.ClientContract;
import app.gms.client.ConnectionResultCallback;

import java.util.Set;

public interface ApiClient {
    void connect(ClientContract clientContract, Set scopes);

    int getState();

    Set getRequestedScopes();

    void setConnectionCallbacks(ConnectionResultCallback connectionResultCallback);

    void disconnect();

    boolean isConnecting();

    boolean isReady();

    void disconnect(String reason);
}
