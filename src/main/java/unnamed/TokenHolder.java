/*
 * Holds one string value, stored as given, including null.
 */
package unnamed;

public final class TokenHolder {

    public final String value;

    public TokenHolder(String value) {
        this.value = value;
    }
}
