/*
 * Picks one TraceContextManager when the class loads and exposes the current trace context wrapped
 * in a DelegatingHolder. Because the manager is set during static initialization, the class lookup
 * and any fallback logging happen once for this class.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class OpenTelemetryContextHolder {
    public static final Logger LOGGER = Logger.getLogger(OpenTelemetryContextHolder.class.getName());
    public static final TraceContextManager manager = loadInstance();

    // Uses the OpenTelemetry shim when it is on the classpath, else the plain manager.
    private static TraceContextManager loadInstance() {
        TraceContextManager fallback;
        // The lookup uses the class loader that loaded TraceContextManager and initializes the
        // found class. Only ClassNotFoundException leads to the fallback; any other exception
        // thrown here propagates.
        ClassLoader loader = TraceContextManager.class.getClassLoader();
        try {
            String className = "io.opentelemetry.opencensusshim.OpenTelemetryContextManager";
            Class contextManagerClass = Class.forName(className, true, loader);
            TraceContextManager contextManager = (TraceContextManager) ProviderLoader.instantiate(contextManagerClass, TraceContextManager.class);
            return contextManager;
        } catch (ClassNotFoundException exception) {
            // Logged at FINE, so the fallback leaves no trace under the default java.util.logging
            // level.
            LOGGER.log(Level.FINE, "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.", exception);
            fallback = new TraceContextManager();

        }

        return fallback;
    }

    public static DelegatingHolder currentContext() {
        manager.getClass();
        Logger contextLogger = TraceContext.LOGGER;

        ((LoggerHolder) ContextStorageProvider.storage).getClass();

        // When nothing is stored, TraceContext.ROOT is used instead, so the holder does not wrap a
        // null read from contextHolder.
        TraceContext storage = (TraceContext) LoggerHolder.contextHolder.get();
        if (storage == null) {
            storage = TraceContext.ROOT;
        }
        if (storage == null) {
            storage = TraceContext.ROOT;
        }

        DelegatingHolder context = new DelegatingHolder(storage, 11);
        return context;
    }
}
