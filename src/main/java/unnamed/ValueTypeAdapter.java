/*
 * Gson adapter that serializes and deserializes one kind of value, chosen by kind. Kind 0 is byte
 * arrays as Base64 text. Kind 1 is restorable accounts as one of two concrete classes. Kind 2 is
 * setting states as key, value and type objects. Kind 3 is transaction data as one of two
 * transaction classes. Any other kind is Uri strings. Both methods switch on the same kind, so one
 * instance handles one type in both directions, and any throwable leaves through rethrow.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.welsarix.duokit.model.OfflineBleTransaction;
import com.welsarix.duokit.model.TransactionData;
import com.welsarix.duokit.model.UrgservPushTransaction;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.prefs.RestorableSettingState;
import app.prefs.ValueType;

import kotlin.NoWhenBranchMatchedException;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ValueTypeAdapter implements JsonSerializer, JsonDeserializer {
    public final int kind;

    public ValueTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        try {
            switch (kind) {
                case 0: {
                    byte[] bytes = (byte[]) value;
                    // Flag 2 is Base64.NO_WRAP, so the text has no line breaks. Deserialize
                    // decodes with the same flag.
                    return new JsonPrimitive(Base64.encodeToString(bytes, 2));
                }
                case 1: {
                    RestorableAccount account = (RestorableAccount) value;
                    if (account == null) {
                        // A null account becomes an IOException. rethrow lets it escape serialize
                        // without a throws clause.
                        throw new IOException();
                    }
                    JsonElement result;
                    if (account instanceof RestorableAccountRecord) {
                        // Passing the concrete class makes Gson write that subtype's fields. Any
                        // other RestorableAccount subtype ends in NoWhenBranchMatchedException.
                        result = context.serialize(account, RestorableAccountRecord.class);
                    } else if (account instanceof RestorableVendorAccount) {
                        result = context.serialize(account, RestorableVendorAccount.class);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    return result;
                }
                case 2: {
                    RestorableSettingState setting = (RestorableSettingState) value;
                    // The getClass calls act as null checks and throw NullPointerException for a
                    // null setting or type.
                    setting.getClass();
                    type.getClass();
                    JsonObject json = new JsonObject();
                    // The property names key, value and type must match those read in deserialize
                    // case 2.
                    json.add("key", context.serialize(setting.key));
                    json.add("value", context.serialize(setting.value));
                    json.add("type", context.serialize(setting.type));
                    return json;
                }
                case 3: {
                    TransactionData data = (TransactionData) value;
                    if (data == null) {
                        throw new IOException();
                    }
                    JsonElement result;
                    if (data instanceof UrgservPushTransaction) {
                        result = context.serialize(data, UrgservPushTransaction.class);
                        result.getClass();
                    } else {
                        // Any TransactionData that is neither subtype fails with IOException,
                        // unlike case 1, which throws NoWhenBranchMatchedException.
                        if (!(data instanceof OfflineBleTransaction)) {
                            throw new IOException();
                        }
                        result = context.serialize(data, OfflineBleTransaction.class);
                        result.getClass();
                    }
                    return result;
                }
                default: {
                    Uri uri = (Uri) value;
                    // The Uri is written with toString, and deserialize rebuilds it with
                    // Uri.parse.
                    return new JsonPrimitive(uri.toString());
                }
            }
        } catch (Throwable error) {
            // Every throwable, including Gson and runtime exceptions, passes through rethrow as
            // the same object.
            throw rethrow(error);
        }
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        try {
            switch (kind) {
                case 0:
                    // Text that is not valid Base64 makes Base64.decode throw
                    // IllegalArgumentException.
                    return Base64.decode(element.getAsString(), 2);
                case 1: {
                    if (element == null) {
                        throw new IOException();
                    }
                    JsonObject json = element.getAsJsonObject();
                    // The presence of vendor_key alone picks the vendor account class. Any other
                    // object becomes a RestorableAccountRecord. For example, {"vendor_key":"x"}
                    // yields a vendor account.
                    return json.has("vendor_key") ? (RestorableAccount) context.deserialize(json, RestorableVendorAccount.class) : (RestorableAccount) context.deserialize(json, RestorableAccountRecord.class);
                }
                case 2: {
                    element.getClass();
                    type.getClass();
                    JsonObject json = element.getAsJsonObject();
                    String typeName = json.get("type").getAsString();
                    typeName.getClass();
                    // The type name is resolved first, because it decides how the value element is
                    // read. An unknown name makes valueOf throw IllegalArgumentException.
                    ValueType settingType = ValueType.valueOf(typeName);
                    String key = json.get("key").getAsString();
                    key.getClass();
                    JsonElement valueElement = json.get("value");
                    Object value;
                    // The value is read according to the enum. For example,
                    // {"key":"k","value":"5","type":"INT"} gives 5 through getAsInt on the string
                    // primitive.
                    switch (settingType) {
                        case BOOLEAN:
                            value = valueElement.getAsBoolean();
                            break;
                        case STRING:
                            value = valueElement.getAsString();
                            break;
                        case INT:
                            value = valueElement.getAsInt();
                            break;
                        case LONG:
                            value = valueElement.getAsLong();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return new RestorableSettingState(key, value, settingType);
                }
                case 3: {
                    element.getClass();
                    JsonObject json = element.getAsJsonObject();
                                        TransactionData data;
                    // Both keys must be present to pick the offline BLE class. An object that has
                    // only offlineBleServiceId is read as a push transaction.
                    if (json.has("extractedStepUpCode") && json.has("offlineBleServiceId")) {
                        Object value = context.deserialize(json, OfflineBleTransaction.class);
                        value.getClass();
                        data = (TransactionData) value;
                    } else {
                        Object value = context.deserialize(json, UrgservPushTransaction.class);
                        value.getClass();
                        data = (TransactionData) value;
                    }
                    return data;
                }
                default:
                    return Uri.parse(element.getAsString());
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is erased, so the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(error).
        throw (T) thrown;
    }
}
