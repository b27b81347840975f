/*
 * Callable reference that exposes DateUtils.formatDateTime(Context, long, int) as a three-argument
 * function through the shared FORMAT_DATE_TIME instance.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

public final class FormatDateTimeFunction extends FunctionReferenceBase
        implements ThreeArgFunction {
    public static final FormatDateTimeFunction FORMAT_DATE_TIME = new FormatDateTimeFunction(
            3, DateUtils.class, "formatDateTime", "formatDateTime(Landroid/content/Context;JI)Ljava/lang/String;", 0);

    public FormatDateTimeFunction(
            int arity,
            Class owner,
            String name,
            String signature,
            int flags
    ) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The arguments arrive untyped: p1 must be a Context, while p2 and p3 may be any Number,
        // narrowed to long milliseconds and int flags.
        Context context = (Context) p1;
        long timeInMillis = ((Number) p2).longValue();
        int flags = ((Number) p3).intValue();

        // For example, an Integer 5 passed as p2 works as well, widened to 5L by longValue before
        // the platform call.
        String format = DateUtils.formatDateTime(context, timeInMillis, flags);

        return format;
    }
}
