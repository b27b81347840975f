/*
 * Stores a generator as its secret plus, for counter-based generators, the counter, and rebuilds
 * it with the clock supplied to this codec. The presence of the counter key is the only marker of
 * which generator kind to create.
 */
package com.welsarix.duokit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class OtpGeneratorJsonCodec implements
        JsonDeserializer<OtpGenerator>, JsonSerializer<OtpGenerator> {

    Clock clock;

    public OtpGeneratorJsonCodec(Clock clock) {
        this.clock = clock;
    }

    @Override
    public OtpGenerator deserialize(JsonElement jsonElement, Type type,
                                                JsonDeserializationContext context) {
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        final String otpSecret = jsonObject.get("otpSecret").getAsString();
        final OtpGenerator otpGenerator;
        if (jsonObject.has("counter")) {
            final long counter = jsonObject.get("counter").getAsLong();
            // Digit length is not stored, so every loaded generator uses 6, the same length
            // PushClient uses when it creates one.
            otpGenerator = new HOTPGenerator(otpSecret, counter, this.clock, 6);
        } else {
            otpGenerator = new TOTPGenerator(otpSecret, this.clock, 6);
        }
        return otpGenerator;
    }

    @Override
    public JsonElement serialize(OtpGenerator otpGenerator, Type type,
                                 JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();
        if (otpGenerator instanceof HOTPGenerator) {
            final long counter = ((HOTPGenerator) otpGenerator).counter;
            jsonObject.add("otpSecret", context.serialize(((HOTPGenerator) otpGenerator).otpSecret));
            jsonObject.add("counter", context.serialize(counter));
        } else {
            // Any generator that is not an HOTPGenerator is cast to TOTPGenerator; another
            // implementation would throw ClassCastException here.
            final TOTPGenerator totpGenerator = (TOTPGenerator) otpGenerator;
            jsonObject.add("otpSecret", context.serialize(totpGenerator.otpSecret));
        }
        return jsonObject;
    }
}
