/*
 * Abstract set of raw field and address operations keyed by a long offset. Two shared instances,
 * primaryAccessor and fallbackAccessor, are created once when the class loads.
 */
package unnamed;

import java.util.List;

public abstract class MemoryAccessor {
    public static final PrimaryMemoryAccessor primaryAccessor = new PrimaryMemoryAccessor();
    public static final FallbackMemoryAccessor fallbackAccessor = new FallbackMemoryAccessor();

    public abstract void setAddressValue(long offset, Object target);

    /**
     * Target comes before offset here, while the other two methods take the offset first.
     */
    public abstract void setObjectField(Object target, long offset, Object value);

    public abstract List listAddressValues(long offset, Object target);
}
