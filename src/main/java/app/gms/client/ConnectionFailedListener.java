/*
 * Listener contract that receives the ConnectionResult of a failed connection.
 */
package app.gms.client;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {

    void onConnectionFailed(ConnectionResult connectionResult);
}
