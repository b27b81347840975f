/*
 * Value holder for five shapes, all copied from DefaultShapeSet by the no-argument constructor,
 * with equals, hashCode and toString based on those five fields.
 */
package unnamed;

public final class Shapes {
    public final ShapeValue extraSmall;
    public final ShapeValue small;
    public final ShapeValue medium;
    public final ShapeValue large;
    public final ShapeValue extraLarge;

    public Shapes() {
        ShapeValue extraSmall = DefaultShapeSet.extraSmall;
        ShapeValue small = DefaultShapeSet.small;
        ShapeValue medium = DefaultShapeSet.medium;
        ShapeValue large = DefaultShapeSet.large;
        ShapeValue extraLarge = DefaultShapeSet.extraLarge;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shapes)) {
            return false;
        }
        Shapes other = (Shapes) obj;
        ShapeValue otherExtraSmall = other.extraSmall;
        ShapeValue ownExtraSmall = this.extraSmall;
        // Fields are compared from smallest to largest and the first mismatch returns false.
        if (!Objects2.areEqual(ownExtraSmall, otherExtraSmall)) {
            return false;
        }
        if (!Objects2.areEqual(this.small, other.small)) {
            return false;
        }
        if (!Objects2.areEqual(this.medium, other.medium)) {
            return false;
        }
        if (!Objects2.areEqual(this.large, other.large)) {
            return false;
        }
        if (!Objects2.areEqual(this.extraLarge, other.extraLarge)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the five hashes with multiplier 31 from extraSmall outward: with hashes 1, 2, 3,
        // 4, 5 the result is (((1*31+2)*31+3)*31+4)*31+5 = 986115, wrapping on int overflow.
        return this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ")";
    }
}
