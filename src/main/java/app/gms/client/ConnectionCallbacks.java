/*
 * Listener contract for a connected notice and a suspension notice carrying an int.
 */
package app.gms.client;

public interface ConnectionCallbacks {

    void onConnected();

    void onConnectionSuspended(int i);
}
