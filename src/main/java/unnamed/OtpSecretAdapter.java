/*
 * JSON adapter with two modes chosen by the id. Id 0 writes a Clock2 as its string and reads back
 * the clock injected at construction. Any other id converts account state to and from an object
 * with an otpSecret field plus a counter field. TotpGenerator uses the counter key and TotpType
 * the legacyCounter key, and deserialize picks the class by which key is present.
 */
package unnamed;

import java.lang.reflect.Type;

public final class OtpSecretAdapter implements Serializer, Deserializer {
    public final int classId;
    public final Clock2 clock;

    public OtpSecretAdapter(Clock2 clock, int i) {
        this.classId = i;
        this.clock = clock;
    }

    public static JsonObjectWrapper toJsonObject(AccountState accountState, JsonContext jsonContext) {
        JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
        // Any state that is not a TotpGenerator is cast to TotpType, so a third AccountState type
        // throws ClassCastException.
        if (accountState instanceof TotpGenerator) {
            TotpGenerator counterType = (TotpGenerator) accountState;
            long counter = counterType.counter;
            jsonObjectWrapper.put("otpSecret", jsonContext.serialize(counterType.secret));
            jsonObjectWrapper.put("counter", jsonContext.serialize(counter));
        } else {
            TotpType counterType2 = (TotpType) accountState;
            long counter2 = counterType2.counter;
            jsonObjectWrapper.put("otpSecret", jsonContext.serialize(counterType2.secret));
            jsonObjectWrapper.put("legacyCounter", jsonContext.serialize(counter2));
        }
        return jsonObjectWrapper;
    }

    @Override
    public final JsonNode serialize(Object obj, Type type, JsonContext jsonContext) {
        switch (this.classId) {
            case 0:
                Clock2 clock = (Clock2) obj;
                return new JsonStringValue(clock.toString());
            default:
                return toJsonObject((AccountState) obj, jsonContext);
        }
    }

    @Override
    public final Object deserialize(JsonNode jsonNode, Type type, JsonContext jsonContext) {
        int classId = this.classId;
        Clock2 clock = this.clock;
        switch (classId) {
            case 0:
                // Mode 0 ignores the JSON and always returns the injected clock.
                return clock;
            default:
                JsonObjectWrapper jsonObjectWrapper = jsonNode.getAsObject();
                String asString = jsonObjectWrapper.get("otpSecret").asString();
                JsonMemberMap members = jsonObjectWrapper.members;
                Object counterType;
                // A counter key selects TotpGenerator. Otherwise a TotpType is built, so an object
                // with only otpSecret yields a TotpType with counter 0.
                if (members.containsKey("counter")) {
                    long counter = jsonObjectWrapper.get("counter").asLong();
                    counterType = new TotpGenerator(counter, clock, asString);
                } else {
                    long legacyCounter = members.containsKey("legacyCounter") ? jsonObjectWrapper.get("legacyCounter").asLong() : 0L;
                    counterType = new TotpType(legacyCounter, clock, asString);
                }
                return counterType;
        }
    }
}
