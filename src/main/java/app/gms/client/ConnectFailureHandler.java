/*
 * Forwards connection outcomes to the client's connectionResultCallback. onResult passes along
 * whatever ConnectionResult it receives, while reportSuccess always sends RESULT_SUCCESS and
 * returns true. The client is kept in its own field so both paths can reach that callback.
 */
package app.gms.client;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectFailureHandler extends ClientResultHandler {
    public final GmsClient client;

    public ConnectFailureHandler(GmsClient client, int i) {
        super(client, i, null);
        this.client = client;
    }

    @Override
    public final void onResult(ConnectionResult connectionResult) {
        GmsClient client = this.client;
        client.connectionResultCallback.onResult(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean reportSuccess() {
        this.client.connectionResultCallback.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
