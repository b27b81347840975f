/*
 * Lifecycle observer that ties a job to two chosen events. On startEvent it stores in jobState.a
 * the result of gdb.d on scheduler, with a block built from lock and task. On stopEvent it calls
 * a(null) on the stored job and clears the slot. ON_DESTROY resumes continuation with c69.a.
 */
package unnamed;

public final class LifecycleJobObserver implements ix4 {
    public final r21 continuation;
    public final bx4 startEvent;
    public final bx4 stopEvent;
    public final xf3 task;
    public final hq1 scheduler;
    public final g07 jobState;
    public final dn5 lock;

    public LifecycleJobObserver(bx4 startEvent, g07 jobState,
                                hq1 scheduler, bx4 stopEvent,
                                r21 continuation, dn5 lock,
                                xf3 task) {
        this.startEvent = startEvent;
        this.jobState = jobState;
        this.scheduler = scheduler;
        this.stopEvent = stopEvent;
        this.continuation = continuation;
        this.lock = lock;
        this.task = task;
    }

    @Override
    public final void c(lx4 lifecycleOwner, bx4 lifecycleEvent) {
        if (lifecycleEvent == this.startEvent) {
            final dn5 mutex = this.lock;
            final xf3 block = this.task;
            final r8 launchBlock = new r8(mutex, block, null, 29);
            this.jobState.a = gdb.d(this.scheduler, null, null, launchBlock, 3);
            return;
        }
        // The stop and destroy checks are not exclusive: if stopEvent is ON_DESTROY, that one
        // event both clears the job and resumes continuation.
        if (lifecycleEvent == this.stopEvent) {
            final qi4 danglingJobRef = (qi4) this.jobState.a;
            if (danglingJobRef != null) {
                danglingJobRef.a(null);
            }
            this.jobState.a = null;
        }
        final bx4 async = bx4.ON_DESTROY;
        if (lifecycleEvent == async) {
            this.continuation.resumeWith(c69.a);
        }
    }
}
