/*
 * Wraps a ServiceException as a ThrowableError whose equality, hash and text all come from that
 * exception.
 */
package unnamed;

public final class MaintenanceModeError implements ThrowableError {
    public final ServiceException throwable;

    public MaintenanceModeError(ServiceException throwable) {
        // getClass rejects a null exception with NullPointerException, so hashCode can use the
        // field without a check.
        throwable.getClass();
        this.throwable = throwable;
    }

    @Override
    public final Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another MaintenanceModeError can be equal, since the final class has no subclasses.
        if (!(obj instanceof MaintenanceModeError)) {
            return false;
        }
        MaintenanceModeError maintenanceModeError2 = (MaintenanceModeError) obj;
        if (!Objects2.areEqual(this.throwable, maintenanceModeError2.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text like MaintenanceModeError(throwable=X), where X is the exception's own
        // string form.
        StringBuilder sb = new StringBuilder("MaintenanceModeError(throwable=");
        sb.append(this.throwable);
        sb.append(")");
        return sb.toString();
    }
}
