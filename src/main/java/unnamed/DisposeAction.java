/*
 * Cleanup that tears down one of several kinds of target object. The id given at construction
 * selects the steps, and the target is cast to the type that id expects. An id outside 0 to 11
 * falls through to the session-closing branch.
 */
package unnamed;

import android.view.ActionMode;

import com.welsarix.duomobile.R;

public final class DisposeAction implements Cleanup {
    public final int classId;
    public final Object target;

    public DisposeAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Stays null unless a launcher was released, so it also acts as the flag for the error
        // check below.
        c69 unit = null;
        switch (this.classId) {
            case 0:
                LauncherHolder launcherHolder = (LauncherHolder) this.target;
                Launcher launcher = launcherHolder.launcher;
                if (launcher != null) {
                    launcher.release();
                    unit = c69.a;
                }
                // A holder without a launcher is reported as an illegal state rather than skipped.
                if (unit == null) {
                    DebugLog.illegalState("Launcher has not been initialized");
                }
                return;
            case 1:
                ((DelegatingRegistry) this.target).tracker.invoke();
                return;
            case 2:
                DialogWrapper dialogWrapper = (DialogWrapper) this.target;
                // The dialog is dismissed first, then its lifecycle object is released.
                dialogWrapper.dismiss();
                dialogWrapper.lifecycle.release();
                return;
            case 3:
                ComposeHost composeHost = (ComposeHost) this.target;
                // Disposes the composition, clears the lifecycle-owner tag, then removes the view
                // from its window manager immediately.
                composeHost.dispose();
                composeHost.setTag(R.id.view_tree_lifecycle_owner, null);
                composeHost.windowManager.removeViewImmediate(composeHost);
                return;
            case 4:
                ActionModeHolder actionModeHolder = (ActionModeHolder) this.target;
                ActionController actionController = actionModeHolder.actionController;
                Subscription subscription = actionController.subscription;
                // A live subscription is cancelled before the controller is cleared; a null one is
                // skipped.
                if (subscription != null) {
                    subscription.cancel();
                }
                actionController.clear();
                ActionMode actionMode = actionModeHolder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // The reference is nulled even if it was already null, so a second run finds
                // nothing to finish.
                actionModeHolder.actionMode = null;
                return;
            case 5:
                ((LazyHandler) this.target).flush();
                return;
            case 6:
                // Reads the current value from the owner's state holder; a null resource is
                // skipped.
                Resource resource = (Resource) ((MutableStateHolder) ((StateOwner) this.target).stateHolder).getValue();
                if (resource != null) {
                    resource.close();
                }
                return;
            case 7:
                ((qo8) this.target).n();
                return;
            case 8:
                ((ReviewHolder) this.target).pendingResult = null;
                return;
            case 9:
                Tracker2 widgetTrackerHolder = (Tracker2) this.target;
                Handle widgetTracker = widgetTrackerHolder.widgetHandle;
                if (widgetTracker != null) {
                    // The handle is disabled before the holder drops it, so other references to
                    // the same handle see it turned off.
                    widgetTracker.enabled = false;
                }
                widgetTrackerHolder.widgetHandle = null;
                return;
            case 10:
                ((ConfirmState) this.target).cancelled = true;
                return;
            case 11:
                ((Presenter) this.target).detach();
                return;
            // Closes the session, then sets its sink state to false.
            default:
                SessionController sessionController = (SessionController) this.target;
                sessionController.close();
                ObservableValue sink = sessionController.sink;
                Boolean value = Boolean.FALSE;
                ((MutableStateHolder) sink).setValue(value);
                return;
        }
    }
}
