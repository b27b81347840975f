package app.ui.support;

import android.view.View;

import com.welsarix.duokit.clock.DefaultClock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Ignores clicks within 200 ms of the last accepted click; the last click time is shared by all instances. */
public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * Static, so one accepted click on any view starts the 200 ms window for all listeners.
     */
    public static long lastClickTime = 0L;
    public final View.OnClickListener delegate;
    public final DefaultClock clock;

    public DebouncedClickListener(Function1 listener) {
        this.delegate = view -> listener.invoke(view);
        this.clock = new DefaultClock();
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        long currentTime = this.clock.currentTimeMillis();
        // Example: last accepted at 1000 ms; a click at 1150 is ignored because 1150 < 1200, while
        // a click at 1200 passes. Ignored clicks do not move the window.
        if (currentTime < lastClickTime + 200) {
            return;
        }
        lastClickTime = currentTime;
        this.delegate.onClick(v);
    }
}
