/*
 * Maps WebAuthnType ordinals to switch case numbers 1 to 4. Each store is guarded against
 * NoSuchFieldError, and slots that are never assigned stay 0, which matches no case.
 */
package unnamed;

public abstract class WebAuthnTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$WebAuthnType = new int[WebAuthnType.values().length];

    static {
        try {
            $SwitchMap$unnamed$WebAuthnType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WebAuthnType[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WebAuthnType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WebAuthnType[0] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
