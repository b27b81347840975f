/*
 * Account-only Gson adapter built on AccountAdapter's account codec. It embeds a Duo account's
 * logo image as bytes and strips the generator and a set of Duo secret and state keys from the
 * output. Serialization takes the base record, adds logoData from the logo URI, or from the cached
 * logo when there is no URI, and then removes keys. Deserialization runs the base reader and
 * stores any logoData in the account's cachedLogo. Records written here have no pushSecret, so the
 * base reader clears the generator and push secret of Duo accounts read back from them.
 */
package app.account.adapter;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import io.Analytics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;


import accounts.DuoAccount;
import accounts.OtpAccount;

public final class LogoAccountAdapter extends AccountAdapter {
    public final Context context;

    /**
     * The no-argument base constructor runs implicitly, so helper is the KeystoreCrypto the Duo
     * branch needs; the context is what opens logo URIs.
     */
    public LogoAccountAdapter(Application application) {
        this.context = application;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonContext) {
        // Ignores kind and always handles accounts.
        return serializeAccount((OtpAccount) obj, type, jsonContext);
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
        return deserializeAccount(jsonElement, type, jsonContext);
    }

    @Override
    public final OtpAccount deserializeAccount(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
        OtpAccount accountDeserializeAccount = super.deserializeAccount(jsonElement, type, jsonContext);
        JsonObject objectNode = jsonElement.getAsJsonObject();
        // Only Duo accounts carrying logoData get a cached logo; all others are returned exactly
        // as the base reader built them.
        if (accountDeserializeAccount instanceof DuoAccount && objectNode.has("logoData")) {
            byte[] decodedValue;
            try {
                // The byte[] is decoded by whatever adapter the context has for byte[]. An
                // IllegalArgumentException from that decode clears the logo and its logoMd5
                // instead of failing the whole account.
                decodedValue = (byte[]) jsonContext.deserialize(objectNode.get("logoData"), byte[].class);
            } catch (IllegalArgumentException unused) {
                DuoAccount failedAccount = (DuoAccount) accountDeserializeAccount;
                Analytics.report(null, failedAccount.getLabel());
                failedAccount.logoMd5 = null;
                decodedValue = null;
            }
            DuoAccount duoAccount = (DuoAccount) accountDeserializeAccount;
            // Written under the account's monitor, the same lock serializeAccount takes to read
            // cachedLogo.
            synchronized (duoAccount) {
                duoAccount.cachedLogo = decodedValue;
            }
        }
        return accountDeserializeAccount;
    }

    @Override
    public final JsonObject serializeAccount(OtpAccount otpAccount, Type type, JsonSerializationContext jsonContext) {
        JsonObject objectNodeSupSerializeAccount = super.serializeAccount(otpAccount, type, jsonContext);
        boolean isDuoAccount = otpAccount instanceof DuoAccount;
        if (isDuoAccount) {
            Uri logoUri = otpAccount.getLogoUri();
            DuoAccount duoAccount = (DuoAccount) otpAccount;
            byte[] cachedLogo;
            synchronized (duoAccount) {
                cachedLogo = duoAccount.cachedLogo;
            }
            // A logo URI takes precedence; the cached bytes are used only when there is no URI.
            if (logoUri != null) {
                try {
                    byte[] bArrReadLogoBytes = readLogoBytes(this.context, logoUri);
                    objectNodeSupSerializeAccount.add("logoData", jsonContext.serialize(bArrReadLogoBytes, byte[].class));
                    if (bArrReadLogoBytes == null || bArrReadLogoBytes.length == 0) {
                        // Gson stores a null value as JSON null, so this replaces the base logoMd5
                        // with null when no bytes were produced.
                        objectNodeSupSerializeAccount.add("logoMd5", null);
                    }
                } catch (IOException unused) {
                    Analytics.warn(otpAccount.getLabel());
                    objectNodeSupSerializeAccount.add("logoData", null);
                    objectNodeSupSerializeAccount.add("logoMd5", null);
                }
            } else if (cachedLogo != null) {
                objectNodeSupSerializeAccount.add("logoData", jsonContext.serialize(cachedLogo, byte[].class));
            }
        }
        // Removed for every account type, so no record from this adapter holds an OTP generator.
        objectNodeSupSerializeAccount.remove("otpGenerator");
        if (isDuoAccount) {
            objectNodeSupSerializeAccount.remove("logoUri");
            objectNodeSupSerializeAccount.remove("pushSecret");
            objectNodeSupSerializeAccount.remove("authMuteDuration");
            objectNodeSupSerializeAccount.remove("authMuteExpiration");
            DuoAccount duoAccount2 = (DuoAccount) otpAccount;
            // Same pair condition the base writer used to add these keys.
            if (duoAccount2.serverHost != null && duoAccount2.newHotpSecretForRotation != null) {
                objectNodeSupSerializeAccount.remove("newPushSecretForRotation");
                objectNodeSupSerializeAccount.remove("newHotpSecretForRotation");
            }
            objectNodeSupSerializeAccount.remove("pwlOsLogonWrappingKey");
            objectNodeSupSerializeAccount.remove("pwlOsLogonWrappedSecrets");
            objectNodeSupSerializeAccount.remove("pwlOsLogonWrappedSymmetricKey");
            objectNodeSupSerializeAccount.remove("autoRestoreWrappingKey");
            objectNodeSupSerializeAccount.remove("autoRestoreWrappedPrivateKey");
            objectNodeSupSerializeAccount.remove("autoRestoreWrappedSymmetricKey");
        }
        return objectNodeSupSerializeAccount;
    }

    // Decodes the image behind the URI and re-encodes it as PNG.
    public final synchronized byte[] readLogoBytes(Context context, Uri uri) throws IOException {
        // The method is synchronized on the adapter, so logo reads from different threads run one
        // after another.
        byte[] byteArray;
        try (InputStream inputStreamOpenInputStream = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpenInputStream);
            // A stream the decoder cannot read yields null; that case is reported and turned into
            // an IOException for the caller's catch.
            if (bitmapDecodeStream == null) {
                Analytics.report();
                throw new IOException("Bitmap could not be read from stream.");
            }
            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmapDecodeStream.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
            }
        }
        return byteArray;
    }
}
