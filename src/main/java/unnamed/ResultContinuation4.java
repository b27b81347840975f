/*
 * Continuation that stores the value it is resumed with and calls WearStateManager.runStartup
 * again, passing itself.
 */
package unnamed;

public final class ResultContinuation4 extends xn1
{
    public Object result;
    public int label;

    public final WearStateManager owner;

    public ResultContinuation4(WearStateManager owner, xn1 continuation)
    {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStartup(this);
    }


}
