/*
 * Lists the account sharing states; each constant turns itself into text through the shared
 * DefaultStringifier.
 */
package unnamed;

public enum AccountSharingState implements Stringifiable {
    DISABLED,
    DUO_ONLY_ENABLED,
    THIRD_PARTY_ONLY_ENABLED,
    DUO_AND_THIRD_PARTY_ENABLED,
    PERMISSION_REVOKED;

    @Override
    public final Stringifier stringifier() {
        return DefaultStringifier.INSTANCE;
    }
}
