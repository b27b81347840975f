/*
 * Defers a call to process() on a ResultHolder as a Runnable, with the kind fixed at construction
 * choosing the branch.
 */
package unnamed;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final ResultHolder target;

    public ActionRunnable(ResultHolder liveData, int kind) {
        this.kind = kind;
        this.target = liveData;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ResultHolder liveData = this.target;
        switch (i) {
            case 0:
                liveData.process();
                return;
            case 1:
                // Only kind 1 tolerates a null target; kind 0 and every other kind call process()
                // directly and throw NullPointerException on null.
                if (liveData != null) {
                    liveData.process();
                    return;
                }
                return;
            default:
                liveData.process();
                return;
        }
    }
}
