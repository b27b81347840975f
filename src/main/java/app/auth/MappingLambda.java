/*
 * Adapts one captured function to different argument and result shapes chosen by the variant. The
 * shapes are packed size transforms, string conversion, navigation calls, snapshot creation under
 * a shared lock, and the mapping of throwables. invoke does the dispatch, and variants 0 and 1 go
 * through transformSize.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.k2_2;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MappingLambda extends Lambda<Object> implements Function1<Object, Object> {

    public final int variant;
    public final Function1 function;

    public MappingLambda(int variant, Function1 function) {
        super(1);
        this.variant = variant;
        this.function = function;
    }

    /**
     * The size packs width in the high 32 bits and height in the low 32 bits; only the height goes
     * through the function, and the width is kept. For example, width 100 and height 50 with a
     * doubling function give width 100 and height 100. Both branches compute the same thing.
     */
    public final long transformSize(long j) {
        int variant = this.variant;
        Function1 function = this.function;
        switch (variant) {
            case 0:
                return ik.b0_2.e((int) (j >> 32), ((Number) function.invoke(Integer.valueOf((int) (j & 4294967295L)))).intValue());
            default:
                return ik.b0_2.e((int) (j >> 32), ((Number) function.invoke(Integer.valueOf((int) (j & 4294967295L)))).intValue());
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 10:
                gm.b0_2 parsed = (gm.b0_2) obj;
                Intrinsics.checkNotNullExpressionValue(parsed, "it");
                return this.function.invoke(parsed).toString();
            case 11:
            default:
                Throwable error = (Throwable) obj;
                Object result;
                try {
                    // The mapped throwable is kept only if its message equals the original's
                    // message or the original's toString(); otherwise the result is null.
                    Throwable mapped = (Throwable) this.function.invoke(error);
                    result = mapped;
                    if (!Intrinsics.areEqual(error.getMessage(), mapped.getMessage()) && !Intrinsics.areEqual(mapped.getMessage(), error.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    // A failure of the function is wrapped as a Result failure, which the return
                    // turns into null, so this branch does not rethrow.
                    result = kotlin.ResultKt.createFailure(failure);
                }
                return (Throwable) (!(result instanceof Result.Failure) ? result : null);
            case 7:
                androidx.navigation.NavController controller2 = (androidx.navigation.NavController) obj;
                Intrinsics.checkNotNullParameter(controller2, "$this$null");
                this.function.invoke(controller2);
                // The function's own result is dropped and an empty string is returned.
                return "";
            case 6:
                androidx.navigation.NavController controller = (androidx.navigation.NavController) obj;
                Intrinsics.checkNotNullParameter(controller, "$this$null");
                this.function.invoke(controller);
                return "";
            case 5:
                r0.n_2 previous = (r0.n_2) obj;
                r0.i_2 created = (r0.i_2) this.function.invoke(previous);
                // The shared value r0.p_2.c is replaced under the lock r0.p_2.b, using d() of the
                // new object.
                synchronized (r0.p_2.b) {
                    r0.p_2.c = r0.p_2.c.q(created.d());
                }
                return created;
            case 4:
                r0.n_2 previous2 = (r0.n_2) obj;
                int id;
                synchronized (r0.p_2.b) {
                    // Ids come from a counter that is read and incremented under the same lock, so
                    // concurrent calls here receive distinct ids.
                    id = r0.p_2.d++;
                }
                return new r0.g_2(id, previous2, this.function);
            case 3:
                k2_2.x(obj);
                throw null;
            case 2:
                long longValue = ((Number) obj).longValue();
                return this.function.invoke(Long.valueOf(longValue));
            case 0:
                return new e2.j_2(transformSize(((e2.j_2) obj).a));
            case 1:
                return new e2.j_2(transformSize(((e2.j_2) obj).a));
            case 8:
                Boolean bool = (Boolean) obj;
                // getClass() fails fast with a NullPointerException on a null Boolean, before the
                // function runs.
                bool.getClass();
                this.function.invoke(bool);
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                this.function.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
