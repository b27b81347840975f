/*
 * Maps a Context to one of four fixed status strings, chosen by the kind passed at construction.
 * The four shared instances cover the failing and passing states for the operating system and for
 * the app. One can serve as a MitaLinReportItemImpl description provider, since the adapter calls
 * it with the card's Context and shows the returned String.
 */
package mitalin;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.welsarix.duomobile.R;

/**
 * Resolves the description text shown for a security checkup report item.
 */
public final class MitaLinTitleResolver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Shared instances; a new instance with the same kind behaves identically, since kind is its
     * only state.
     */
    public static final MitaLinTitleResolver FAILING_OS_TITLE = new MitaLinTitleResolver(0);
    public static final MitaLinTitleResolver FAILING_APP_TITLE = new MitaLinTitleResolver(1);
    public static final MitaLinTitleResolver PASSING_OS_TITLE = new MitaLinTitleResolver(2);
    public static final MitaLinTitleResolver PASSING_APP_TITLE = new MitaLinTitleResolver(3);

    /**
     * 0, 1 and 2 select failing OS, failing app and passing OS; any other value, including 3,
     * falls through to the passing-app string.
     */
    public final int kind;

    public MitaLinTitleResolver(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * The string is looked up again on each call through the given context, so nothing is cached
     * between calls.
     */
    public final String resolveTitle(Context $this$$receiver) {
        switch (kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
                String string = $this$$receiver.getString(R.string.security_checkup_item_failing_android_os);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.secur\u2026_item_failing_android_os)");
                return string;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
                String string = $this$$receiver.getString(R.string.security_checkup_item_failing_duo_mobile);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.secur\u2026_item_failing_duo_mobile)");
                return string;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
                String string = $this$$receiver.getString(R.string.security_checkup_item_passing_android_os);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.secur\u2026_item_passing_android_os)");
                return string;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
                String string = $this$$receiver.getString(R.string.security_checkup_item_passing_duo_mobile);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.secur\u2026_item_passing_duo_mobile)");
                return string;
            }
        }
    }

    @Override
    public final Object invoke(Object p1) {
        return resolveTitle((Context) p1);
    }
}
