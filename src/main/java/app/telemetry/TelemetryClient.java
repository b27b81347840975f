/*
 * Sends TelemetryData to a remote service through the ApiClient base. The static API descriptor is
 * built once, when the class loads, and pairs a ClientBuilder(3) with a ServiceKey. sendData wraps
 * the data in a single call that needs ServiceFeatures.REQUIRED and has autoResolve off, then
 * hands it to submit.
 */
package app.telemetry;

import android.content.Context;

import androidx.fragment.app.d0_2;

import api.ApiClient;
import api.ApiContext;
import api.Defaults;

import app.http2.SafetyNetStarter;

import builders.ClientBuilder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import connection.CallBuilder;

import features.ServiceFeatures;

import keys.ServiceKey;

import services.ServiceApi;

import tasks.TaskCompletion;

public final class TelemetryClient extends ApiClient {
    public static final ServiceApi API;

    static {
        API = new ServiceApi("ClientTelemetry.API", new ClientBuilder(3), new ServiceKey());
    }

    public TelemetryClient(final Context context, final d0_2 host, final ServiceApi api, final Defaults defaults, final ApiContext apiContext) {
        super(context, host, api, defaults, apiContext);
    }

    public final TaskCompletion sendData(final TelemetryData telemetryData) {
        final CallBuilder builder = new CallBuilder();
        builder.features = new Feature[] { ServiceFeatures.REQUIRED };
        builder.autoResolve = false;
        builder.operation = new SafetyNetStarter(telemetryData);
        // The caller gets whatever TaskCompletion submit returns for request kind 2; sendData
        // neither waits for that result nor checks it.
        return submit(2, builder.build());
    }
}
