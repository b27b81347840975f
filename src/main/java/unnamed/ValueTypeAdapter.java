package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.welsarix.duokit.model.OfflineBleTransaction;
import com.welsarix.duokit.model.TransactionData;
import com.welsarix.duokit.model.UrgservPushTransaction;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * One class serves five adapters, selected by kind: 0 byte arrays as Base64, 1 RestorableAccount,
 * 2 RestorableSettingState, 3 TransactionData, and any other value Uri.
 */
public final class ValueTypeAdapter implements JsonWriterAdapter, JsonReaderAdapter {
    public final int kind;

    public ValueTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final JsonTree toJson(Object value, Type type, JsonCodecContext context) {
        try {
            switch (kind) {
                case 0: {
                    byte[] bytes = (byte[]) value;
                    // Flag 2 is Base64.NO_WRAP, so the output has no line breaks. fromJson decodes
                    // with the same flag.
                    return new JsonScalar(Base64.encodeToString(bytes, 2));
                }
                case 1: {
                    RestorableAccount account = (RestorableAccount) value;
                    if (account == null) {
                        // A null account raises IOException, which rethrow passes out without
                        // declaring it.
                        throw new IOException();
                    }
                    JsonTree result;
                    if (account instanceof RestorableStandardAccount) {
                        result = context.encodeAs(RestorableStandardAccount.class, account);
                    } else if (account instanceof RestorableVendorAccount) {
                        result = context.encodeAs(RestorableVendorAccount.class, account);
                    } else {
                        // An unmatched subclass leaves result null after the assertion call.
                        Assertions.noWhenBranchMatched();
                        result = null;
                    }
                    return result;
                }
                case 2: {
                    RestorableSettingState setting = (RestorableSettingState) value;
                    // These getClass calls act as null checks and throw NullPointerException on
                    // null.
                    setting.getClass();
                    type.getClass();
                    JsonObjectWrapper json = new JsonObjectWrapper();
                    json.put("key", context.encode(setting.key));
                    json.put("value", context.encode(setting.value));
                    json.put("type", context.encode(setting.type));
                    return json;
                }
                case 3: {
                    TransactionData data = (TransactionData) value;
                    if (data == null) {
                        throw new IOException();
                    }
                    JsonTree result;
                    if (data instanceof UrgservPushTransaction) {
                        result = context.encodeAs(UrgservPushTransaction.class, data);
                        result.getClass();
                    } else {
                        if (!(data instanceof OfflineBleTransaction)) {
                            // Subtypes other than the two handled ones raise IOException.
                            throw new IOException();
                        }
                        result = context.encodeAs(OfflineBleTransaction.class, data);
                        result.getClass();
                    }
                    return result;
                }
                default: {
                    Uri uri = (Uri) value;
                    return new JsonScalar(uri.toString());
                }
            }
        } catch (Throwable error) {
            // Every failure, checked or not, is rethrown as the same object.
            throw rethrow(error);
        }
    }

    @Override
    public final Object fromJson(JsonTree element, Type type, JsonCodecContext context) {
        try {
            switch (kind) {
                case 0:
                    return Base64.decode(element.asString(), 2);
                case 1: {
                    if (element == null) {
                        throw new IOException();
                    }
                    JsonObjectWrapper json = element.asObject();
                    // The presence of "vendor_key" alone selects the vendor account; any other
                    // object decodes as a standard account.
                    return json.members.containsKey("vendor_key") ? (RestorableAccount) context.decodeAs(json, RestorableVendorAccount.class) : (RestorableAccount) context.decodeAs(json, RestorableStandardAccount.class);
                }
                case 2: {
                    element.getClass();
                    type.getClass();
                    JsonObjectWrapper json = element.asObject();
                    String typeName = json.get("type").asString();
                    typeName.getClass();
                    // valueOf throws IllegalArgumentException for a name that is not a SettingType
                    // constant.
                    SettingType settingType = SettingType.valueOf(typeName);
                    String key = json.get("key").asString();
                    key.getClass();
                    JsonTree valueElement = json.get("value");
                    Object value;
                    // This switch depends on constant order: ordinals 0 to 3 read boolean, string,
                    // int and long. Reordering the enum changes the mapping.
                    switch (settingType.ordinal()) {
                        case 0:
                            value = valueElement.asBoolean();
                            break;
                        case 1:
                            value = valueElement.asString();
                            break;
                        case 2:
                            value = valueElement.asInt();
                            break;
                        case 3:
                            value = valueElement.asLong();
                            break;
                        default:
                            Assertions.noWhenBranchMatched();
                            return null;
                    }
                    return new RestorableSettingState(key, value, settingType);
                }
                case 3: {
                    element.getClass();
                    JsonObjectWrapper json = element.asObject();
                    JsonMemberMap members = json.members;
                    TransactionData data;
                    // Both keys must be present to decode an offline BLE transaction; otherwise
                    // the object decodes as a push transaction.
                    if (members.containsKey("extractedStepUpCode") && members.containsKey("offlineBleServiceId")) {
                        Object value = context.decodeAs(json, OfflineBleTransaction.class);
                        value.getClass();
                        data = (TransactionData) value;
                    } else {
                        Object value = context.decodeAs(json, UrgservPushTransaction.class);
                        value.getClass();
                        data = (TransactionData) value;
                    }
                    return data;
                }
                default:
                    return Uri.parse(element.asString());
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause. This method
        // never returns.
        throw (T) thrown;
    }
}
