package unnamed;

import com.google.gson.Gson;

/**
 * Turns the wearable's device info into the JSON kept in the summary setting, and back.
 */
public final class DeviceInfoFormatter {
    public final Gson gson;

    public DeviceInfoFormatter(Gson gson) {
        this.gson = gson;
    }

    public final String format(Object value) {
        return gson.toJson(value);
    }

    /** Throws JsonParseException (JsonSyntaxException) when json does not parse. */
    public final <T> T deserialize(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
