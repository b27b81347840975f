/*
 * An Action bound to a receiver. invoke casts the receiver to NavViewModel, calls its stop method,
 * and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class StopAction extends CallableReferenceBase implements Action {

    public StopAction(int value, int value1, Class cls, Object obj, String str, String str2) {
        super(value, value1, cls, obj, str, str2);
    }
    @Override
    public Object invoke() {
        ((NavViewModel)this.receiver).stop();
        return UnitValue.INSTANCE;
    }
}
