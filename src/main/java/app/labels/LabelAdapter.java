/*
 * Supplies analytics names for the two class-based labels, depending on the kind given with the
 * label. The names always come from the label captured at construction; the ParamsHolder passed to
 * each method is only null-checked or forwarded. Kind 0 gives an event name and a screen name
 * derived from amplitudeName by the label's formatter. Any other kind gives a null event name and
 * the label's firebaseName as screen name. buildExtras and buildProperties behave the same for
 * every kind.
 */
package app.labels;

import android.os.Bundle;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.analytics2.ParamsHolder;
import app.tags.CoroutineBuildersKt;
import analytics.bundle.AnalyticsPropertiesProvider;
import analytics.bundle.StringTransform;

/**
 * Analytics properties of a single label; kind 0 serves AmplitudeAndFirebaseSecondaryLabel, kind 1 FirebaseOnlyLabel.
 */
public final class LabelAdapter implements AnalyticsPropertiesProvider {
    /**
     * Kind 0 requires the label to be an AmplitudeAndFirebaseSecondaryLabel, and any other kind a
     * FirebaseOnlyLabel; a mismatch throws ClassCastException at the name lookups.
     */
    public final int kind;
    /**
     * Source of every name returned; the method arguments are not read for names.
     */
    public final AnalyticsLabel label;

    public LabelAdapter(AnalyticsLabel label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public Bundle buildExtras(ParamsHolder ParamsHolder) {
        // Both branches forward the holder unchanged, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                return CoroutineBuildersKt.buildBundle(ParamsHolder);
            default:
                return CoroutineBuildersKt.buildBundle(ParamsHolder);
        }
    }

    @Override
    public Map buildProperties(ParamsHolder ParamsHolder) {
        // The returned map is always empty; checkEntity runs only for its effect.
        Map empty = MapsKt.emptyMap();
        switch (this.kind) {
            case 0:
                CoroutineBuildersKt.checkEntity(ParamsHolder);
                return empty;
            default:
                CoroutineBuildersKt.checkEntity(ParamsHolder);
                return empty;
        }
    }

    @Override
    public String getEventName(ParamsHolder ParamsHolder) {
        switch (this.kind) {
            case 0:
                // The argument is only null-checked; the name is read from the stored label.
                Intrinsics.checkNotNullParameter(ParamsHolder, "entity");
                return ((AmplitudeAndFirebaseSecondaryLabel) this.label).amplitudeName;
            default:
                Intrinsics.checkNotNullParameter(ParamsHolder, "entity");
                // Firebase-only labels have no event name, so null is returned.
                return null;
        }
    }

    @Override
    public String getScreenName(ParamsHolder ParamsHolder) {
        String normalize;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(ParamsHolder, "entity");
                AmplitudeAndFirebaseSecondaryLabel amplitudeAndFirebaseSecondaryLabel = (AmplitudeAndFirebaseSecondaryLabel) this.label;
                // The formatter (an enum stored as ordinal + 1) picks how the screen name is derived
                // from amplitudeName. Any other value throws.
                switch (amplitudeAndFirebaseSecondaryLabel.formatter - 1) {
                    case 0:
                        String str = amplitudeAndFirebaseSecondaryLabel.amplitudeName;
                        // Splits on single spaces, lowercases each word and joins with dots; a
                        // limit of -1 means the list is never truncated. For example, "IR QR Code"
                        // becomes "ir.qr.code".
                        normalize = str == null ? null : CollectionsKt.joinToString(StringsKt.split(str, new String[] {
                            " "
                        }, false, 0), ".", "", "", -1, "...", StringTransform.Companion.getLOWERCASE());
                        break;
                    case 1:
                        // The second strategy lowercases the name and joins its words with underscores.
                        String name = amplitudeAndFirebaseSecondaryLabel.amplitudeName;
                        // This is the branch taken for the constructed formatter value 2. Empty
                        // pieces are kept, so "A  B" with two spaces becomes "a__b".
                        normalize = name == null ? null : CollectionsKt.joinToString(StringsKt.split(name, new String[] {
                            " "
                        }, false, 0), "_", "", "", -1, "...", StringTransform.Companion.getLOWERCASE());
                        break;
                    default:
                        // Formatter values other than 1 or 2 end here.
                        throw new NoWhenBranchMatchedException();
                }
                return normalize;
            }
            default:
                Intrinsics.checkNotNullParameter(ParamsHolder, "entity");
                // Any kind other than 0 returns the stored firebaseName directly.
                return ((FirebaseOnlyLabel) this.label).firebaseName;
        }
    }
}
