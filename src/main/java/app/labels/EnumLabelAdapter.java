/*
 * One class serves three roles, chosen by the int passed at construction. It is an analytics
 * properties provider for the enum labels, a DynamiteModule version policy, and a flag supplier.
 * The label methods cast their argument to FeatureLabel for kind 0 and to ToggleLabel for every
 * other kind. getFlagValue maps kinds 4 to 28 to individual flag reads, and every other kind falls
 * through to the default read. selectModule ignores kind completely.
 */
package app.labels;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.wa_2;
import com.google.android.gms.internal.measurement.x9_2;
import com.google.android.gms.internal.measurement.ya_2;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.android.gms.internal.measurement.z9_2;

import com.google.android.gms.internal.measurement.FlagRegistry;
import com.google.android.gms.internal.measurement.FlagSupplier;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.ParamsHolder;
import app.tags.CoroutineBuildersKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics properties shared by the enum labels: kind 0 serves FeatureLabel, kind 1 ToggleLabel.
 * The other kinds supply flag values.
 */
public final class EnumLabelAdapter implements AnalyticsPropertiesProvider, DynamiteModule.VersionPolicy, FlagSupplier {
    /**
     * Fixed at construction; it selects the branch in every method except selectModule.
     */
    public final int kind;

    public EnumLabelAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getFlagValue() {
        Object obj;
        switch (this.kind) {
            case 4: {
                List definitions = FlagRegistry.definitions;
                // getClass() on the result only forces get() to run and throws
                // NullPointerException if it returns null; the value itself is discarded.
                b8_2.b.get().getClass();
                obj = Long.valueOf(((Long) d8_2.a.a()).longValue());
                break;
            }
            case 5: {
                List definitions = FlagRegistry.definitions;
                i8_2.b.get().getClass();
                obj = Boolean.valueOf(((Boolean) k8_2.c.a()).booleanValue());
                break;
            }
            case 6: {
                List definitions = FlagRegistry.definitions;
                n8_2.b.get().getClass();
                obj = Boolean.valueOf(((Boolean) p8_2.a.a()).booleanValue());
                break;
            }
            case 7: {
                List definitions = FlagRegistry.definitions;
                g9_2.b.get().getClass();
                obj = Boolean.valueOf(((Boolean) i9_2.b.a()).booleanValue());
                break;
            }
            case 8: {
                List definitions = FlagRegistry.definitions;
                o8_2.b.get().getClass();
                obj = Boolean.valueOf(((Boolean) q8_2.a.a()).booleanValue());
                break;
            }
            case 9: {
                List definitions = FlagRegistry.definitions;
                wa_2.b.get().getClass();
                obj = Boolean.valueOf(((Boolean) ya_2.b.a()).booleanValue());
                break;
            }
            case 10: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                // The cast to int keeps only the low 32 bits, so a flag value such as 4294967297L
                // becomes 1.
                obj = Integer.valueOf((int) ((Long) d8_2.N.a()).longValue());
                break;
            }
            case 11: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Integer.valueOf((int) ((Long) d8_2.M.a()).longValue());
                break;
            }
            case 12: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Integer.valueOf((int) ((Long) d8_2.L.a()).longValue());
                break;
            }
            case 13: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Integer.valueOf((int) ((Long) d8_2.m.a()).longValue());
                break;
            }
            case 14: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Long.valueOf(((Long) d8_2.G.a()).longValue());
                break;
            }
            case 15: {
                List definitions = FlagRegistry.definitions;
                c8_2.b.get().getClass();
                obj = Boolean.valueOf(((Boolean) e8_2.a.a()).booleanValue());
                break;
            }
            case 16: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Long.valueOf(((Long) d8_2.b.a()).longValue());
                break;
            }
            case 17: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Long.valueOf(((Long) d8_2.g.a()).longValue());
                break;
            }
            case 18: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Long.valueOf(((Long) d8_2.r.a()).longValue());
                break;
            }
            case 19: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Long.valueOf(((Long) d8_2.w.a()).longValue());
                break;
            }
            case 20: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Long.valueOf(((Long) d8_2.U.a()).longValue());
                break;
            }
            case 21: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Integer.valueOf((int) ((Long) d8_2.T.a()).longValue());
                break;
            }
            case 22: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Long.valueOf(((Long) d8_2.t.a()).longValue());
                break;
            }
            case 23: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Integer.valueOf((int) ((Long) d8_2.o.a()).longValue());
                break;
            }
            case 24: {
                List definitions = FlagRegistry.definitions;
                x9_2.b.get().getClass();
                obj = Boolean.valueOf(((Boolean) z9_2.a.a()).booleanValue());
                break;
            }
            case 25: {
                List definitions = FlagRegistry.definitions;
                x9_2.b.get().getClass();
                obj = Long.valueOf(((Long) z9_2.d.a()).longValue());
                break;
            }
            case 26: {
                List definitions = FlagRegistry.definitions;
                z8_2.b.get().getClass();
                obj = Boolean.valueOf(((Boolean) b9_2.b.a()).booleanValue());
                break;
            }
            case 27: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Integer.valueOf((int) ((Long) d8_2.n.a()).longValue());
                break;
            }
            case 28: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Long.valueOf(((Long) d8_2.d.a()).longValue());
                break;
            }
            // Reached by kinds 0 to 3 and by any kind above 28, which includes the two enum-label
            // kinds if they are ever asked for a flag.
            default: {
                List definitions = FlagRegistry.definitions;
                b8_2.b.get().getClass();
                obj = Integer.valueOf((int) ((Long) d8_2.c.a()).longValue());
                break;
            }
        }
        return obj;
    }

    @Override
    public Bundle buildExtras(ParamsHolder ParamsHolder) {
        // The holder must match the kind: kind 0 expects a FeatureLabel and any other kind a
        // ToggleLabel, otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CoroutineBuildersKt.buildBundle((FeatureLabel) ParamsHolder);
            default:
                return CoroutineBuildersKt.buildBundle((ToggleLabel) ParamsHolder);
        }
    }

    @Override
    public Map buildProperties(ParamsHolder ParamsHolder) {
        // checkEntity is called only for its effect; the result is an empty map whatever the
        // holder contains.
        Map empty = MapsKt.emptyMap();
        switch (this.kind) {
            case 0:
                CoroutineBuildersKt.checkEntity((FeatureLabel) ParamsHolder);
                return empty;
            default:
                CoroutineBuildersKt.checkEntity((ToggleLabel) ParamsHolder);
                return empty;
        }
    }

    @Override
    public DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name, DynamiteModule.VersionPolicy.IVersions baseProvider) {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        // Local and remote versions are both queried before any comparison; the remote query
        // passes true.
        result.localVersion = baseProvider.getLocalVersion(context, name);
        int remoteVersion = baseProvider.getRemoteVersion(context, name, true);
        result.remoteVersion = remoteVersion;
        int localVersion = result.localVersion;
        // Selection is 0 only when both versions are 0, -1 when local is strictly newer, and 1
        // otherwise. For example, local 3 and remote 5 give 1, local 5 and remote 3 give -1, and
        // local 4 and remote 4 give 1.
        result.selection = (localVersion != 0 || remoteVersion != 0) ? remoteVersion < localVersion ? -1 : 1 : 0;
        return result;
    }

    @Override
    public String getEventName(ParamsHolder ParamsHolder) {
        // The event name is the enum constant's amplitudeName; a null holder fails the not-null
        // check under the name "entity".
        switch (this.kind) {
            case 0:
                FeatureLabel featureLabel = (FeatureLabel) ParamsHolder;
                Intrinsics.checkNotNullParameter(featureLabel, "entity");
                return featureLabel.amplitudeName;
            default:
                ToggleLabel toggleLabel = (ToggleLabel) ParamsHolder;
                Intrinsics.checkNotNullParameter(toggleLabel, "entity");
                return toggleLabel.amplitudeName;
        }
    }

    @Override
    public String getScreenName(ParamsHolder ParamsHolder) {
        // The screen name is the constant's firebaseName, taken unchanged with no formatting.
        switch (this.kind) {
            case 0:
                FeatureLabel featureLabel = (FeatureLabel) ParamsHolder;
                Intrinsics.checkNotNullParameter(featureLabel, "entity");
                return featureLabel.firebaseName;
            default:
                ToggleLabel toggleLabel = (ToggleLabel) ParamsHolder;
                Intrinsics.checkNotNullParameter(toggleLabel, "entity");
                return toggleLabel.firebaseName;
        }
    }
}
