/*
 * Wraps a single StatusValue in an immutable, publicly readable field.
 */
package accounts.model;

public final class AccountStatus {
    public final StatusValue value;

    public AccountStatus(StatusValue value) {
        this.value = value;
    }
}
