/*
 * Bundles many one-argument callbacks into one class: the constructor fixes kind and target, and
 * invoke switches on kind, casts target to the type that branch expects and applies obj to it.
 * Most branches run for their side effect and return unit. Case 20 returns a Boolean, cases 0, 11
 * and 12 return descriptors or types, and case 2 returns null. Because each branch casts target
 * without checking, a kind paired with the wrong target type fails with ClassCastException only
 * when invoke runs. Several UI branches share dismissResult as the completion value for
 * ContainerFlow.finish.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.CancellationSignal;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.TOTPCountdownTimerView;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenDetailsFragment;
import com.welsarix.duomobile.ui.auth_factor_change_details.SecurityAlertLandingFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentNotificationPermissionFragment;
import com.welsarix.duomobile.ui.inline_auth.GardeLiaFailedFragment;
import com.welsarix.duomobile.ui.inline_auth.GardeLiaLoadingDialogFragment;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.PushApprovedFragment;
import com.welsarix.duomobile.ui.push.PushBluetoothEnablementFragment;
import com.welsarix.duomobile.ui.push.PushDenialFragment;
import com.welsarix.duomobile.ui.push_os_logon.WhyIsThisRequiredFragment;
import com.welsarix.duomobile.ui.restore.autorestore.RevokeReactivationFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.ThirdPartyEnterPasswordFragment;
import com.welsarix.duomobile.ui.settings.SettingsFragment;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazySubstitutingClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class DispatchingAction implements jf3
{
    /**
     * Selects the branch of invoke. Cases 0 to 25 each have their own code, and any other value
     * reaches default, even though default sits before cases 22 to 25 in the source.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch; its expected type depends on kind, for example a
     * KotlinBuiltIns for case 11 or a TOTPCountdownTimerView for case 22.
     */
    public Object target;

    public DispatchingAction(Object obj, int i)
    {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Leaves target null, so case 17 takes its null branch: it unboxes the Boolean argument,
     * stores nothing and returns unit.
     */
    public DispatchingAction()
    {
        this.kind = 17;
    }

    @Override
    public final Object invoke(Object obj)
    {
        DismissResult dismissResult = DismissResult.INSTANCE;
        c69 unit = c69.a;
        switch (this.kind)
        {
            // Case 0 turns the refined descriptor into a type. A null refinement falls back to the
            // original descriptor's type from b. A type alias is expanded using default
            // projections of its own parameters. A module-aware class gets an unsubstituted type
            // built from its refined constructor and member scope, with this same action passed as
            // the third argument. Any other descriptor gives its default type.
            case 0:
                KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) obj;
                AbstractClassDescriptor classDescriptor = ((ClassDescriptorProvider) this.target).descriptor;
                ClassifierDescriptor refineDescriptor = kotlinTypeRefiner.refineDescriptor(classDescriptor);

                if (refineDescriptor == null)
                {
                    return (SimpleType) classDescriptor.b.invoke();
                }
                else if (refineDescriptor instanceof TypeAliasDescriptor)
                {
                    TypeAliasDescriptor typeAliasDescriptor = (TypeAliasDescriptor) refineDescriptor;
                    return KotlinTypeFactory.computeExpandedType(typeAliasDescriptor, TypeUtils.getDefaultTypeProjections(refineDescriptor.getTypeConstructor().getParameters()));
                }
                else if (refineDescriptor instanceof ModuleAwareClassDescriptor)
                {
                    return TypeUtils.makeUnsubstitutedType(refineDescriptor.getTypeConstructor().refine(kotlinTypeRefiner), ((ModuleAwareClassDescriptor) refineDescriptor).getUnsubstitutedMemberScope(kotlinTypeRefiner), this);
                }
                else
                {
                    return refineDescriptor.getDefaultType();
                }
            // Case 1 restarts the code timer and resumes CiStaticFacade first, so the running
            // check below sees the restarted timer. A new code is shown only if the timer runs and
            // either no copy is in progress or the copy state matches Boolean.FALSE.
            case 1:
                obj = (Void) obj;
                AccountCardViewModel accountCardViewModel = (AccountCardViewModel) this.target;
                accountCardViewModel.codeTimer.restart();
                CiStaticFacade.resume();

                if (accountCardViewModel.codeTimer.isRunning() && (!accountCardViewModel.copyInProgress || EntryMatcher.matches(accountCardViewModel.copyState.getValue(), Boolean.FALSE)))
                {
                    CodeRepository codeRepository = accountCardViewModel.codeRepository;
                    Account2 account1 = accountCardViewModel.account;
                    // The getClass calls throw NullPointerException early if the repository or
                    // account is null, before generateCode is reached.
                    codeRepository.getClass();
                    account1.getClass();
                    accountCardViewModel.showCode(codeRepository.generateCode(account1, true), false);
                }

                return unit;
            // Case 2 reads the element at the given index, which throws IndexOutOfBoundsException
            // for an index outside the list; the element is not returned.
            case 2:
                int index = ((Number) obj).intValue();
                ((ArrayList) this.target).get(index);
                return null;
            // Case 3 cancels the signal whatever Throwable arrives, including null.
            case 3:
                obj = (Throwable) obj;
                ((CancellationSignal) this.target).cancel();
                return unit;
            case 4:
                obj = (Void) obj;
                ContainerFlow.finish((CyraRenDetailsFragment) this.target, dismissResult);
                return unit;
            // Case 5 does nothing when the player has no frame mapper; otherwise the mapper's
            // targetFrame becomes the node, which may be null.
            case 5:
                TreeNode node = (TreeNode) obj;
                FrameMapper frameMapper = ((PlayerHandle) this.target).getFrameMapper();
                if (frameMapper != null)
                {
                    frameMapper.targetFrame = node;
                }

                return unit;
            case 6:
                // Case 6 reports the member whose visibility could not be inferred. A null
                // descriptor goes to throwIllegalArgumentMessage instead, and null is returned
                // only if that call returns.
                CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) obj;
                if (callableMemberDescriptor != null)
                {
                    ResolverCallback resolverCallback = (ResolverCallback) this.target;
                    resolverCallback.errorReporter.reportCannotInferVisibility(callableMemberDescriptor);
                    return unit;
                }
                else
                {
                    ExceptionThrowers2.throwIllegalArgumentMessage("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
                    return null;
                }
            case 7:
                obj = (Void) obj;

                Object o = this.target;
                EnrollmentNotificationPermissionFragment enrollmentNotificationPermissionFragment1 = (EnrollmentNotificationPermissionFragment) o;
                enrollmentNotificationPermissionFragment1.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return unit;
            // Cases 8, 9 and 25 skip an activity that is already finishing, so a repeated callback
            // does not finish and remove the task a second time.
            case 8:
                obj = (Void) obj;

                Activity activity1 = ((GardeLiaFailedFragment) this.target).requireActivity();
                if (activity1.isFinishing())
                {
                    return unit;
                }
                else
                {
                    activity1.finishAndRemoveTask();
                    return unit;
                }
            case 9:
                obj = (Void) obj;

                Activity activity2 = ((GardeLiaLoadingDialogFragment) this.target).requireActivity();
                if (activity2.isFinishing())
                {
                    return unit;
                }
                else
                {
                    activity2.finishAndRemoveTask();
                    return unit;
                }
            // Case 10 drops this pending task from the shared registry when it ends, whatever
            // Throwable is passed.
            case 10:
                obj = (Throwable) obj;
                Object o2 = this.target;
                GlobalRegistry.shared.pending.remove((PendingTask) o2);
                return unit;
            // Case 11 looks a built-in class up by name in the built-ins package scope. A
            // classifier that is not a class raises AssertionError naming both the name and what
            // was found. A missing one goes to Errors.fail with the name qualified by the
            // built-ins package, and null is returned only if that call returns.
            case 11:
                Name name = (Name) obj;
                ClassifierDescriptor classifierDescriptor = ((KotlinBuiltIns) this.target).getBuiltInsPackageScope().getContributedClassifier(name, NoLookupLocation.FROM_BUILTINS);
                if (classifierDescriptor != null)
                {
                    if (classifierDescriptor instanceof ClassDescriptor)
                    {
                        return (ClassDescriptor) classifierDescriptor;
                    }
                    else
                    {
                        throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifierDescriptor);
                    }
                }
                else
                {
                    Errors.fail("Built-in class ", StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(name), " is not found");
                    return null;
                }
            // Case 12 substitutes the type invariantly only when b is non-empty. A null type, or
            // an empty b, is returned as it came in.
            case 12:
                SimpleType simpleType = (SimpleType) obj;
                LazySubstitutingClassDescriptor lazySubstitutingClassDescriptor = (LazySubstitutingClassDescriptor) this.target;

                if (simpleType != null)
                {
                    if (!lazySubstitutingClassDescriptor.b.isEmpty())
                    {
                        simpleType = (SimpleType) lazySubstitutingClassDescriptor.b().substitute(simpleType, Variance.INVARIANT);
                    }
                }
                else
                {
                    int i = LazySubstitutingClassDescriptor.g;
                }

                return simpleType;
            // Case 13 cancels the future with false as its argument, for any Throwable received.
            case 13:
                obj = (Throwable) obj;

                Object o3 = this.target;
                FutureRef futureRef = (FutureRef) o3;
                futureRef.cancel(false);
                return unit;
            case 14:
                obj = (Void) obj;
                // Case 14 null-checks the completer through getClass, then finishes the flow with
                // ApprovedResult rather than dismissResult.
                PushApprovedFragment pushApprovedFragment = (PushApprovedFragment) this.target;
                pushApprovedFragment.containerFlowCompleter.getClass();
                ContainerFlow.finish(pushApprovedFragment, ApprovedResult.INSTANCE);
                return unit;
            case 15:
                obj = (Void) obj;

                Object o4 = this.target;
                PushBluetoothEnablementFragment pushBluetoothEnablementFragment = (PushBluetoothEnablementFragment) o4;
                pushBluetoothEnablementFragment.finishContainerFlowCommand.invoke(pushBluetoothEnablementFragment);
                return unit;
            case 16:
                obj = (Void) obj;
                ContainerFlow.finish((PushDenialFragment) this.target, dismissResult);
                return unit;
            // Case 17 copies the flag into the toggle state when one exists; with a null target
            // the value is dropped.
            case 17:
                boolean z = ((Boolean) obj).booleanValue();

                Object o5 = this.target;
                ToggleState toggleState = (ToggleState) o5;
                if (toggleState != null)
                {
                    toggleState.enabled = z;
                }

                return unit;
            case 18:
                obj = (Void) obj;
                RevokeReactivationFragment revokeReactivationFragment1 = (RevokeReactivationFragment) this.target;
                revokeReactivationFragment1.finishContainerFlow.invoke(revokeReactivationFragment1);
                return unit;
            case 19:
                obj = (Void) obj;

                Object o6 = this.target;
                SecurityAlertLandingFragment securityAlertLandingFragment2 = (SecurityAlertLandingFragment) o6;
                ContainerFlow.finish(securityAlertLandingFragment2, dismissResult);
                return unit;
            // Case 20 maps the raw key event through the platform default mappings. Only a COPY
            // command copies the selection and returns true; every other key returns false.
            case 20:
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
                if (KeyMappings.platformDefault.map(keyEvent) == TextKeyCommand.COPY)
                {
                    Object o7 = this.target;
                    SelectionController selectionController = (SelectionController) o7;
                    selectionController.copyToClipboard();
                    return true;
                }
                else
                {
                    return false;
                }

            // Case 21 navigates from the settings fragment to the restart-required dialog, with
            // null arguments and options.
            case 21:

                obj = (Void) obj;

                Object o8 = this.target;
                SettingsFragment settingsFragment = (SettingsFragment) o8;

                int whichDestination2 = R.id.nav_restart_required_dialog;
                NavHelper.navigatorFor(settingsFragment).navigate(whichDestination2, null, null);
                return unit;
            // Default serves every kind not listed, such as negative values or values above 25, by
            // running the fragment's finish command on itself.
            default:
                obj = (Void) obj;
                WhyIsThisRequiredFragment whyIsThisRequiredFragment1 = (WhyIsThisRequiredFragment) this.target;
                whyIsThisRequiredFragment1.finishContainerFlowCommand.invoke(whyIsThisRequiredFragment1);
                return unit;

            case 22: // Passcode Cycle description post

                obj = (Void) obj;

                Object o9 = this.target;
                TOTPCountdownTimerView totpCountdownTimerView1 = (TOTPCountdownTimerView) o9;

                // The announcement is only queued while the timer view has accessibility focus. It
                // then launches a coroutine in the view model's scope, carrying the localized
                // refresh text.
                if (totpCountdownTimerView1.isAccessibilityFocused())
                {
                    CountdownTimerViewModel timerViewModel = totpCountdownTimerView1.getViewModel();
                    Context context = totpCountdownTimerView1.getContext();
                    String accessibilityAnnouncement = context.getString(R.string.passcode_refresh_countdown_announcement);
                    accessibilityAnnouncement.getClass();
                    timerViewModel.getClass();
                    CoroutineLauncher.launch(timerViewModel.scope, null, null, new MultiStepCoroutine(timerViewModel, accessibilityAnnouncement, null, 17), 3);
                }

                return unit;

            // Case 23 applies the matrix values through the node's root only while the node is
            // attached; a detached node is left untouched.
            case 23:

                float[] array = ((MatrixValues) obj).values;

                Object o10 = this.target;
                TreeNode treeNode = (TreeNode) o10;

                if (treeNode.isAttached())
                {
                    RenderBoundsUtils.getRoot(treeNode).applyMatrix(treeNode, array);
                }

                return unit;

            // Case 24 moves focus to the password field. If its window already has focus and the
            // field took focus, a ViewTask is posted to run on a later pass. If the window lacks
            // focus, a listener waits for window focus instead. If the window has focus but the
            // field did not take it, nothing is scheduled.
            case 24:

                obj = (Void) obj;

                Object o11 = this.target;
                ThirdPartyEnterPasswordFragment thirdPartyEnterPasswordFragment = (ThirdPartyEnterPasswordFragment) o11;

                ViewBinding2 viewBinding2OBB = thirdPartyEnterPasswordFragment.binding;
                viewBinding2OBB.getClass();

                EnterPasswordBinding enterPasswordFragmentBinding = (EnterPasswordBinding) viewBinding2OBB;

                View getOTPButton = enterPasswordFragmentBinding.passwordField;

                getOTPButton.requestFocus();

                if (getOTPButton.hasWindowFocus())
                {
                    if (getOTPButton.isFocused())
                    {
                        ViewTask announceTask = new ViewTask(getOTPButton, 4);
                        getOTPButton.post(announceTask);
                    }
                }
                else
                {
                    FocusPostListener listener = new FocusPostListener(getOTPButton);
                    ViewTreeObserver treeObserver = getOTPButton.getViewTreeObserver();
                    treeObserver.addOnWindowFocusChangeListener(listener);
                }

                return unit;

            case 25:
                obj = (Void) obj;

                Object o12 = this.target;
                Activity activity = (V4MainActivity) o12;
                if (activity.isFinishing())
                {
                    return unit;
                }
                else
                {
                    activity.finishAndRemoveTask();
                    return unit;
                }
        }
    }
}
