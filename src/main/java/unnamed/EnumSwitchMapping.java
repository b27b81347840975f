/*
 * Builds a lookup from AbstractInvocationHandler ordinals to switch case numbers: ordinal 1 maps
 * to 1, ordinal 2 to 2 and ordinal 0 to 3, and any other ordinal stays 0.
 */
package unnamed;

/* Maps ordinals of AbstractInvocationHandler constants to switch case indices. */
public abstract class EnumSwitchMapping
{
    public static final int[] $SwitchMap$unnamed$AbstractInvocationHandler;

    static {
        // Sized by the enum's current constant count, so every ordinal has a slot.
        final int[] mapping = new int[AbstractInvocationHandler.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[0] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$unnamed$AbstractInvocationHandler = mapping;
    }
}
