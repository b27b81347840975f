package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int NONE;

    static {
        // Set in the static block, so reading NONE initializes this class.
        NONE = 0;
        // Resolves libcore.io.Memory when this class is initialized
        Class<Memory> memoryClass = Memory.class;
    }
}
