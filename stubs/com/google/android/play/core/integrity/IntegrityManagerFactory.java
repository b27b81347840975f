// Stand-in for com.google.android.play.core.integrity.IntegrityManagerFactory
// (com.google.android.play:integrity). Play Integrity is done by the Play Store and Google's servers,
// absent here; as on a phone with the Play Store, a request answers with a token made by the stand-in from
// it: a JWS whose payload holds the request's details (the app's package name, the nonce, the time). There
// is no Google key here, so it is unsigned (alg "none", empty signature). As in the library, a nonce that
// is not URL-safe Base64 fails the request with IntegrityServiceException code -13 (NONCE_IS_NOT_BASE64).
package com.google.android.play.core.integrity;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return request -> {
            try {
                Base64.decode(request.nonce(), Base64.URL_SAFE | Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                return Tasks.forException(new IntegrityServiceException(-13, e));
            }
            try {
                JSONObject details = new JSONObject()
                        .put("requestPackageName", context.getPackageName())
                        .put("nonce", request.nonce())
                        .put("timestampMillis", System.currentTimeMillis());
                String token = part("{\"alg\":\"none\"}") + "." + part(new JSONObject().put("requestDetails", details).toString()) + ".";
                return Tasks.forResult(new IntegrityTokenResponse() {
                    @Override
                    public String token() {
                        return token;
                    }
                });
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        };
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
