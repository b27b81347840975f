package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Holders for java.sql date types; all are null if java.sql is not available.
 */
public abstract class SqlDateTypes {
    /**
     * True only if java.sql.Date loads. This is checked once, at class initialization.
     */
    public static final boolean sqlTypesAvailable;

    /* checks whether java.sql can be loaded */
    private static boolean isAvailable() {
        try {
            Class.forName("java.sql.Date");
            return true;
        }
        catch(ClassNotFoundException e) {
            return false;
        }
    }

    static {
        // Static blocks run in source order, so this is set before the block below reads it.
        sqlTypesAvailable = isAvailable();
    }

    /**
     * Timestamp type, null if java.sql is not available.
     */
    public static j88 timestampAdapter;

    /**
     * Date type, null if java.sql is not available.
     */
    public static j88 dateAdapter;

    /**
     * Null if java.sql is not available.
     */
    public static kx dateTypeFactory;

    /**
     * Null if java.sql is not available.
     */
    public static kx timestampTypeFactory;

    /**
     * Null if java.sql is not available, like the other fields.
     */
    public static kx timeTypeFactory;

    static {
        if (sqlTypesAvailable) {
            dateAdapter = new j88(Date.class, 0);
            timestampAdapter = new j88(Timestamp.class, 1);
            dateTypeFactory = h88.c;
            timestampTypeFactory = h88.d;
            timeTypeFactory = i88.c;
        } else {
            dateAdapter = null;
            timestampAdapter = null;
            dateTypeFactory = null;
            timestampTypeFactory = null;
            timeTypeFactory = null;
        }
    }
}
