/*
 * Returns a fixed value for each kind: kind 0 a PackedColor built from a constant int, kinds 1 and
 * 2 the shared EmptyResultHandler, and any other kind Boolean.FALSE.
 */
package unnamed;

public final class ConstantSupplier implements Action {
    public static final ConstantSupplier ZERO = new ConstantSupplier(0);
    public static final ConstantSupplier ONE = new ConstantSupplier(1);
    public static final ConstantSupplier TWO = new ConstantSupplier(2);
    public static final ConstantSupplier THREE = new ConstantSupplier(3);

    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The int is converted to the packed long form before wrapping, and a new
                // PackedColor is created on every call.
                long j = ColorConversions.toColorLong(1308617531);
                return new PackedColor(j);
            case 1:
                return EmptyResultHandler.INSTANCE;
            case 2:
                return EmptyResultHandler.INSTANCE;
            default:
                return Boolean.FALSE;
        }
    }
}
