/*
 * Immutable value of a prefix, country code, optional pattern and fixed default flag emoji, with
 * field-wise equality, hashing and toString.
 */
package unnamed;

public final class CountryCodeMetadata {
    public final String prefix;
    public final String countryCode;
    public final String pattern;
    public final String defaultFlagEmoji;

    public CountryCodeMetadata(String prefix, int defaultsMask, String countryCode, String pattern) {
        // Bit 4 of defaultsMask discards the given pattern: a mask of 4 or 6 yields null, while 0
        // or 1 keeps it.
        String resolvedPattern = (defaultsMask & 4) != 0 ? null : pattern;
        this.prefix = prefix;
        this.countryCode = countryCode;
        this.pattern = resolvedPattern;
        // Every instance gets the same globe emoji; no constructor parameter sets it.
        this.defaultFlagEmoji = "🌐";
    }

    public final boolean equals(Object obj) {
        // Only pattern is compared null-tolerantly through Objects2.equal; prefix, countryCode and
        // defaultFlagEmoji are dereferenced directly.
        return this == obj || ((obj instanceof CountryCodeMetadata) && this.prefix.equals(((CountryCodeMetadata) obj).prefix) && this.countryCode.equals(((CountryCodeMetadata) obj).countryCode) && Objects2.equal(this.pattern, ((CountryCodeMetadata) obj).pattern) && this.defaultFlagEmoji.equals(((CountryCodeMetadata) obj).defaultFlagEmoji));
    }

    public final int hashCode() {
        // Combines the fields with multiplier 31; a null pattern contributes 0.
        return this.defaultFlagEmoji.hashCode() + ((StringBuilders.hashWith(this.prefix.hashCode() * 31, 31, this.countryCode) + (this.pattern == null ? 0 : this.pattern.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = TextBuilders.start("CountryCodeMetadata(prefix=", this.prefix, ", countryCode=", this.countryCode, ", pattern=");
        return ColorMath.appendAll(sb, this.pattern, ", defaultFlagEmoji=", this.defaultFlagEmoji, ")");
    }
}
