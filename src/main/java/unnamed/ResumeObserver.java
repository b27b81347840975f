/*
 * Lifecycle resume callback whose behavior is picked by a kind code. Kind 0 posts a task to a
 * binding's root view, kind 1 posts a task on the main looper after 500 ms and then unregisters
 * itself, and any other kind posts a task to the target owner's handler.
 */
package unnamed;

import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class ResumeObserver implements ResumeCallback {
    public final int kind;
    public final Object target;

    public ResumeObserver(ResumeTarget source, int kind) {
        this.kind = kind;
        this.target = source;
    }

    /**
     * Stores the lifecycle tracker as the target and fixes kind 1; the initializer argument is not
     * kept.
     */
    public ResumeObserver(EmojiCompatInitializer target, LifecycleTracker value) {
        this.kind = 1;
        this.target = value;
    }

    @Override
    public final void onResume(LifecycleSource owner) {
        switch (this.kind) {
            case 0:
                ResumeHandler handler = (ResumeHandler)this.target;
                ((BindingHolder)handler.binding).getRoot().post(new TaskRunnable(handler, 15));
                break;
            case 1:
                // The observer removes itself after posting, so the delayed task is scheduled on
                // its first resume only.
                Handlers.forLooper(Looper.getMainLooper()).postDelayed(new PauseFlowRunnable(2), 500L);
                ((LifecycleTracker)this.target).removeObserver(this);
                break;
            default:
                PostingTarget postingTarget = (PostingTarget)this.target;
                postingTarget.owner.handler.post(new PostedTask(postingTarget, 21));
        }
    }
}
