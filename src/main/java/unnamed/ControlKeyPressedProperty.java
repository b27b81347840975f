/*
 * Exposes whether the Control key is held as a reflective property; get reads the flag from the
 * native Android key event held inside a KeyEventWrapper.
 */
package unnamed;

public final class ControlKeyPressedProperty extends ReflectiveGetter {
    public static final int FLAGS;

    static {
        FLAGS = 0;
        // The instance built here is not stored in any field of this class.
        new ControlKeyPressedProperty(ReceiverMarker.NONE, KeyEventHelpers.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    public ControlKeyPressedProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a KeyEventWrapper.
        return Boolean.valueOf(((KeyEventWrapper) obj).nativeKeyEvent.isCtrlPressed());
    }
}
