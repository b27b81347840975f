/*
 * Value holder for a regex match request, made of input text, pattern and option list, and
 * compared and hashed by all three.
 */
package unnamed;

import java.util.List;

public final class MatchArguments {
    public final String text;
    public final String regexPattern;
    public final List regexOptions;

    /**
     * The constructor takes text, options and pattern in that order, which differs from the field
     * order and the toString order.
     */
    public MatchArguments(String text, List regexOptions, String regexPattern) {
        this.text = text;
        this.regexPattern = regexPattern;
        this.regexOptions = regexOptions;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise each field is compared with equals, so all
        // three must be non-null.
        if (this != other) {
            if (other instanceof MatchArguments) {
                MatchArguments arguments = (MatchArguments) other;
                if (text.equals(arguments.text) && regexPattern.equals(arguments.regexPattern)
                        && regexOptions.equals(arguments.regexOptions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The option list's hash is added to a combined text and pattern hash, so the same three
        // fields drive both equals and hashCode.
        return this.regexOptions.hashCode() + StringBuilders.combineHash(this.text.hashCode() * 31, 31, this.regexPattern);
    }

    @Override
    public final String toString() {
        return "MatchArguments(text=" + this.text + ", regexPattern=" + this.regexPattern + ", regexOptions="
                + this.regexOptions + ")";
    }
}
