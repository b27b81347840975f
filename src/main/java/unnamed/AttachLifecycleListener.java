/*
 * Ties a child coroutine scope to a view's attachment. Actions queued in pendingActions run when
 * the view attaches. Detaching cancels the scope with a "View detached" cancellation and
 * unregisters the listener. The constructor creates a job under the parent scope's job, registers
 * a completion handler on it, and builds the child scope from the parent scope and that job.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

public final class AttachLifecycleListener implements View.OnAttachStateChangeListener {
    public final CoroutineScopeImpl scope;
    /**
     * Actions to run when the view becomes attached. Cleared after they have run.
     */
    public final ArrayList pendingActions = new ArrayList();

    public AttachLifecycleListener(CoroutineScopeImpl parentScope) {
        ParentJob parentJob = TaskAwaiter2.fromContext(parentScope.context);
        ChildJob job = new ClosableJob(parentJob);
        // The handler is attached to the job itself, so it applies to the job that the child scope
        // is built on below.
        job.invokeOnCompletion(new LambdaDispatcher(this, 10));
        scope = ScopeUtils.childScope(parentScope, job);
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        // Actions run in insertion order. Clearing the list afterwards means each queued action
        // runs only on the first attach after it was added.
        for (Iterator iterator = this.pendingActions.iterator(); iterator.hasNext(); ) {
            ((Action) iterator.next()).invoke();
        }
        this.pendingActions.clear();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        CancellationException th = CancellationFactory.create("View detached", null);
        ScopeUtils.cancel(this.scope, th);
        // Once removed, a later reattach no longer reaches this listener, and the scope stays
        // cancelled.
        v.removeOnAttachStateChangeListener(this);
    }
}
