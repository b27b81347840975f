/*
 * Saves the component list of a running UI step through the view model's config store. The
 * constructor null-checks both arguments, creates a shared flow it does not keep, and reads the
 * inquiry and session keys from the snapshot sink without storing them. saveComponentConfigs acts
 * only while the current state is a running UI step.
 */
package unnamed;

import android.os.Looper;

import com.jalrador.sdk2.inquiry.internal.InquiryState;
import com.jalrador.sdk2.inquiry.internal.UiStepSavedStateHelper$UiStepUiComponentConfig;

import java.util.List;

public final class UiStepStateSaver extends EventData {
    public final SnapshotSink savedStateHandle;
    public final StepStateHelper helper;
    /**
     * Assigned after construction; while it is null, saveComponentConfigs returns without effect.
     */
    public InquiryStateMapper viewModel;

    public UiStepStateSaver(SnapshotSink snapshotSink, StepStateHelper stepStateHelper) {
        snapshotSink.getClass();
        stepStateHelper.getClass();
        this.savedStateHandle = snapshotSink;
        this.helper = stepStateHelper;
        SharedFlowFactory.createSharedFlowWithDefaults(0, 0, null, 7);
        snapshotSink.read("inquiry_id");
        snapshotSink.read("session_token");
    }

    @Override // EventData
    public final void saveComponentConfigs() {
        InquiryStateMapper vm = this.viewModel;
        if (vm != null) {
            InquiryState state = (InquiryState) vm.stateFlow.current();
            if (state != null && state instanceof InquiryState.UiStepRunning) {
                UiStepConfigStore store = vm.configStore;
                InquiryState.UiStepRunning running = (InquiryState.UiStepRunning) state;
                String inquiryId = running.c;
                String sessionToken = running.b;
                String stepName = running.i;
                List components = running.j;
                store.getClass();
                inquiryId.getClass();
                sessionToken.getClass();
                stepName.getClass();
                // The main-thread check runs only for a running UI step; off the main thread the
                // call throws with the message below instead of saving.
                if (Objects2.equal(Looper.getMainLooper().getThread(), Thread.currentThread())) {
                    // A null component list saves nothing and leaves the stored config as it is.
                    if (components != null) {
                        UiStepSavedStateHelper$UiStepUiComponentConfig saved = store.savedConfig;
                        // When the stored config already has the same inquiry id, session token
                        // and step name, it is kept even if the component list differs; a null
                        // stored config never matches.
                        if (Objects2.equal(saved != null ? saved.a : null, inquiryId)) {
                            UiStepSavedStateHelper$UiStepUiComponentConfig saved2 = store.savedConfig;
                            if (Objects2.equal(saved2 != null ? saved2.b : null, sessionToken)) {
                                UiStepSavedStateHelper$UiStepUiComponentConfig saved3 = store.savedConfig;
                                if (Objects2.equal(saved3 != null ? saved3.c : null, stepName)) {
                                    return;
                                }
                            }
                        }
                        // The new config replaces the stored one on the main thread before the
                        // coroutine is launched in the store's scope, so a second call for the
                        // same step returns early even if the launched work has not finished.
                        UiStepSavedStateHelper$UiStepUiComponentConfig config = store.savedConfig = new UiStepSavedStateHelper$UiStepUiComponentConfig(inquiryId,
                                sessionToken, stepName, components);
                        Coroutines.launch(store.scope, null, null, new IndexedSuspendBlock(store, config, null, 26), 3);
                        return;
                    }
                } else {
                    ExceptionThrowers2.throwIllegalArgumentMessage("saveComponentConfigs must be called on the main thread.");
                }
            }
        }
    }
}
