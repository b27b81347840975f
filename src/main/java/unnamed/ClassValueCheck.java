/*
 * Loads java.lang.ClassValue by name once, at class initialization. A loaded class becomes TRUE;
 * any Throwable is caught and wrapped in y87, which then reads as FALSE.
 */
package unnamed;

public abstract class ClassValueCheck {
    public static final int DEFAULT_FLAG;

    // Probes whether java.lang.ClassValue is available on this runtime.
    static {
        DEFAULT_FLAG = 0;
        Object lookup;
        try {
            lookup = Class.forName("java.lang.ClassValue");
        } catch (Throwable e) {
            lookup = new y87(e);
        }
        if (!(lookup instanceof y87)) {
            Class classValue = (Class) lookup;
            lookup = Boolean.TRUE;
        }
        Boolean unavailable = Boolean.FALSE;
        Boolean available = (Boolean) (lookup instanceof y87 ? unavailable : lookup);
    }
}
