// Stand-in for com.google.android.gms.safetynet.SafetyNetClient (play-services-safetynet). SafetyNet
// attestation is done by Google Play services and Google's servers, absent here; as on a phone with Play
// services, attest answers with an attestation made by the stand-in from the request: a JWS whose payload
// holds the nonce (Base64), the time and the app's package name. There is no Google key here, so it is
// unsigned (alg "none", empty signature).
package com.google.android.gms.safetynet;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class SafetyNetClient {
    private final Context context;

    SafetyNetClient(Context context) {
        this.context = context;
    }

    public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        try {
            JSONObject payload = new JSONObject()
                    .put("nonce", Base64.encodeToString(nonce, Base64.NO_WRAP))
                    .put("timestampMs", System.currentTimeMillis())
                    .put("apkPackageName", context.getPackageName());
            return Tasks.forResult(new SafetyNetApi.AttestationResponse(part("{\"alg\":\"none\"}") + "." + part(payload.toString()) + "."));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
