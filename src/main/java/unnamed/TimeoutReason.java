/*
 * Named reason with one shared TIMEOUT instance. Every TimeoutReason equals every other one, and
 * all of them hash to one constant.
 */
package unnamed;

public final class TimeoutReason extends NamedBase {
    public static final TimeoutReason TIMEOUT = new TimeoutReason("timeout");

    @Override
    public boolean equals(Object object) {
        return this == object || object instanceof TimeoutReason;
    }

    @Override
    public int hashCode() {
        return 517376073;
    }

    @Override
    public String toString() {
        // Differs in case from the name given to the constructor.
        return "Timeout";
    }

    public TimeoutReason(String name) {
        super(name);
    }
}
