/*
 * One zero-argument supplier class whose kind field selects the product: 0 a new empty byte
 * buffer, 1 the default Locale, anything else the default ICU time zone. The three static
 * instances cover each kind.
 */
package app.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.ByteArrayOutputStream;
import java.util.Locale;


public final class SystemDefaultSupplier extends Lambda implements Function0 {
    public static final SystemDefaultSupplier byteStreamFactory = new SystemDefaultSupplier(0);
    public static final SystemDefaultSupplier localeProvider = new SystemDefaultSupplier(1);
    public static final SystemDefaultSupplier timeZoneProvider = new SystemDefaultSupplier(2);
    public final int kind;

    public SystemDefaultSupplier(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Nothing is cached: each call builds a new stream or reads the default again, so a change
        // to the system default shows on the next call.
        switch (kind) {
            case 0:
                result = new ByteArrayOutputStream();
                break;
            case 1:
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                result = locale;
                break;
            default:
                android.icu.util.TimeZone timeZone = android.icu.util.TimeZone.getDefault();
                Intrinsics.checkNotNullExpressionValue(timeZone, "getDefault()");
                result = timeZone;
        }
        return result;
    }
}
