/*
 * Supplies the three lazily built values of a BadgedCountDrawable, chosen by an int kind: 0 gives
 * the badge offset in pixels, 1 gives the count badge drawable, and any other kind gives the base
 * header icon. invoke is what the lazy calls on first access. The badge branch reads the owner's
 * icon and offset through their lazies, so those are created first and the badge bounds depend on
 * them.
 */
package app.mitalin;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.welsarix.duomobile.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeaderDrawableProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final BadgedCountDrawable owner;

    public HeaderDrawableProvider(BadgedCountDrawable badgedCountDrawable, int kind) {
        super(0);
        this.kind = kind;
        this.owner = badgedCountDrawable;
    }

    public final Drawable createDrawable() {
        Drawable createDrawable;
        int kind = this.kind;
        BadgedCountDrawable badgedCountDrawable = this.owner;
        switch (kind) {
            case 1:
                // The badge image depends on the owner's failure count, with one resource for each
                // count from 1 to 7.
                int failureCount = badgedCountDrawable.failureCount;
                int badgeId;
                switch (failureCount) {
                    case 1:
                        badgeId = R.drawable.ill_failure_one;
                        break;
                    case 2:
                        badgeId = R.drawable.ill_failure_two;
                        break;
                    case 3:
                        badgeId = R.drawable.ill_failure_three;
                        break;
                    case 4:
                        badgeId = R.drawable.ill_failure_four;
                        break;
                    case 5:
                        badgeId = R.drawable.ill_failure_five;
                        break;
                    case 6:
                        badgeId = R.drawable.ill_failure_six;
                        break;
                    case 7:
                        badgeId = R.drawable.ill_failure_seven;
                        break;
                    default:
                        // A count that passed the owner's range check but has no resource here
                        // fails on the first badge access, during draw, setAlpha or
                        // setColorFilter.
                        throw new IllegalStateException("No drawable resource for count " + failureCount);
                }
                Context context = badgedCountDrawable.context;
                createDrawable = ContextCompat.getDrawable(context, badgeId);
                Intrinsics.checkNotNull(createDrawable);
                // The count badge sits in the top-right corner, past the icon by the badge offset.
                int widthOffset = (badgedCountDrawable.getIcon().getIntrinsicWidth() - createDrawable.getIntrinsicWidth()) + badgedCountDrawable.getBadgeOffset();
                int heightOffset = badgedCountDrawable.getIcon().getIntrinsicHeight() - createDrawable.getIntrinsicHeight();
                createDrawable.setBounds(widthOffset, heightOffset, badgedCountDrawable.getIcon().getIntrinsicWidth() + badgedCountDrawable.getBadgeOffset(), badgedCountDrawable.getIcon().getIntrinsicHeight());
                break;
            default:
                Context headerContext = badgedCountDrawable.context;
                createDrawable = ContextCompat.getDrawable(headerContext, R.drawable.ill_phone_header);
                Intrinsics.checkNotNull(createDrawable);
                // The icon sits at the origin at its natural size, which matches the owner's
                // intrinsic height and its intrinsic width minus the offset.
                createDrawable.setBounds(0, 0, createDrawable.getIntrinsicWidth(), createDrawable.getIntrinsicHeight());
                break;
        }
        return createDrawable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getDimension returns pixels as a float, and the cast truncates them to int;
                // boxing as Integer lets the value pass through the Object-typed lazy.
                return Integer.valueOf((int) this.owner.context.getResources().getDimension(R.dimen.security_checkup_failing_header_badge_padding));
            case 1:
                return createDrawable();
            default:
                // Kind 2, and any other kind, reaches createDrawable's default branch and builds
                // the header icon.
                return createDrawable();
        }
    }
}
