/*
 * State whose value is always "allow"; DEFAULT is a shared instance built with 0.
 */
package unnamed;

public final class SuccessState extends ValueState {
    public static final SuccessState DEFAULT;
    public static final String ALLOW_VALUE;

    static {
        DEFAULT = new SuccessState(0);
        ALLOW_VALUE = "allow";
    }

    @Override
    public final String getValue() {
        return ALLOW_VALUE;
    }

    public SuccessState(int i) {
        super(i);
    }
}
