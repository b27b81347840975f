/*
 * Converts accounts to and from Gson JSON objects, adding a DuoAccount's push fields to the common
 * name, label, logo and generator fields. On reading, the presence of any push-related key decides
 * whether a DuoAccount or a plain OtpAccount is rebuilt. The generator is decoded and encoded
 * through the context, so whatever adapter is registered for OtpGenerator handles that part. The
 * keys serialize writes are the same keys deserialize reads back.
 */
package com.welsarix.duokit;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class OtpAccountJsonCodec implements JsonDeserializer<OtpAccount>,
        JsonSerializer<OtpAccount> {
    @Override
    public OtpAccount deserialize(JsonElement jsonElement, Type type,
                                   JsonDeserializationContext context) {
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        final String name = context.deserialize(jsonObject.get("name"), String.class);
        final String label = context.deserialize(jsonObject.get("label"), String.class);
        final OtpGenerator otpGenerator =
                context.deserialize(jsonObject.get("otpGenerator"), OtpGenerator.class);
        // The logo is stored as a URI string; when the value is null no URI is parsed and the
        // account gets no logo.
        final String logo = context.deserialize(jsonObject.get("logoUri"), String.class);
        final Uri logoUri;
        if (logo == null) {
            logoUri = null;
        } else {
            logoUri = Uri.parse(logo);
        }

        // Any single one of these keys is enough to rebuild the entry as a DuoAccount.
        if (jsonObject.has("pkey")
                || jsonObject.has("gcmRegId")
                || jsonObject.has("pushSecret")
                || jsonObject.has("pushHost")
                || jsonObject.has("isAdmin")
                || jsonObject.has("requiresMDM")) {
            final String pkey = context.deserialize(jsonObject.get("pkey"), String.class);
            final String gcmRegId = context.deserialize(jsonObject.get("gcmRegId"), String.class);
            final String pushSecret = context.deserialize(jsonObject.get("pushSecret"), String.class);
            final String pushHost = context.deserialize(jsonObject.get("pushHost"), String.class);
            final Boolean isAdmin = context.deserialize(jsonObject.get("isAdmin"), boolean.class);

            // requiresMDM may be missing; default to false in that case
            final Boolean requiresMDM = jsonObject.get("requiresMDM") == null ?
                    false : context.deserialize(jsonObject.get("requiresMDM"), boolean.class);

            // The common fields go into an OtpAccount.Builder that the DuoAccount.Builder wraps,
            // so both account kinds share one set of base fields.
            return new DuoAccount.Builder(
                    new OtpAccount.Builder()
                            .otpGenerator(otpGenerator)
                            .logoUri(logoUri)
                            .name(name)
                            .label(label))
                    .gcmRegId(gcmRegId)
                    .isAdmin(isAdmin)
                    .pkey(pkey)
                    .pushHost(pushHost)
                    .pushSecret(pushSecret)
                    .requiresMDM(requiresMDM)
                    .build();
        }
        return new OtpAccount.Builder()
                .otpGenerator(otpGenerator)
                .logoUri(logoUri)
                .label(label)
                .name(name)
                .build();
    }

    @Override
    public JsonElement serialize(OtpAccount otpAccount, Type type,
                                 JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("name", context.serialize(otpAccount.getName(), String.class));
        jsonObject.add("otpGenerator", context.serialize(
                otpAccount.getOtpGenerator(), OtpGenerator.class));

        // The label is written only when the account reports one and the logo only when set, so
        // stored JSON may lack either key.
        if (otpAccount.isLabeled()) {
            jsonObject.add("label", context.serialize(otpAccount.getLabel(), String.class));
        }
        if (otpAccount.getLogoUri() != null) {
            jsonObject.add("logoUri", context.serialize(otpAccount.getLogoUri().toString(),
                    String.class));
        }

        // Every push field is written for a DuoAccount, the two booleans included, so a saved
        // DuoAccount always carries the keys deserialize checks for and loads back as a
        // DuoAccount.
        if (otpAccount instanceof DuoAccount) {
            final DuoAccount duoAccount = (DuoAccount) otpAccount;
            jsonObject.add("pkey", context.serialize(duoAccount.getPkey(), String.class));
            jsonObject.add("gcmRegId", context.serialize(duoAccount.getGcmRegId(), String.class));
            jsonObject.add("pushSecret", context.serialize(duoAccount.getPushSecret(),
                    String.class));
            jsonObject.add("pushHost", context.serialize(duoAccount.getPushHost(), String.class));
            jsonObject.add("isAdmin", context.serialize(duoAccount.isAdmin(), boolean.class));
            jsonObject.add("requiresMDM", context.serialize(duoAccount.requiresMDM(), boolean.class));
        }

        return jsonObject;
    }
}
