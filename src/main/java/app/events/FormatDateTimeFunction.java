/*
 * Wraps DateUtils.formatDateTime in a shared three-argument function object. Callers pass the
 * context, the time in epoch milliseconds and the format flags, all as boxed Objects.
 */
package app.events;

import android.content.Context;
import android.text.format.DateUtils;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FormatDateTimeFunction extends FunctionReferenceImpl implements Function3 {
    public static final FormatDateTimeFunction instance = new FormatDateTimeFunction(3, DateUtils.class, "formatDateTime", "formatDateTime(Landroid/content/Context;JI)Ljava/lang/String;", 0);

    public FormatDateTimeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null time or flags value throws while unboxing, and arguments of the wrong type throw
        // ClassCastException.
        return DateUtils.formatDateTime((Context) obj, ((Number) obj2).longValue(), ((Number) obj3).intValue());
    }
}
