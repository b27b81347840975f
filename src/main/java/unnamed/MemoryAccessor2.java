/*
 * Declares two abstract offset-based object operations and exposes shared primary and secondary
 * accessor instances as static constants.
 */
package unnamed;

public abstract class MemoryAccessor2 {

    public static final PrimaryMemoryAccessor PRIMARY_ACCESSOR = new PrimaryMemoryAccessor();
    public static final SecondaryMemoryAccessor SECONDARY_ACCESSOR = new SecondaryMemoryAccessor();

    public abstract void putObject(Object target, long offset, Object value);

    public abstract void getObject(long offset, Object target);
}
