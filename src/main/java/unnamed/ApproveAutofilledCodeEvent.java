/*
 * Singleton tracked event named "approve_autofilled_code". It has no state of its own, so any two
 * instances compare equal by type alone and share one fixed hash.
 */
package unnamed;

public final class ApproveAutofilledCodeEvent extends TrackedEvent {
    public static final ApproveAutofilledCodeEvent INSTANCE = new ApproveAutofilledCodeEvent("approve_autofilled_code");

    public ApproveAutofilledCodeEvent(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ApproveAutofilledCodeEvent) && true;
    }

    @Override
    public int hashCode() {
        return -1050063056;
    }

    @Override
    public String toString() {
        // This label differs from the tracked name passed to super, so logs show the class-style
        // text.
        return "ApproveAutofilledCode";
    }
}
