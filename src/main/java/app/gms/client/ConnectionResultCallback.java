/*
 * Single-method callback; ConnectFailureHandler sends both success and received results through
 * it.
 */
package app.gms.client;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionResultCallback {

    void onResult(ConnectionResult connectionResult);
}
