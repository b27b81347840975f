/*
 * Gson adapter whose kind picks one of three value types. Kind 0 turns a byte[] into a Base64
 * string and back, 1 turns a Uri into its string form and back, and any other kind turns a
 * RestorableSettingState into an object with key, value and type and back. When a setting is read,
 * the stored type name selects the enum constant, and that constant's position decides whether the
 * value is read as boolean, string, long or int.
 */
package app.account.adapter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.prefs.RestorableSettingState;
import app.prefs.ValueType;

public final class ValueAdapter implements JsonSerializer, JsonDeserializer {
    public final int kind;

    public ValueAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonContext) {
        switch (this.kind) {
            case 0:
                byte[] decodedValue = (byte[]) obj;
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks; decode uses the same
                // flag.
                return new JsonPrimitive(Base64.encodeToString(decodedValue, 2));
            case 1:
                Uri uri = (Uri) obj;
                return new JsonPrimitive(uri.toString());
            default:
                RestorableSettingState restorableSettingState = (RestorableSettingState) obj;
                // These checks throw when a parameter declared non-null arrives null.
                Intrinsics.checkNotNullParameter(restorableSettingState, "src");
                Intrinsics.checkNotNullParameter(type, "typeOfSrc");
                Intrinsics.checkNotNullParameter(jsonContext, "context");
                JsonObject objectNode = new JsonObject();
                objectNode.add("key", jsonContext.serialize(restorableSettingState.key));
                objectNode.add("value", jsonContext.serialize(restorableSettingState.value));
                // type goes through the context; the reader's ValueType.valueOf expects the
                // constant's name, which is how Gson writes an enum by default.
                objectNode.add("type", jsonContext.serialize(restorableSettingState.type));
                return objectNode;
        }
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
        switch (this.kind) {
            case 0:
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException.
                return Base64.decode(jsonElement.getAsString(), 2);
            case 1:
                return Uri.parse(jsonElement.getAsString());
            default:
                Intrinsics.checkNotNullParameter(jsonElement, "json");
                Intrinsics.checkNotNullParameter(type, "typeOfT");
                Intrinsics.checkNotNullParameter(jsonContext, "context");
                JsonObject objectNode = jsonElement.getAsJsonObject();
                String asString = objectNode.get("type").getAsString();
                Intrinsics.checkNotNullExpressionValue(asString, "obj.get(\"type\").asString");
                // An unknown type name throws IllegalArgumentException from valueOf.
                ValueType valueOf = ValueType.valueOf(asString);
                String asString2 = objectNode.get("key").getAsString();
                Intrinsics.checkNotNullExpressionValue(asString2, "obj.get(\"key\").asString");
                // The value is not checked for presence; a missing key gives null, and the getAs
                // call below then throws NullPointerException.
                JsonElement jsonNode = objectNode.get("value");
                Object restoreValue;
                // The value reader is chosen by ordinal, so reordering ValueType constants changes
                // how stored values are read; any ordinal above 3 throws NoWhenBranchMatchedException.
                switch (valueOf.ordinal()) {
                    case 0:
                        restoreValue = jsonNode.getAsBoolean();
                        break;
                    case 1:
                        restoreValue = jsonNode.getAsString();
                        break;
                    case 2:
                        restoreValue = jsonNode.getAsLong();
                        break;
                    case 3:
                        restoreValue = jsonNode.getAsInt();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Intrinsics.checkNotNullExpressionValue(restoreValue, "when (type) {\n      Rest\u2026ONG -> value.asLong\n    }");
                // The value comes back boxed, e.g. a stored 5 with a type at ordinal 3 yields
                // Integer 5, while ordinal 2 would give Long 5.
                return new RestorableSettingState(asString2, restoreValue, valueOf);
        }
    }
}
