/*
 * Supplies objects for the analytics code as no-argument functions. Two shared instances cover the
 * two products.
 */
package app.analytics2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.amplitude.core.events.Identify;

import java.time.format.DateTimeFormatter;

/**
 * Kind selects the product: 0 gives a new Identify, any other kind a timestamp formatter.
 */
public final class ServiceFactory extends Lambda implements Function0 {
    /**
     * AnalyticsLogger calls this once per property update, so each identify call starts from an
     * empty builder.
     */
    public static final ServiceFactory ENTRY_FACTORY = new ServiceFactory(0);
    public static final ServiceFactory TIMESTAMP_FORMATTER = new ServiceFactory(1);
    public final int kind;

    public ServiceFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return new Identify();
            }
            default: {
                return DateTimeFormatter.ofPattern("yyy-MM-dd HH:mm:ss.SSS");
            }
        }
    }
}
