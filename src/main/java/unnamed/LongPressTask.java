/*
 * Runnable posted for a LongPressDetector. Kind 0 only stops the parent from intercepting touches,
 * and any other kind performs the long press.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressTask implements Runnable {
	public final int kind;
	public final LongPressDetector detector;

	public LongPressTask(LongPressDetector detector, int kind) {
		this.kind = kind;
		this.detector = detector;
	}

	@Override
	public final void run() {
		final int kind = this.kind;
		final LongPressDetector detector = this.detector;
		switch (kind) {
			case 0: {
				final View view = detector.view;
				final ViewParent parent = view.getParent();
				if (parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
				break;
			}
			default: {
				detector.clearPendingCallbacks();
				final View view = detector.view;
				// Gives up when the view is disabled, already handles long clicks itself, or the
				// detector refuses. Pending callbacks are cleared in every case.
				if (!view.isEnabled() || view.isLongClickable() || !detector.canLongPress()) {
					break;
				}
				view.getParent().requestDisallowInterceptTouchEvent(true);
				final long uptimeMillis = SystemClock.uptimeMillis();
				// Cancel the ongoing touch gesture
				final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f,
						0.0f, 0);
				view.onTouchEvent(obtain);
				obtain.recycle();
				// Recorded only on the path where the view has already received the cancel event.
				detector.longPressed = true;
				break;
			}
		}
	}
}
