package mellero;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for MelleRoViewModel.awaitResult. label tracks progress, and result holds
 * the value passed in on resume.
 */
public final class MelleRoContinuation extends ContinuationImpl {
    public int label;
    public final MelleRoViewModel owner;
    public Object result;
    public MelleRoViewModel state;

    public MelleRoContinuation(MelleRoViewModel melleRoViewModel, Continuation continuation) {
        super(continuation);
        this.owner = melleRoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so the resumed call can read it.
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return MelleRoViewModel.awaitResult(this.owner, null, null, this);
    }
}
