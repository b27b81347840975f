/*
 * Turns an auth result into a JSON string. A JsonAuthResult yields its json field as is, and a
 * BundleAuthResult has its identityToken bytes decoded and wrapped as {"data": token}. Any other
 * type, or any exception along the way, yields null.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public abstract class TokenExtractor {
    public static final String extractIdentityToken(AuthResult authResult) {
        if (authResult instanceof JsonAuthResult) {
            try {
                return ((JsonAuthResult) authResult).json;
            } catch (Exception e) {
                return null;
            }
        }
        if (!(authResult instanceof BundleAuthResult)) {
            return null;
        }
        try {
            byte[] byteArray = ((Bundle) authResult.payload).getByteArray("identityToken");
            String str = byteArray != null ? new String(byteArray, Charsets.a) : null;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("data", new JSONObject(str));
            return jSONObject.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
