/*
 * Continuation frame for AccountStore.load: resuming saves the result, sets the top bit of step
 * and calls load again, passing this frame in place of real arguments.
 */
package unnamed;

public final class AccountStoreContinuation extends Continuation3 {

    public AccountRecord request;
    public Object output;
    public String key;
    public final AccountStore owner;
    public int step;

    public AccountStoreContinuation(AccountStore owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.output = result;
        this.step |= 0x80000000;
        return owner.load(null, null, this);
    }
}
