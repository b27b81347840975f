package notification;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

/**
 * A one-argument function whose behaviour depends on kind. Kinds 0, 1 and 2 treat the argument as
 * a channel id string and return a new NotificationCompat.Builder for the stored context. Any
 * other kind treats the argument as a drawable resource id and returns that drawable.
 */
public final class NotificationBuilderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Context context;

    public NotificationBuilderLambda(Context context, int kind) {
        super(1);
        this.kind = kind;
        this.context = context;
    }

    public final NotificationCompat.Builder createBuilder(String channelId) {
        int kind = this.kind;
        Context context = this.context;
        // The branches build the same builder and differ only in the parameter name the null check
        // reports; kind 2 reaches the default branch here.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(channelId, "channelId");
                return new NotificationCompat.Builder(context, channelId);
            case 1:
                Intrinsics.checkNotNullParameter(channelId, "channelId");
                return new NotificationCompat.Builder(context, channelId);
            default:
                Intrinsics.checkNotNullParameter(channelId, "it");
                return new NotificationCompat.Builder(context, channelId);
        }
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // A non-string argument fails this cast with ClassCastException, and a null
                // argument passes the cast but fails the null check.
                return createBuilder((String) arg);
            case 1:
                return createBuilder((String) arg);
            case 2:
                return createBuilder((String) arg);
            default:
                {
                    // Any other kind resolves a drawable resource id.
                    int resId = ((Number) arg).intValue();
                    Drawable drawable = ContextCompat.getDrawable(this.context, resId);
                    // getDrawable is declared nullable, so a null result throws here instead of
                    // being returned.
                    Intrinsics.checkNotNull(drawable);
                    return drawable;
                }
        }
    }
}
