/*
 * Wraps a single string as an annotation value whose equality, hash and text form all come from
 * that string.
 */
package unnamed;

public final class StringAnnotation implements AnnotationValue {

    public final String value;

    public StringAnnotation(String value) {
        this.value = value;
    }

    public boolean equals(Object o) {
        if (!(o instanceof StringAnnotation)) {
            return false;
        } else {
            String otherValue = ((StringAnnotation)o).value;
            // value must be non-null, or equals and hashCode throw NullPointerException.
            return this.value.equals(otherValue);
        }
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "StringAnnotation(value=" + this.value + ")";
    }
}
