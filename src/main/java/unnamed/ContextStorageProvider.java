/*
 * Picks the process-wide ContextStorage once, when the class is initialized. An instance of
 * io.grpc.override.ContextStorageOverride is used if that class loads, is a ContextStorage and has
 * a public no-argument constructor; otherwise a LoggerHolder is used. A missing class is the quiet
 * case and is logged at FINE. Any other failure, such as a wrong type or a constructor that
 * throws, is reported through ErrorLog.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class ContextStorageProvider
{
    public static final ContextStorage storage;

    static {
        AtomicReference<Throwable> reason = new AtomicReference<>();
        ContextStorage instance;
        try {
            Class<?> overrideClass = Class.forName("io.grpc.override.ContextStorageOverride");
            Class<? extends ContextStorage> castedClass = overrideClass.asSubclass(ContextStorage.class);
            Constructor<? extends ContextStorage> ctor = castedClass.getConstructor();
            instance = ctor.newInstance();
        } catch (ClassNotFoundException e) {
            reason.set(e);
            instance = new LoggerHolder();
        } catch (Exception e) {
            ErrorLog.report("Storage override failed to initialize", e);
            // the default storage is used when the override cannot be created
            instance = new LoggerHolder();
        }
        storage = instance;
        // The missing-class cause is held until storage has been assigned, so logging happens only
        // once the field is set.
        Throwable cause = reason.get();
        if (cause != null) {
            Logging.logger.log(Level.FINE, "Storage override doesn't exist. Using default", cause);
        }
    }
}
