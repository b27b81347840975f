/*
 * Puts several unrelated one-argument callbacks into one UnaryFunction, with a captured target and
 * a kind fixed at construction. invoke casts the target and the argument to the types its kind
 * expects. Each kind then does one job: hide a bottom sheet, build a step view model, launch
 * background work, step a workflow back, format a query parameter, or toggle a swipe-to-refresh
 * spinner. Branches that only cause side effects return UnitValue.INSTANCE; kinds 1 and 4 return a
 * built object.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger;
import com.jalrador.sdk2.inquiry.ui.UiState;
import com.jalrador.sdk2.inquiry.ui.UiWorkflow$Input;
import com.jalrador.sdk2.inquiry.ui.uiStep.UiStepFragment;

import java.util.List;

public final class ViewActionHandler implements UnaryFunction {

    /**
     * Values 0 to 4 pick their own cases; any other value runs the swipe-refresh branch.
     */
    public final int kind;
    public final Object target;

    public ViewActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                UiBottomSheetController controller = (UiBottomSheetController) obj2;
                ((UiComponent) obj).getClass();
                SheetStateHolder sheetState = controller.sheetState;
                UiBottomSheet sheet = (UiBottomSheet) sheetState.sheet;
                if (sheet != null) {
                    BottomSheetBehavior behavior = sheet.behavior;
                    if (behavior != null) {
                        // 5 is the hidden state
                        behavior.setState(5);
                    }
                }
                // The pending component is cleared even when no sheet or behavior exists.
                sheetState.pendingComponent = null;
                return unit;
            }
            case 1: {
                UiStepFragment fragment = (UiStepFragment) obj2;
                SavedStateStore savedState = (SavedStateStore) obj;
                savedState.getClass();
                UiViewModelFactory factory = fragment.viewModelFactory;
                // An unset viewModelFactory is reported through EntryMatcher.throwUninitialized
                // rather than used.
                if (factory == null) {
                    EntryMatcher.throwUninitialized("viewModelFactory");
                    throw null;
                }
                UiWorkflow$Input input = ((UiStepFragment.UiStepFragmentArgs) fragment.args.getValue()).input;
                UiWorkflowComponent component = (UiWorkflowComponent) factory.componentProvider.factory.component;
                input.getClass();
                component.getClass();
                UiStepViewModel viewModel = new UiStepViewModel();
                SharedFlows.create(0, 0, null, 7);
                // The step input from the fragment arguments seeds the view model's input state,
                // which the workflow runner then receives.
                MutableStateValue inputFlow = viewModel.inputFlow = StateValues.of(input);
                savedState.get("inquiry_id");
                savedState.get("session_token");
                UiDependencies dependencies = component.dependencies;
                Context context = (Context) ((InstanceProvider) dependencies.contextProvider).get();
                UiWorkflowService service = (UiWorkflowService) ((InstanceProvider) dependencies.serviceProvider).get();
                UiFileStore fileStore = (UiFileStore) ((InstanceProvider) dependencies.fileStoreProvider).get();
                UiPermissionRequester permissionRequester = (UiPermissionRequester) ((InstanceProvider) dependencies.permissionRequesterProvider).get();
                UiNavigationStore navigationStore = (UiNavigationStore) ((InstanceProvider) dependencies.navigationStoreProvider).get();
                UiStepRenderer renderer = (UiStepRenderer) ((InstanceProvider) dependencies.rendererProvider).get();
                UiDeviceInfo deviceInfo = (UiDeviceInfo) ((InstanceProvider) dependencies.deviceInfoProvider).get();
                UiExternalLauncher launcher = (UiExternalLauncher) ((InstanceProvider) dependencies.launcherProvider).get();
                TrackingEventsLogger logger = (TrackingEventsLogger) ((InstanceProvider) dependencies.trackingLoggerProvider).get();
                // Every other dependency comes from a provider get() call; the font loader is read
                // from its holder's instance field instead.
                UiFontLoader fontLoader = (UiFontLoader) ((InstanceHolder) dependencies.fontLoaderHolder).instance;
                viewModel.workflow = new UiWorkflowRunner(inputFlow, savedState, context, service, fileStore, permissionRequester,
                        navigationStore, renderer, deviceInfo, launcher, logger, fontLoader);
                return viewModel;
            }
            case 2: {
                UiWorkflowRunner runner = (UiWorkflowRunner) obj2;
                UiState state = (UiState) obj;
                // A null state launches nothing. Otherwise the work runs in the runner's scope on
                // the background dispatcher.
                if (state != null) {
                    CoroutineLaunchers.launch(runner.scope, CoroutineDispatchers.background, null,
                            new MultiSuspendBlock(runner, state, null, 27), 2);
                }
                return unit;
            }
            case 3: {
                UiWorkflow$Input input = (UiWorkflow$Input) obj2;
                WorkflowActionContext actionContext = (WorkflowActionContext) obj;
                actionContext.getClass();
                Object current = actionContext.state;
                // Only a Displaying state is rewritten and produces output; any other state leaves
                // the context untouched.
                UiState.Displaying displaying = current instanceof UiState.Displaying ? (UiState.Displaying) current : null;
                if (displaying != null) {
                    actionContext.state = UiState.Displaying.copyWithDefaults(displaying, null, null, null, null, null, null, false,
                            null, null, null, false, 16319);
                    // With back steps enabled the workflow emits GoBackOutput, otherwise
                    // CancelOutput, so the same action either steps back or cancels.
                    actionContext.setOutput(input.backStepEnabled ? GoBackOutput.INSTANCE : CancelOutput.INSTANCE);
                }
                return unit;
            }
            case 4: {
                Uri uri = (Uri) obj2;
                String key = (String) obj;
                // getQueryParameters returns every value for the key as a list. For example,
                // ?x=1&x=2 with key "x" gives "x: [1, 2]", and an absent key gives "x: []".
                return key + ": " + uri.getQueryParameters(key);
            }
            default: {
                // The default branch assumes the target is a V4MainActivity and the argument a
                // non-null Boolean.
                BaseActivity activity = (V4MainActivity) obj2;
                Boolean refreshing = (Boolean) obj;
                List destinations = V4MainActivity.DESTINATIONS;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.account_list_swipe_refresh);
                // If the layout lacks the swipe refresh view, the call does nothing. A null
                // Boolean throws NullPointerException when the view exists.
                if (swipeRefreshLayout != null) {
                    refreshing.getClass();
                    swipeRefreshLayout.setRefreshing(refreshing);
                }
                return unit;
            }
        }
    }
}
