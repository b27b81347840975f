/*
 * Runs one of three deferred jobs, chosen by kind, with its inputs carried in six untyped slots
 * whose meaning depends on that kind. Kind 0 loads an image or animation, an icon and a title into
 * a binding, then starts the animator. Kind 1 measures text inside a nested mutable snapshot,
 * wrapped in a trace section. Any other kind forwards all six slots to TextLayoutTask.applyEntry,
 * and any throwable leaves run unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Trace;
import android.view.View;

import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage;

import java.util.List;
import java.util.Map;

public final class BackgroundTask implements Runnable {
    /**
     * Picks the branch in run. Only 0 and 1 are handled explicitly and every other value takes the
     * applyEntry path, so the slot types must match the branch or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public BackgroundTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    TransitionAnimator animator = (TransitionAnimator) this.first;
                    CompletionCallback callback = (CompletionCallback) this.second;
                    RemoteImage image = (RemoteImage) this.third;
                    TransitionBinding binding = (TransitionBinding) this.fourth;
                    TransitionAssets assets = (TransitionAssets) this.fifth;
                    String title = (String) this.sixth;
                    // The state and callback are stored before any view changes, and
                    // startTransition is called last so the transition starts with the final
                    // image, icon and title already in place.
                    animator.state = TransitionState.TRANSITION_EXPANDING;
                    animator.completionCallback = callback;
                    if (image != null) {
                        // A remote image replaces the bundled animation.
                        View customView = animator.customImageView;
                        // A custom view from an earlier run is removed first so it is not left in
                        // the container next to the newly inflated one.
                        if (customView != null) {
                            binding.imageContainer.removeView(customView);
                        }
                        animator.customImageView = RemoteImageViews.inflate(image, binding.imageContainer, false);
                        binding.animationView.setVisibility(View.GONE);
                    } else {
                        // Without a remote image, a leftover custom view is removed and its
                        // reference cleared, so a later run does not try to remove it again.
                        View oldCustomView = animator.customImageView;
                        if (oldCustomView != null) {
                            binding.imageContainer.removeView(oldCustomView);
                            animator.customImageView = null;
                        }
                        int animationRes = assets.animationRes;
                        // The animation is reloaded only when the resource id differs from the one
                        // already set; for example, two runs with the same animationRes call
                        // setAnimation once.
                        if (animator.animationResId != animationRes) {
                            animator.animationResId = animationRes;
                            binding.animationView.setAnimation(animationRes);
                        }
                        binding.animationView.setVisibility(View.VISIBLE);
                    }
                    binding.iconView.setImageResource(assets.iconRes);
                    binding.titleView.setText(title);
                    animator.startTransition();
                    return;
                }
                case 1: {
                    TextStyleSpec style = (TextStyleSpec) this.first;
                    Direction direction = (Direction) this.second;
                    List spans = (List) this.third;
                    TextContent text = (TextContent) this.fourth;
                    MeasureDensity density = (MeasureDensity) this.fifth;
                    FontResolver fontResolver = (FontResolver) this.sixth;
                    Trace.beginSection("BackgroundTextMeasurement");
                    try {
                        // Measure inside a nested mutable snapshot, then apply it.
                        StateSnapshot current = SnapshotManager.current();
                        // Only a mutable current snapshot can host a nested mutable one; any other
                        // kind leaves parent null and leads to the IllegalStateException below.
                        MutableStateSnapshot parent = current instanceof MutableStateSnapshot ? (MutableStateSnapshot) current : null;
                        MutableStateSnapshot snapshot;
                        if (parent == null || (snapshot = parent.takeNestedMutableSnapshot(null, null)) == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                        }
                        try {
                            // makeCurrent returns the snapshot that was current, and the finally
                            // block restores it even when measurement throws.
                            StateSnapshot previous = snapshot.makeCurrent();
                            try {
                                TextStyleSpec resolvedStyle = StyleResolver.resolve(style, direction);
                                // A null span list becomes EmptyList.INSTANCE, so the layout task
                                // always receives a list.
                                List resolvedSpans = spans == null ? EmptyList.INSTANCE : spans;
                                new TextLayoutTask(text, resolvedStyle, resolvedSpans, density, fontResolver).measure();
                            } finally {
                                StateSnapshot.restoreCurrent(previous);
                            }
                        } catch (Throwable t) {
                            // On failure the nested snapshot is disposed without being applied,
                            // and the error is rethrown.
                            snapshot.dispose();
                            throw t;
                        }
                        try {
                            // The apply happens only after measurement succeeds, its result is
                            // checked, and the snapshot is disposed whether or not the check
                            // passes.
                            snapshot.apply().check();
                        } finally {
                            snapshot.dispose();
                        }
                    } finally {
                        // The section is closed in the outer finally, so it also ends on the
                        // IllegalStateException path.
                        Trace.endSection();
                    }
                    return;
                }
                default:
                    ((TextLayoutTask) this.first).applyEntry((SourceNode) this.second, (SourceNode) this.third, (TargetSlot) this.fourth, (TargetSlot) this.fifth, (Map.Entry) this.sixth);
                    return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
