/*
 * Property reference to the top property of TopOffset, read through TopOffset.getTop. TOP is the
 * shared instance, and its signature getTop()J describes a getter returning long.
 */
package unnamed;

public final class TopPropertyReference extends PropertyRef {
    public static final TopPropertyReference TOP = new TopPropertyReference(TopOffset.class, "top", "getTop()J", 0);

    @Override
    public final Object get(Object obj) {
        return TopOffset.getTop((TopOffset) obj);
    }

    public TopPropertyReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
