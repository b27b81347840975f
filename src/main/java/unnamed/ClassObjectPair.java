/*
 * Final subclass that passes a class and an object straight to TelemetryLogger.
 */
package unnamed;

public final class ClassObjectPair
extends TelemetryLogger {
    public ClassObjectPair(Class type, Object object) {
        super(type, object);
    }
}
