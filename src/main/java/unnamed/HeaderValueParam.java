/*
 * An immutable name/value pair whose equals and hashCode agree under case-insensitive comparison,
 * so it can serve as a hash key.
 */
package unnamed;

import java.util.Locale;

/** A header parameter: a name and a value, both compared case-insensitively. */
public final class HeaderValueParam {
    public final String name;
    public final String value;

    public HeaderValueParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof HeaderValueParam) {
            HeaderValueParam param = (HeaderValueParam) obj;
            if (StringCompare.areEqual(param.name, this.name, true) && StringCompare.areEqual(param.value, this.value, true)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Lowercasing with Locale.ROOT makes strings that are equal ignoring case hash the same in
        // any default locale. A null name or value throws NullPointerException here.
        String lowerCase = this.name.toLowerCase(Locale.ROOT);
        int hashCode = lowerCase.hashCode();
        String lowerCase2 = this.value.toLowerCase(Locale.ROOT);
        // Adding hashCode twice gives value hash + 32 × name hash; for example, name hash 1 and
        // value hash 5 give 37.
        return lowerCase2.hashCode() + (hashCode * 31) + hashCode;
    }

    @Override
    public final String toString() {
        // The text always ends with escapeValue=false, since this class has no such field.
        return StringBuilderUtil.appendAndClose(new StringBuilder("HeaderValueParam(name=").append(this.name).append(", value="), this.value, ", escapeValue=false)");
    }
}
