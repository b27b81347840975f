/*
 * Adapts an Android CancellationSignal listener to one of two targets, chosen by the int kind
 * given at construction. Kind 0 cancels a CancellableJob with a null cause. Any other kind stops
 * and then releases the player of a PlayerSession, both with TimeStamp.CANCELLED.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationHandler implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancellationHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((CancellableJob) target).cancel(null);
                return;
            default:
                // The target is cast without checking it against kind; a null session makes
                // cancellation do nothing.
                PlayerSession session = (PlayerSession) target;
                if (session != null) {
                    PlayerHandle playerHandle = session.player;
                    if (playerHandle != null) {
                        playerHandle.stop(TimeStamp.CANCELLED);
                    }
                    // session.player is read again instead of reusing the local, so release acts
                    // on whatever the field holds after stop; if it is null, release is skipped.
                    playerHandle = session.player;
                    if (playerHandle != null) {
                        playerHandle.release(TimeStamp.CANCELLED);
                    }
                }
                return;
        }
    }
}
