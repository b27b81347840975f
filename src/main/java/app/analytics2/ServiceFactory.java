package app.analytics2;

import base.DefaultBase;
import functions.Function0;
import lambdas.Lambda;
import providers.Factory;

import java.time.format.DateTimeFormatter;

/**
 * Kind selects the product: 0 gives a new DefaultBase, 1 a timestamp formatter, and any other
 * value a Factory(2).
 */
public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory ENTRY_FACTORY = new ServiceFactory(0);
    public static final ServiceFactory TIMESTAMP_FORMATTER = new ServiceFactory(1);
    public static final ServiceFactory DEFAULT_FACTORY = new ServiceFactory(2);
    public final int kind;

    public ServiceFactory(int kind) {
        // Arity is 0 for every kind; kind only selects what invoke returns.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return new DefaultBase();
            }
            case 1: {
                return DateTimeFormatter.ofPattern("yyy-MM-dd HH:mm:ss.SSS");
            }
            default: {
                return new Factory(2);
            }
        }
    }
}
