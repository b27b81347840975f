/*
 * Resume continuation for WearNodeRepository.getConnectedNodeIds: it stores the resumed value,
 * sets the sign bit of label, and calls getConnectedNodeIds again with itself, following the usual
 * Kotlin resume pattern.
 */
package unnamed;

public final class SuspendContinuation9 extends Continuation3 {
    public int label;
    public Object result;
    public final WearNodeRepository repository;

    public SuspendContinuation9(WearNodeRepository wearNodeRepository, Continuation3 continuation) {
        super(continuation);
        this.repository = wearNodeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getConnectedNodeIds(this);
    }
}
