package app.account.adapter;

import ah.g_2;

import android.net.Uri;
import android.util.Base64;

import androidx.datastore.preferences.protobuf.s1_2;

import com.google.android.gms.internal.measurement.p5_2;

import java.lang.reflect.Type;

import pg.q_2;
import pg.r_2;
import pg.u_2;
import pg.w_2;
import pg.x_2;

import app.prefs.RestorableSettingState;
import app.prefs.ValueType;

/**
 * kind picks the mapping: 0 is byte[] to Base64 text, 1 is Uri to its string, any other kind is
 * RestorableSettingState to an object with key, value and type. a writes, b reads.
 */
public final class ValueAdapter implements x_2, q_2 {
    public final int kind;

    public ValueAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final r_2 a(Object obj, Type type, p5_2 jsonContext) {
        switch (this.kind) {
            case 0:
                byte[] decodedValue = (byte[]) obj;
                // Flag 2 is Base64.NO_WRAP, so no line breaks are added: {1, 2, 3} becomes "AQID".
                return new w_2(Base64.encodeToString(decodedValue, 2));
            case 1:
                Uri uri = (Uri) obj;
                return new w_2(uri.toString());
            default:
                RestorableSettingState restorableSettingState = (RestorableSettingState) obj;
                g_2.G(restorableSettingState, "src");
                g_2.G(type, "typeOfSrc");
                g_2.G(jsonContext, "context");
                u_2 objectNode = new u_2();
                objectNode.p("key", jsonContext.s(restorableSettingState.key));
                objectNode.p("value", jsonContext.s(restorableSettingState.value));
                objectNode.p("type", jsonContext.s(restorableSettingState.type));
                return objectNode;
        }
    }

    @Override
    public final Object b(r_2 jsonElement, Type type, p5_2 jsonContext) {
        switch (this.kind) {
            case 0:
                return Base64.decode(jsonElement.n(), 2);
            case 1:
                return Uri.parse(jsonElement.n());
            default:
                g_2.G(jsonElement, "json");
                g_2.G(type, "typeOfT");
                g_2.G(jsonContext, "context");
                u_2 objectNode = jsonElement.h();
                String asString = objectNode.q("type").n();
                g_2.F(asString, "obj.get(\"type\").asString");
                // An unknown type name makes valueOf throw IllegalArgumentException.
                ValueType valueOf = ValueType.valueOf(asString);
                String asString2 = objectNode.q("key").n();
                g_2.F(asString2, "obj.get(\"key\").asString");
                r_2 jsonNode = objectNode.q("value");
                Object restoreValue;
                // The value reader is chosen by ordinal, so reordering ValueType constants changes
                // how stored values are read; any ordinal above 3 throws s1_2.
                switch (valueOf.ordinal()) {
                    case 0:
                        restoreValue = jsonNode.c();
                        break;
                    case 1:
                        restoreValue = jsonNode.n();
                        break;
                    case 2:
                        restoreValue = jsonNode.m();
                        break;
                    case 3:
                        restoreValue = jsonNode.g();
                        break;
                    default:
                        throw new s1_2(0);
                }
                g_2.F(restoreValue, "when (type) {\n      Rest\u2026ONG -> value.asLong\n    }");
                return new RestorableSettingState(asString2, restoreValue, valueOf);
        }
    }
}
