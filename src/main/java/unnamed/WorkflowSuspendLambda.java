/*
 * Packs four unrelated suspend bodies into one continuation class, chosen by branch and fed by
 * three untyped inputs. invoke builds a fresh copy through create for the given continuation and
 * starts it with the unit value, and invokeSuspend dispatches on branch. Branches 0 and 3 turn an
 * OTP URI into an account and post a success or error action, returning whether the URI was an OTP
 * URI. Branch 1 applies a sole ID configuration. Branch 2 records a start time and requests an
 * integrity token as a task.
 */
package unnamed;

import android.util.Base64;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow$Input;
import com.jalrador.sdk2.inquiry.governmentid.IdConfig;

import kotlin.coroutines.Continuation;

public final class WorkflowSuspendLambda extends SuspendableContinuation implements UnaryFunction {
    public final Object input1;
    public final Object input2;
    public final Object input3;
    /**
     * Selects the body: 0, 1 and 2 have their own cases, and any other value runs the default
     * body, which create rebuilds as branch 3.
     */
    public final int branch;

    public WorkflowSuspendLambda(Object input1, Object input2, Object input3, Continuation continuation, int branch) {
        super(1, continuation);
        this.branch = branch;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
    }

    /**
     * Makes a new instance with the same inputs for a new continuation; the casts throw
     * ClassCastException if the inputs do not match the branch's expected types.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        int branch = this.branch;
        Object input3 = this.input3;
        Object input2 = this.input2;
        Object input1 = this.input1;
        switch (branch) {
            case 0:
                return new WorkflowSuspendLambda((AddAccountViewModel) input1, (String) input2, (ActivationMethod) input3, continuation, 0);
            case 1:
                return new WorkflowSuspendLambda((GovernmentIdWorkflow$Input) input1, (GovernmentIdState) input2, (GovernmentIdPresenter) input3, continuation, 1);
            case 2:
                return new WorkflowSuspendLambda((LongHolder) input1, (IntegrityTokenRequester) input2, (TokenRequest) input3, continuation, 2);
            default:
                return new WorkflowSuspendLambda((AddAccountViewModel2) input1, (String) input2, (ActivationMethod) input3, continuation, 3);
        }
    }

    /**
     * arg must be a Continuation. Each call runs a fresh copy, so repeated calls share no
     * coroutine state; branch 1 drops its body's result and returns unit itself.
     */
    @Override
    public final Object invoke(Object arg) {
        int branch = this.branch;
        UnitValue unit = UnitValue.INSTANCE;
        Continuation continuation = (Continuation) arg;
        switch (branch) {
            case 0:
                return ((WorkflowSuspendLambda) create(continuation)).invokeSuspend(unit);
            case 1: {
                ((WorkflowSuspendLambda) create(continuation)).invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((WorkflowSuspendLambda) create(continuation)).invokeSuspend(unit);
            default:
                return ((WorkflowSuspendLambda) create(continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int branch = this.branch;
        String issuer = null;
        Object input3 = this.input3;
        Object input2 = this.input2;
        Object input1 = this.input1;
        // Stays true unless the URI is not an OTP URI; branches 0 and default return it as a
        // Boolean, so false tells the caller the URI was left unhandled.
        boolean handled = true;
        switch (branch) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                AddAccountViewModel viewModel = (AddAccountViewModel) input1;
                String uri = (String) input2;
                ActivationMethod method = (ActivationMethod) input3;
                // getClass() here is only a null check and throws NullPointerException for a null
                // view model.
                viewModel.getClass();
                if (OtpUris.isOtpUri(uri)) {
                    try {
                        ThirdPartyAccount account = viewModel.accountRepository.createAccount(uri, null);
                        StateActionHandler handler = new StateActionHandler(viewModel, 1, account);
                        // On success the new account goes to the view model's action stream inside
                        // a StateActionHandler.
                        viewModel.actions.post(handler);
                    } catch (Exception e) {
                        CiStaticFacade.stop();
                        AccountsState state = viewModel.accountsState;
                        DialogMessage message = new DialogMessage(new StringResourceText(R.string.ACT_FAILED_TITLE),
                                new StringResourceText(method == ActivationMethod.BARCODE ? R.string.ACT_FAILED_BARCODE_MSG
                                : R.string.ACT_FAILED_LINK_MSG));
                        state.getClass();
                        state.publish(null, message);
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                ResultChecks.throwOnFailure(result);
                GovernmentIdWorkflow$Input input = (GovernmentIdWorkflow$Input) input1;
                // Only a list of exactly one config is applied, with false as the final flag; with
                // zero or several configs nothing is done and unit is returned.
                if (input.c.size() == 1) {
                    GovernmentIdPresenter.applyIdConfig((GovernmentIdState) input2, (GovernmentIdPresenter) input3, input, (IdConfig) CollectionUtilsKt.first(input.c), false);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ResultChecks.throwOnFailure(result);
                LongHolder startTime = (LongHolder) input1;
                IntegrityTokenRequester requester = (IntegrityTokenRequester) input2;
                // The start time goes into the shared holder before any request is made, so
                // whoever holds it sees when the attempt began even if it fails early.
                startTime.value = requester.clock.currentTimeMillis();
                TaskBridge taskBridge = requester.taskBridge;
                IntegrityClientWrapper wrapper = requester.integrityClient;
                TokenRequest request = (TokenRequest) input3;
                IntegrityServiceClient client = wrapper.client;
                ServiceConnectionManager connection = client.serviceConnection;
                PendingTask task;
                // Four outcomes: no connection gives error -2, a version code below 82380000 gives
                // -14, an undecodable nonce gives -13, and otherwise a live task is returned.
                if (connection != null) {
                    if (ServiceVersions.versionCode(client.context) >= 82380000) {
                        byte[] nonceBytes;
                        try {
                            nonceBytes = Base64.decode(request.nonce, 10);
                        } catch (IllegalArgumentException e) {
                            task = TaskUtils.forException(new IntegrityException(-13, e, 0));
                            task.getClass();
                            taskBridge.getClass();
                            return TaskUtils.toResult(task);
                        }
                        client.logger.log("requestIntegrityToken(%s)", request);
                        TaskSource taskSource = new TaskSource();
                        IntegrityTokenCall call = new IntegrityTokenCall(client, taskSource, nonceBytes, taskSource, request);
                        ServiceTask serviceTask = new ServiceTask(connection, taskSource, taskSource, call);
                        // The call is posted to the connection's handler instead of running here,
                        // and the returned task belongs to the same TaskSource that the call
                        // received.
                        connection.getHandler().post(serviceTask);
                        task = taskSource.task;
                    } else {
                        task = TaskUtils.forException(new IntegrityException(-14, null, 0));
                    }
                } else {
                    task = TaskUtils.forException(new IntegrityException(-2, null, 0));
                }
                // Both getClass() calls are null checks before the task is turned into the
                // coroutine's result.
                task.getClass();
                taskBridge.getClass();
                return TaskUtils.toResult(task);
            }
            default: {
                ResultChecks.throwOnFailure(result);
                AddAccountViewModel2 viewModel = (AddAccountViewModel2) input1;
                String uri = (String) input2;
                ActivationMethod method = (ActivationMethod) input3;
                // Only third-party accounts pass the view model's issuer to createAccount; every
                // other type passes null.
                OtpAccount$AccountType type = viewModel.accountType;
                ReadStream actions = viewModel.actions;
                if (type == OtpAccount$AccountType.THIRD_PARTY_ACCOUNT) {
                    issuer = viewModel.issuer;
                }
                if (OtpUris.isOtpUri(uri)) {
                    try {
                        ThirdPartyAccount account = viewModel.accountRepository.createAccount(uri, issuer);
                        // Success posts a MultiCaseLambda carrying the view model and the new
                        // account.
                        actions.post(new MultiCaseLambda(viewModel, 17, account));
                    } catch (Exception e) {
                        CiStaticFacade.stop();
                        // Unlike branch 0, failure here posts an ActivationErrorAction with the
                        // activation method instead of publishing a dialog directly.
                        actions.post(new ActivationErrorAction(method, 1));
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
