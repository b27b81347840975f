/*
 * A single function object whose opcode, fixed at construction, picks one of many unrelated
 * actions to apply to the argument passed to invoke. Most cases take a WorkflowUpdater and either
 * replace its state with a modified copy or send it an event. Others navigate through a
 * NavigationController, build AES key or GCM parameter objects from byte arrays, open a stream on
 * a file descriptor, resolve a ViewModel from a fragment host, or notify snapshot listeners. Each
 * case casts the argument directly, so its type must match the opcode, and most cases return
 * Unit.INSTANCE.
 */
package unnamed;

import android.os.Bundle;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow$State;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow$Input;
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StateActionHandler2 implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own case; any other value
     * falls through to the default camera error.
     */
    public final int opcode;

    public StateActionHandler2(int opcode) {
        this.opcode = opcode;
    }

    /**
     * The controller argument is not stored; this constructor only fixes opcode 26, the WebRTC
     * configuration error.
     */
    public StateActionHandler2(com.jalrador.sdk2.inquiry.governmentid.GovernmentIdController controller) {
        this.opcode = 26;
    }

    @Override
    public final Object invoke(Object event) {
        switch (opcode) {
            case 0:
                {
                    WorkflowUpdater updater = (WorkflowUpdater) event;
                    // Calling getClass on the argument is the null check used throughout: a null
                    // argument throws NullPointerException before any state changes.
                    updater.getClass();
                    // Moves capture to the camera permission check and closes the upload options
                    // dialog in a single state replacement.
                    updater.state = ((DocumentWorkflow$State) updater.state).withCaptureState(CaptureState.CheckCameraPermissions).withUploadOptionsDialog(false);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    WorkflowUpdater updater = (WorkflowUpdater) event;
                    updater.getClass();
                    updater.state = ((DocumentWorkflow$State) updater.state).withUploadOptionsDialog(true);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    WorkflowUpdater updater = (WorkflowUpdater) event;
                    updater.getClass();
                    updater.state = ((DocumentWorkflow$State) updater.state).withUploadOptionsDialog(false);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    WorkflowUpdater updater = (WorkflowUpdater) event;
                    updater.getClass();
                    DocumentWorkflow$State currentState = (DocumentWorkflow$State) updater.state;
                    // Only a ReviewCaptures state is rewritten; any other state is left as it is.
                    if (currentState instanceof DocumentWorkflow$State.ReviewCaptures) {
                        updater.state = DocumentWorkflow$State.ReviewCaptures.copy$default((DocumentWorkflow$State.ReviewCaptures) currentState, null, null, null, null, false, 127);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    WorkflowUpdater updater = (WorkflowUpdater) event;
                    updater.getClass();
                    updater.state = ((DocumentWorkflow$State) updater.state).withCaptureState(CaptureState.None);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    byte[] keyBytes = (byte[]) event;
                    keyBytes.getClass();
                    // Wraps the raw bytes as an AES key specification.
                    return new SecretKeySpec(keyBytes, "AES");
                }
            case 6:
                {
                    byte[] iv = (byte[]) event;
                    iv.getClass();
                    // GCM parameters with a 128-bit authentication tag, using the given bytes as
                    // the IV.
                    return new GCMParameterSpec(128, iv);
                }
            case 7:
                {
                    RegistryTarget target = (RegistryTarget) event;
                    target.getClass();
                    Registry.initialize(target, 0);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    androidx.fragment.app.FragmentHost host = (androidx.fragment.app.FragmentHost) event;
                    host.getClass();
                    // Resolves a ViewModel from three parts: the host's store, the owner's factory
                    // and the host's default creation extras. The entry is keyed by the class's
                    // qualified name under the default ViewModelProvider key prefix.
                    ViewModelFactory factory = ViewModelUtils.getOwner(host).getFactory();
                    factory.getClass();
                    ViewModelStore store = host.getViewModelStore();
                    CreationExtras defaultCreationExtras = host.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(store, factory, defaultCreationExtras);
                    KClassRef kotlinKlass = ReflectTypes.INSTANCE.getKotlinClass(ViewModelClass.class);
                    String canonicalName = kotlinKlass.getQualifiedName();
                    ViewModelClass viewModel = null;
                    // Local and anonymous classes have no qualified name, so no key can be formed
                    // and the error is raised instead; in that case viewModel stays null.
                    if (canonicalName != null) {
                        viewModel = (ViewModelClass) resolver.get(kotlinKlass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                    } else {
                        ExceptionThrowers2.raise("Local and anonymous classes can not be ViewModels");
                    }
                    return viewModel;
                }
            case 9:
                {
                    NavigationController navigation = (NavigationController) event;
                    navigation.getClass();
                    Bundle arguments = new Bundle();
                    // Passes no account to scroll to and turns the review prompt off.
                    arguments.putString("scroll_to_account", null);
                    arguments.putBoolean("should_prompt_for_review", false);
                    navigation.navigate(R.id.action_nav_to_accounts, arguments, null);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    NavigationController navigation = (NavigationController) event;
                    navigation.getClass();
                    Bundle arguments2 = new Bundle();
                    arguments2.putInt("descriptionStringId", R.string.enrollment_practice_approve_description);
                    // Passes 0 as the deny action ID and the practice success destination as the
                    // approve action.
                    arguments2.putInt("denyButtonActionId", 0);
                    arguments2.putInt("approveButtonActionId", R.id.enrollment_practice_approve_success);
                    navigation.navigate(R.id.action_to_practice_approve, arguments2, null);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    NavigationController navigation = (NavigationController) event;
                    navigation.getClass();
                    ScreenLabel label2 = ScreenLabel.DONE_PRACTICE_DENY;
                    label2.getClass();
                    // Posts a message instead of navigating directly, with the "next" action, the
                    // deny-done screen label and an empty final argument.
                    navigation.post(new ActionToDenyPracticeMessage("next", label2, ""));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    NavigationController navigation = (NavigationController) event;
                    navigation.getClass();
                    ScreenLabel label3 = ScreenLabel.DONE_PRACTICE_APPROVE;
                    label3.getClass();
                    navigation.post(new ActionToApprovePracticeSuccessMessage("done", label3, ""));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    NavigationController navigation = (NavigationController) event;
                    navigation.getClass();
                    // Builds the navigation arguments from zero pairs.
                    navigation.navigate(R.id.action_accounts_to_add_account_type_picker, NavArgsFactory.createArgs(Arrays.copyOf(new Pair[0], 0)), null);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    NavigationController navigation = (NavigationController) event;
                    navigation.getClass();
                    Bundle arguments3 = new Bundle();
                    arguments3.putString("scroll_to_account", null);
                    arguments3.putBoolean("should_prompt_for_review", false);
                    navigation.navigate(R.id.action_nav_to_accounts, arguments3, null);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    NavigationController navigation = (NavigationController) event;
                    navigation.getClass();
                    navigation.navigate(R.id.action_to_add_account_compose_qr_scanner, NavArgsFactory.createArgs(Arrays.copyOf(new Pair[0], 0)), null);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    NavigationController navigation = (NavigationController) event;
                    navigation.getClass();
                    Bundle arguments4 = new Bundle();
                    arguments4.putInt("titleStringId", R.string.restore_no_accounts_found);
                    arguments4.putInt("descriptionStringId", R.string.restore_select_another_acct);
                    arguments4.putInt("buttonLabelStringId", R.string.restore_choose_google_account);
                    arguments4.putInt("illustrationDrawableId", R.drawable.ill_verified_push_incorrect_code);
                    navigation.navigate(R.id.action_welcome_to_no_backup_found, arguments4, null);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    FileDescriptor descriptor = (FileDescriptor) event;
                    descriptor.getClass();
                    // The caller receives the new stream and must close it.
                    return new FileInputStream(descriptor);
                }
            case 18:
                {
                    ((KeyScope) event).getClass();
                    // Apart from the null check, the scope is ignored and the same underscore
                    // string is always returned.
                    return "_";
                }
            case 19:
                // Returns a constant 300 as a long for any argument, including null.
                return 300L;
            case 20:
                {
                    NavigationController navigation = (NavigationController) event;
                    navigation.getClass();
                    navigation.navigate(R.id.action_after_no_backup_found, NavArgsFactory.createArgs(Arrays.copyOf(new Pair[0], 0)), null);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ((FactoryScope) event).getClass();
                    return new ViewModelFactories.ViewModelFactoryDsl();
                }
            case 22:
                // Notify every registered listener while holding the shared lock
                synchronized (Snapshots.lock) {
                    List listeners = Snapshots.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) listeners.get(i)).invoke(event);
                    }
                }
                return Unit.INSTANCE;
            case 23:
                {
                    ((Throwable) event).getClass();
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    ((Throwable) event).getClass();
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    ((Throwable) event).getClass();
                    return Unit.INSTANCE;
                }
            case 26:
                ((WorkflowUpdater) event)
                        .send(new ErrorEvent(new InternalErrorInfo.WebRtcIntegrationErrorInfo("WebRTC is listed as the preferred or only capture method, but it has not been configured for this project.")));
                return Unit.INSTANCE;
            case 27:
                {
                    WorkflowUpdater updater = (WorkflowUpdater) event;
                    updater.getClass();
                    updater.send(ResetEvent.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    WorkflowUpdater updater = (WorkflowUpdater) event;
                    updater.getClass();
                    // Back handling prefers a saved previous state; that state is flagged
                    // isBackHandled before it replaces the current one.
                    GovernmentIdState backState = ((GovernmentIdState) updater.state).getBackState();
                    // With no back state, a flow with selfie enabled sends SelectEvent and any
                    // other flow sends ResetEvent.
                    if (backState == null) {
                        if (((GovernmentIdWorkflow$Input) updater.input).selfieEnabled) {
                            updater.send(SelectEvent.INSTANCE);
                        } else {
                            updater.send(ResetEvent.INSTANCE);
                        }
                    } else {
                        backState.isBackHandled = true;
                        updater.state = backState;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    WorkflowUpdater updater = (WorkflowUpdater) event;
                    updater.getClass();
                    // Every opcode without its own case, including negative values, reports a
                    // camera error for the selfie flow.
                    updater.send(new ErrorEvent(new InternalErrorInfo.CameraErrorInfo("Unable to find a camera that satisfies the requirements for the selfie flow.")));
                    return Unit.INSTANCE;
                }
        }
    }
}
