/*
 * Runnable used in two steps: tag 0 hands a tag-1 task for the same owner to the shared executor,
 * and any other tag refreshes the owner unless it has been released by the time the task runs.
 */
package unnamed;

public final class DelayedTask implements Runnable {

    public final int tag;
    public final UpdateScheduler owner;

    public DelayedTask(UpdateScheduler owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int tag = this.tag;
        switch (tag) {
            case 0:
                // Re-posts itself in mode 1 on the executor.
                ExecutorProvider.executor().execute(new DelayedTask(this.owner, 1));
                break;
            default:
                if (!this.owner.released) {
                    this.owner.refresh();
                }
        }
    }
}
