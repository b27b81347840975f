/*
 * Exposes DateUtils.formatDateTime as one shared three-argument Kotlin function reference. invoke
 * casts its arguments to a Context, a millisecond time and an int of format flags, and converts
 * any Number through longValue and intValue.
 */
package pelrozo;

import android.content.Context;
import android.text.format.DateUtils;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DateTimeFormatFunction extends FunctionReferenceImpl implements Function3 {

  public static final DateTimeFormatFunction formatter = new DateTimeFormatFunction(3, DateUtils.class, "formatDateTime", "formatDateTime(Landroid/content/Context;JI)Ljava/lang/String;", 0);

  public DateTimeFormatFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    return DateUtils.formatDateTime((Context) obj, ((Number) obj2).longValue(), ((Number) obj3).intValue());
  }
}
