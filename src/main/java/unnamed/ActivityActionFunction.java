/*
 * Packs five unrelated callbacks into one Invoker, with the kind given at construction choosing
 * which one invoke runs. The target and context fields hold whatever two objects that kind needs,
 * and invoke casts them and its argument to match. Kinds 3 and 1 take a NavViewModel argument,
 * kind 2 a destination id, kind 0 a Long, and any other kind an EffectScope. Kinds 0 and 2 return
 * UnitResult.INSTANCE. Kind 1 returns a message describing what it did, kind 3 returns the string
 * produced by its block, and the default kind returns a DisposeAction built from the holder and
 * view.
 */
package unnamed;

import android.view.View;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.util.List;
import java.util.WeakHashMap;

public final class ActivityActionFunction implements Invoker {
    public final int kind;
    public final Object target;
    public final Object context;

    public ActivityActionFunction(Object target, int kind, Object context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0) {
        String s = null;
        int i = this.kind;
        Object retObject = UnitResult.INSTANCE;
        Object context = this.context;
        Object target = this.target;
        // Each case casts target, context and p0 to the types its kind expects, so a mismatched
        // combination fails with ClassCastException.
        switch(i) {
            case 3:
                final SuspendFunction2 block = (SuspendFunction2) target;
                final TrustedEndpointsViewModel viewModel = (TrustedEndpointsViewModel) context;
                final NavViewModel navViewModel = (NavViewModel) p0;

                // getClass() is called only so that a null argument throws NullPointerException
                // before the block runs.
                navViewModel.getClass();
                // The block receives the nav model together with a NavFlowContext built from that
                // same model and the view model's settings store.
                return (String) block.invoke(navViewModel, new NavFlowContext(navViewModel, viewModel.settingsStore));
            case 2:
                final V4MainActivity activity = (V4MainActivity) target;
                final NavViewModel navViewModel2 = (NavViewModel) context;
                final int dest = (Integer) p0;
                List destinations = V4MainActivity.TOP_LEVEL_DESTINATIONS;

                // The help destination is never navigated to; instead it posts a "help" analytics
                // action and an open-URL request through the main view model. Every other id goes
                // to navigate with no extra arguments.
                if (dest == R.id.nav_help) {
                    TrustedEndpointsViewModel mainViewModel = activity.getViewModel();
                    mainViewModel.getClass();
                    mainViewModel.analyticsActions.post(new AnalyticsAction(null, "help"));
                    mainViewModel.openUrlRequests.post("https://guide.app.example/android");
                } else {
                    navViewModel2.navigate(dest, null, null);
                }

                // The drawer is closed after either branch. When binding is null,
                // EntryMatcher.throwUninitialized is called with the name "binding" instead.
                MainBinding binding = activity.binding;
                if (binding != null) {
                    binding.drawer.close();
                    return retObject;
                }

                EntryMatcher.throwUninitialized("binding");
                throw null;
            case 1:
                final CompletionBehavior behavior = (CompletionBehavior) target;
                final V4MainActivity activity2 = (V4MainActivity) context;
                final NavViewModel navViewModel3 = (NavViewModel) p0;
                List destinations2 = V4MainActivity.TOP_LEVEL_DESTINATIONS;

                // The ordinal decides what happens after a flow finishes. 0 finishes and removes
                // the task. 1 and 3 clear the nav arguments and mark the notification container
                // ready for the next flow. 2 clears them but leaves the container not ready.
                switch (behavior.ordinal()) {
                    case 0:
                        activity2.finishAndRemoveTask();
                        s = "Finishing and removing task";
                        break;
                    case 1:
                    case 3:
                        activity2.getViewModel().notiContainer.readyForNextFlow = true;
                        NavArguments.setArguments(navViewModel3, null);
                        s = "Flow was visually completed: Resetting noti container nav graph and ready for next tx or alert.";
                        break;
                    case 2:
                        activity2.getViewModel().notiContainer.readyForNextFlow = false;
                        NavArguments.setArguments(navViewModel3, null);
                        s = "Flow was visually completed, but because the tx / alert could not be completed, the container will sit idle.";
                        break;
                    default:
                        // An ordinal outside 0 to 3 goes to Assertions.failUnexpected, and if that
                        // returns, null is returned.
                        Assertions.failUnexpected();
                        return s;
                }
                return s;
            case 0:
                final FloatAnimatable floatAnimatable = (FloatAnimatable) target;
                final Invoker invoker = (Invoker) context;

                ((Long) p0).getClass();

                // The current value is read, reset to zero and only then passed to the invoker, so
                // each call hands over what was stored before it. For example, a value of 0.7
                // gives invoke(0.7) and leaves 0.0 behind.
                float tmp = floatAnimatable.value;
                floatAnimatable.value = 0.0f;
                invoker.invoke(tmp);
                return retObject;
            default:
                InsetsHolder holder = (InsetsHolder) target;
                View view = (View) context;
                EffectScope insets = (EffectScope) p0;

                InsetsAnimationListener listener = holder.insetsListener;

                // Listeners are installed only for the first attachment
                if (holder.attachCount == 0) {
                    WeakHashMap weakHashMap = ViewInsetsCompat.tags;
                    ViewInsetsListeners.setListener(view, listener);
                    // Insets are requested right away only when the view is already attached. The
                    // listener is also registered for attach-state changes and as the insets
                    // animation callback.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }

                    view.addOnAttachStateChangeListener(listener);
                    ViewInsetsCompat.setAnimationCallback(view, listener);
                }

                // The count rises on every call, including the first, so later calls skip the
                // installation above and only add to the count. The DisposeAction returned is
                // built from this holder and view with kind 14.
                ++holder.attachCount;

                return new DisposeAction(holder, 14, view);
        }
    }
}
