/*
 * Routes a click on a call-to-action fragment to its view model. Action 0 runs the view model's
 * performAction, and any other value dismisses. Dismissing logs the interaction first. It then
 * either records a permanent dismissal in shared preferences and removes the state, or moves the
 * type from the active states into the repository's pending list under the repository lock.
 */
package app.restore3;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CallToActionClickListener implements View.OnClickListener {
    private static final int ACTION_PERFORM = 0;
    public final int action;
    public final CallToActionFragment fragment;

    public CallToActionClickListener(CallToActionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Executes a CallToAction action.
     *
     * @param view The view being clicked.
     */
    @Override
    public void onClick(View view) {
        // Any value other than ACTION_PERFORM falls through to dismiss, so no separate dismiss
        // constant is matched.
        switch (this.action) {
            case ACTION_PERFORM:
                performAction(this.fragment);
                break;

            default:
                dismiss(this.fragment);
                break;
        }
    }

    private static void performAction(CallToActionFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().performAction();
    }

    private static void dismiss(CallToActionFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        var viewModel = fragment.getViewModel();
        // Logged before removal, so the event's count still includes this type; with three active
        // types it reports 3.
        viewModel.trackAction(2, 2);
        CallToActionType type = viewModel.getType();
        // The cast reaches the monitor's preferences and pending list, and a repository of another
        // class throws ClassCastException here.
        RestoreStateMonitor repository = (RestoreStateMonitor) viewModel.repository;
        if (type.canDismissPermanently) {
            // The key is the enum name plus a suffix, such as
            // ENABLE_RESTORE_DISMISSED_PERMANENTLY_KEY. apply writes in the background, and the
            // state is removed without waiting for it.
            repository.sharedPreferences.edit().putBoolean(type.name() + "_DISMISSED_PERMANENTLY_KEY", true).apply();
            repository.removeState(type);
        } else {
            // Same lock as addState/removeState, which run on other threads (network callback,
            // IO), so a dismissed type can't be re-added between its removal and its deferral.
            synchronized (repository) {
                List dismissedTypes = repository.pendingStates;
                // The type is deferred only while it is shown and not already pending, so a second
                // dismiss of the same type does nothing.
                if (repository.getRestoreStatesFlow().getValue().contains(type) && !dismissedTypes.contains(type)) {
                    repository.removeState(type);
                    dismissedTypes.add(type);
                }
            }
        }
    }
}
