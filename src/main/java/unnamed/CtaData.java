/*
 * Immutable value holder for a call-to-action: a type, its content and two callbacks, with
 * value-style equals, hashCode and toString.
 */
package unnamed;

public final class CtaData {

    public final ResultHolder2 type;
    public final CtaContent content;
    public final NoArgFunction onPrimary;
    public final NoArgFunction onSecondary;

    public CtaData(ResultHolder2 type, CtaContent content, NoArgFunction onPrimary, NoArgFunction onSecondary) {
        this.type = type;
        this.content = content;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CtaData)) return false;
        CtaData that = (CtaData) other;
        // type is compared by identity while the other three use equals; content and both
        // callbacks are dereferenced, so equals and hashCode need them non-null.
        return this.type == that.type
            && this.content.equals(that.content)
            && this.onPrimary.equals(that.onPrimary)
            && this.onSecondary.equals(that.onSecondary);
    }

    public final int hashCode() {
        // A 31-multiplier fold over the same four fields that equals compares, so equal objects
        // get equal hashes.
        int result = this.type.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.onPrimary.hashCode();
        result = result * 31 + this.onSecondary.hashCode();
        return result;
    }

    public final String toString() {
        return "CtaData(type=" + this.type + ", content=" + this.content + ", onPrimary=" + this.onPrimary + ", onSecondary=" + this.onSecondary + ")";
    }
}
