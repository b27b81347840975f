/*
 * Returns the boxed int given at construction; kind is stored, but both switch branches return the
 * same value.
 */
package unnamed;

public final class IntegerValueSupplier implements ValueSupplier {
    public final int kind;
    public final int value;

    /**
     * Arguments come value first, then kind.
     */
    public IntegerValueSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Integer getValue() {
        int kind = this.kind;
        int value = this.value;
        switch (kind) {
            case 0:
                return value;
            default:
                return value;
        }
    }
}
