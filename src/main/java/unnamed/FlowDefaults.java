package unnamed;

public abstract class FlowDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        // The field stays 0; the property read only happens during class initialization.
        DEFAULT_CONCURRENCY = 0;
        SystemPropertyReader.readLong(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
