/*
 * SLF4J factory that ignores the logger name and returns the shared NoOpLogger.
 */
package unnamed;

import org.slf4j.ILoggerFactory;

public final class NopLoggerFactory implements ILoggerFactory {
    @Override
    public final AppLogger getLogger(String name) {
        return NoOpLogger.INSTANCE;
    }
}
