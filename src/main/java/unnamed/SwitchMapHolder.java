/*
 * Maps StatusKind ordinals to switch case numbers: one slot per constant, with ordinal 4 mapped to
 * case 1 and every other slot left at 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$StatusKind;

    static {
        int[] mapping = new int[StatusKind.values().length];
        try {
            mapping[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$StatusKind = mapping;
    }
}
