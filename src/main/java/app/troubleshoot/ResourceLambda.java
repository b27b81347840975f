/*
 * Lazy initializer used by FailureIconDrawable, switching on kind: 0 yields the header badge
 * padding in whole pixels, 1 the count illustration, and any other kind the base illustration.
 * Drawables come through the owner's resourceLookup and get their bounds set here, so the owner
 * can draw them without laying them out.
 */
package app.troubleshoot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.graphics.drawable.Drawable;



import com.welsarix.duomobile.R;


public final class ResourceLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final FailureIconDrawable owner;

    public ResourceLambda(FailureIconDrawable owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final Drawable createDrawable() {
        FailureIconDrawable failureIconDrawable = this.owner;
        switch (this.kind) {
            case 1:
                // Only counts 1 to 5 have an illustration; any other count throws.
                int failureCount = failureIconDrawable.failureCount;
                int drawableId;
                if (failureCount == 1) {
                    drawableId = R.drawable.ill_failure_one;
                } else if (failureCount == 2) {
                    drawableId = R.drawable.ill_failure_two;
                } else if (failureCount == 3) {
                    drawableId = R.drawable.ill_failure_three;
                } else if (failureCount == 4) {
                    drawableId = R.drawable.ill_failure_four;
                } else if (failureCount == 5) {
                    drawableId = R.drawable.ill_failure_five;
                } else {
                    throw new IllegalStateException("No drawable resource for count " + failureCount);
                }
                // Reading getBadgeDrawable and getBadgePadding below forces those lazies first, so
                // the base and the padding exist before this layer is sized.
                Drawable invoke = (Drawable) failureIconDrawable.resourceLookup.invoke(Integer.valueOf(drawableId));
                // The bounds pin the count illustration to the base's bottom-right corner, shifted
                // right by the padding: a 100x80 base, a 30x30 icon and padding 10 give left 80,
                // top 50, right 110, bottom 80.
                int intrinsicWidth = failureIconDrawable.getBadgeDrawable().getIntrinsicWidth() - invoke.getIntrinsicWidth();
                int badgePadding = failureIconDrawable.getBadgePadding() + intrinsicWidth;
                int intrinsicHeight = failureIconDrawable.getBadgeDrawable().getIntrinsicHeight() - invoke.getIntrinsicHeight();
                int intrinsicWidth2 = failureIconDrawable.getBadgeDrawable().getIntrinsicWidth();
                invoke.setBounds(badgePadding, intrinsicHeight, failureIconDrawable.getBadgePadding() + intrinsicWidth2, failureIconDrawable.getBadgeDrawable().getIntrinsicHeight());
                return invoke;
            default:
                // The base is placed at the origin at its intrinsic size, which matches the height
                // the owner reports.
                Object invoke2 = failureIconDrawable.resourceLookup.invoke(Integer.valueOf(R.drawable.ill_phone_header));
                kotlin.jvm.internal.Intrinsics.checkNotNull(invoke2);
                Drawable drawable = (Drawable) invoke2;
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getDimension returns pixels as a float; the cast drops the fraction.
                return Integer.valueOf((int) this.owner.context.getResources().getDimension(R.dimen.security_checkup_failing_header_badge_padding));
            case 1:
                return createDrawable();
            default:
                return createDrawable();
        }
    }
}
