/*
 * Resumption hook for AccountReconnectManager.runReconnection: it records the resumed value and
 * calls back into that method with itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends Continuation3 {

    public final AccountReconnectManager owner;
    public Object result;
    public int state;

    public SuspendLambdaContinuation(AccountReconnectManager reconnectManager, Continuation3 continuation3) {
        super(continuation3);
        this.owner = reconnectManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state while keeping its lower bits.
        this.state |= Integer.MIN_VALUE;
        return this.owner.runReconnection(this);
    }
}
