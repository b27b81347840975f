/*
 * Immutable value holding four int insets, with equality, hashing and text all based on the four
 * fields.
 */
package unnamed;

public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        // The fields are compared in the order left, top, right, bottom, stopping at the first
        // difference.
        if (this == other) {
            return true;
        } else if (!(other instanceof InsetsValues)) {
            return false;
        } else {
            InsetsValues insetsValues = (InsetsValues)other;

            if (this.left != insetsValues.left) {
                return false;
            } else if (this.top != insetsValues.top) {
                return false;
            } else if (this.right != insetsValues.right) {
                return false;
            } else {
                return this.bottom == insetsValues.bottom;
            }
        }
    }

    @Override
    public final int hashCode() {
        int leftHash = Integer.hashCode(this.left);
        int topHash = Integer.hashCode(this.top);
        int rightHash = Integer.hashCode(this.right);
        // Combines the four hashes with a multiplier of 31. For insets (1, 2, 3, 4) the result is
        // ((1*31+2)*31+3)*31+4 = 31810, since Integer.hashCode returns the int itself.
        return ((leftHash * 31 + topHash) * 31 + rightHash) * 31 + Integer.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        // Builds text such as InsetsValues(left=1, top=2, right=3, bottom=4). The bottom value and
        // ')' are passed to StringJoins.appendWithSuffix to finish the string.
        return StringJoins.appendWithSuffix(new StringBuilder("InsetsValues(left=").append(this.left).append(", top=").append(this.top)
                .append(", right=").append(this.right).append(", bottom="), this.bottom, ')');
    }
}
