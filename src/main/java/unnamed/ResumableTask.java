/*
 * Packs many small coroutine bodies into one two-argument suspend function, with the integer label
 * steering create, invoke and invokeSuspend alike. A caller builds a task that holds a captured
 * argument, and for many labels a captured input too. It then calls invoke with the lambda's first
 * parameter and a continuation. invoke asks create for a fresh task with the same label and runs
 * that task's invokeSuspend with Unit as the resume value. The bodies save snapshots, clear stored
 * credentials, swap jobs, group renderings, read a receipt file, unwrap and decrypt keys, watch
 * lifecycles, add fragments and write preferences.
 */
package unnamed;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentManager;

import com.welsarix.duomobile.diagnostic_logs.BackupDiagnostics$info$4;
import com.squareup.workflow1.ui.PickledTreesnapshot;
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow$Input;
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow$State;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdHandler;
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow$Props;
import com.jalrador.sdk2.inquiry.permissions.permissionRequest.PermissionRequestFragment;
import com.jalrador.sdk2.inquiry.permissions.permissionRequest.PermissionRequestHolder;
import com.jalrador.sdk2.inquiry.permissions.state.PermissionRequestStateManager$PermissionRequestState;
import com.jalrador.sdk2.inquiry.permissions.state.PermissionStateHandler;
import com.jalrador.sdk2.inquiry.selfie.SelfieState;
import com.jalrador.sdk2.inquiry.selfie.SelfieStateHandler;
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow$Input;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

// Shared suspend lambda; the label selects which of the 30 bodies runs.
public final class ResumableTask extends SuspendableContinuation implements SuspendFunction2 {
    /**
     * Fixed at construction. create copies it into every new instance, so the body chosen when the
     * task was built is the one that runs.
     */
    public final int label;
    /**
     * Left mutable because, for labels 0, 5, 7, 12, 16, 19, 20 and 29, create fills it after
     * construction with the value passed to create. For the other labels the constructor sets it
     * and create copies it forward.
     */
    public Object input;
    /**
     * The value captured when the task was built. Each body casts it to the type it expects, so a
     * task built with a mismatched type fails with ClassCastException only when its body runs.
     */
    public final Object argument;

    /**
     * Used for labels whose first lambda parameter arrives later through create. The 2 passed to
     * the superclass is the lambda's parameter count.
     */
    public ResumableTask(final Object o, final Continuation $completion, final int label) {
        super(2, $completion);
        this.label = label;
        this.argument = o;
    }

    /**
     * Used for labels that capture both values up front, so the value later given to create is
     * ignored.
     */
    public ResumableTask(final Object input, final Object argument, final Continuation continuation, final int label) {
        super(2, continuation);
        this.label = label;
        this.input = input;
        this.argument = argument;
    }

    @Override
    public final Continuation create(final Object o, Continuation continuation) {
        // Returns a new task each time rather than reusing this one, so every run keeps its own
        // input. Labels that use the two-argument constructor put the incoming value o into input;
        // for example, label 5 with create(p, c) yields input p and argument the captured
        // JobHolder. All other labels drop o and copy this.input.
        int index = this.label;
        Object o2 = this.argument;
        switch (index) {
            case 0:
                final int n = 0;
                final ResumableTask resumableTask = new ResumableTask((SnapshotSink) o2, (Continuation) continuation, n);
                resumableTask.input = o;
                continuation = (Continuation) resumableTask;
                break;
            case 1:
                return new ResumableTask((DuoAccount) this.input, (AutoRestoreHelper) o2, continuation, 1);
            case 2:
                return new ResumableTask((ResultHolder2) this.input, (OneArgFunction) o2, continuation, 2);
            case 3:
                return new ResumableTask((IntentSenderRequest) this.input, (RequestCallback) o2, continuation, 3);
            case 4:
                return new ResumableTask((EventEmitter) this.input, (String) o2, continuation, 4);
            case 5:
                final ResumableTask resumableTask2 = new ResumableTask((JobHolder) o2, (Continuation) continuation, 5);
                resumableTask2.input = o;
                continuation = (Continuation) resumableTask2;
                break;
            case 6:
                return new ResumableTask((SelectionViewModel) this.input, (String) o2, continuation, 6);
            case 7:
                final ResumableTask resumableTask3 = new ResumableTask((GroupedStore) o2, (Continuation) continuation, 7);
                resumableTask3.input = o;
                continuation = (Continuation) resumableTask3;
                break;
            case 8:
                return new ResumableTask((DocumentHandler) this.input, (DocumentWorkflow$State) o2, continuation, 8);
            case 9:
                return new ResumableTask((BlockingReader) this.input, (BackupDiagnostics$info$4) o2, continuation, 9);
            case 10:
                return new ResumableTask((ReferenceResolver) this.input, (GovernmentIdHandler) o2, continuation, 10);
            case 11:
                return new ResumableTask((Callback) this.input, (String) o2, continuation, 11);
            case 12:
                final ResumableTask resumableTask4 = new ResumableTask((InquiryViewModel) o2, (Continuation) continuation, 12);
                resumableTask4.input = o;
                continuation = (Continuation) resumableTask4;
                break;
            case 13:
                return new ResumableTask((Account2) this.input, (AccountRepository2) o2, continuation, 13);
            case 14:
                return new ResumableTask((AccountRepository2) this.input, (String) o2, continuation, 14);
            case 15:
                return new ResumableTask((AccountRepository2) this.input, (ArrayList) o2, continuation, 15);
            case 16:
                final ResumableTask resumableTask5 = new ResumableTask((Action) o2, (Continuation) continuation, 16);
                resumableTask5.input = o;
                continuation = (Continuation) resumableTask5;
                break;
            case 17:
                return new ResumableTask((Decryptor) this.input, (CipherPayload) o2, continuation, 17);
            case 18:
                return new ResumableTask((Decryptor) this.input, (EncryptionKey) o2, continuation, 18);
            case 19:
                final ResumableTask resumableTask6 = new ResumableTask((LifecycleBinding) o2, (Continuation) continuation, 19);
                resumableTask6.input = o;
                continuation = (Continuation) resumableTask6;
                break;
            case 20:
                final ResumableTask resumableTask7 = new ResumableTask((BufferSink) o2, (Continuation) continuation, 20);
                resumableTask7.input = o;
                continuation = (Continuation) resumableTask7;
                break;
            case 21:
                return new ResumableTask((NotificationIconLoader) this.input, (DuoAccount) o2, continuation, 21);
            case 22:
                return new ResumableTask((InquiryTokenRepository) this.input, (DuoAccount) o2, continuation, 22);
            case 23:
                return new ResumableTask((PermissionStateHandler) this.input, (PermissionRequestStateManager$PermissionRequestState) o2, continuation, 23);
            case 24:
                return new ResumableTask((PermissionRequestWorker) this.input, (String) o2, continuation, 24);
            case 25:
                return new ResumableTask((StateFilter) this.input, (Action) o2, continuation, 25);
            case 26:
                final ResumableTask resumableTask8 = new ResumableTask((SecurityProviderInstaller) o2, (Continuation) continuation, 26);
                resumableTask8.input = o;
                continuation = (Continuation) resumableTask8;
                break;
            case 27:
                return new ResumableTask((SelfieHandler) this.input, (SelfieState) o2, continuation, 27);
            case 28:
                return new ResumableTask((ReferenceResolver) this.input, (SelfieStateHandler) o2, continuation, 28);
            // Any label outside 0 to 28 lands here and is rebuilt with label 29, so the new task
            // runs the preference-writing body.
            default:
                final ResumableTask resumableTask9 = new ResumableTask((String) o2, (Continuation) continuation, 29);
                resumableTask9.input = o;
                continuation = (Continuation) resumableTask9;
                break;
        }
        // Reached only by the branches that broke out of the switch; there continuation was
        // replaced by the freshly built task, which is what is returned.
        return continuation;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each branch casts the first parameter to the type its body reads, then runs the new task
        // at once. Labels 5, 9, 14, 16, 17, 18 and 21 return the body's result, such as a Boolean,
        // decrypted text or a bitmap. The others discard it and return Unit. Labels whose create
        // ignores o still cast it to Provider2, so the passed value must fit that cast.
        switch (this.label) {
            default:
                ((ResumableTask)this.create((PreferencesEditor)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 6:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 5:
                return ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
            case 7:
                ((ResumableTask)this.create((WorkflowRendering)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 12:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 16:
                return ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
            case 20:
                ((ResumableTask)this.create((ByteBuffer)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 19:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 18:
                return ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
            case 15:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 17:
                return ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
            case 10:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 9:
                return ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
            case 25:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 4:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 21:
                return ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 13:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 22:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 24:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 2:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 26:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 23:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 8:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 1:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 0:
                ((ResumableTask)this.create((RenderInput)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 27:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 28:
                ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 14:
                return ((ResumableTask)this.create((Provider2)o, (Continuation<?>)o2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            switch (this.label) {
                case 0: {
                    ResultChecks.throwOnFailure(o);
                    final RenderInput renderInput = (RenderInput)this.input;
                    final SnapshotSink snapshotSink = (SnapshotSink)this.argument;
                    // A null sink means no snapshot is saved. Otherwise the render input's
                    // snapshot is wrapped and stored under a fixed key.
                    if (snapshotSink != null) {
                        snapshotSink.save(new PickledTreesnapshot(renderInput.snapshot), "com.squareup.workflow1.ui.renderWorkflowIn-snapshot");
                    }
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    ResultChecks.throwOnFailure(o);
                    // Clears the account's four key and token fields in place and then sets the
                    // helper's settings flag to false. The account object itself stays registered
                    // wherever it is held.
                    final DuoAccount input = (DuoAccount)this.input;
                    input.skey = null;
                    input.ikey = null;
                    input.keyVersion = null;
                    input.accessToken = null;
                    ((AutoRestoreHelper)this.argument).settingsStore.setFlag(false);
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    ResultChecks.throwOnFailure(o);
                    final ResultHolder2 resultHolder2 = (ResultHolder2)this.input;
                    // The callback runs only for a non-null holder, so a null result is dropped
                    // silently.
                    if (resultHolder2 != null) {
                        ((OneArgFunction)this.argument).invoke(resultHolder2);
                    }
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    ResultChecks.throwOnFailure(o);
                    final IntentSenderRequest intentSenderRequest = (IntentSenderRequest)this.input;
                    // Same null rule as label 2: the callback sees only non-null requests.
                    if (intentSenderRequest != null) {
                        ((RequestCallback)this.argument).onRequest(intentSenderRequest);
                    }
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    ResultChecks.throwOnFailure(o);
                    final EventEmitter eventEmitter = (EventEmitter)this.input;
                    final String s = (String)this.argument;
                    // Builds one envelope from a freshly built payload and an event made from the
                    // emitter's source id, the captured string and the emitter's options. It then
                    // sends the envelope on the emitter's channel.
                    eventEmitter.channel.send(new EventEnvelope(new PayloadBuilder(1, (byte) 0).build(), EventFactory.create(eventEmitter.sourceId, s, eventEmitter.options)));
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    ResultChecks.throwOnFailure(o);
                    final Provider2 provider2 = (Provider2)this.input;
                    final JobHolder jobHolder = (JobHolder)this.argument;
                    // getAndSet(null) takes the previous job out of the holder atomically, so only
                    // this run hands it to the new SwitchingSuspendLambda. That lambda is launched
                    // before the slot is filled again.
                    final ActiveJob jobRef = (ActiveJob)jobHolder.jobRef.getAndSet(null);
                    final AtomicReference arg = jobHolder.jobRef;
                    final LaunchedJob job = CoroutineLauncher.launch(provider2, null, null, new SwitchingSuspendLambda(jobRef, jobHolder, null, 4), 3);
                    // Publish the new job only if no other job has been stored meanwhile
                    while (!arg.compareAndSet(null, job)) {
                        // compareAndSet fails only when the slot is non-null or changes during the
                        // attempt. If another run stored job B in the meantime, get() returns B
                        // and the body returns false. If the slot went back to null, the loop
                        // tries again.
                        if (arg.get() != null) {
                            return false;
                        }
                    }
                    return true;
                }
                case 6: {
                    ResultChecks.throwOnFailure(o);
                    final SelectionViewModel selectionViewModel = (SelectionViewModel)this.input;
                    final String s2 = (String)this.argument;
                    // The getClass calls on the repository and the id serve as null checks: either
                    // one throws NullPointerException when null.
                    final AccountRepository2 accountRepository2 = (AccountRepository2)selectionViewModel.accountSource;
                    accountRepository2.getClass();
                    s2.getClass();
                    // An unknown id leaves both the selected account and the size untouched.
                    final Account2 byId = accountRepository2.accountStore.findById(s2);
                    if (byId != null) {
                        selectionViewModel.selectedAccount.set(byId);
                        final Integer version = byId.version;
                        // A non-null version is used as the size directly; for example, version 3
                        // gives size 3. Only when version is null is the size computed from
                        // getSize() by the size provider.
                        final int size = (version != null) ? version : selectionViewModel.sizeProvider.computeSize(byId.getSize());
                        // Written through the delegated property described by PROPERTIES[0], not
                        // as a plain field.
                        selectionViewModel.selectedSize.setValue(selectionViewModel, SelectionViewModel.PROPERTIES[0], size);
                    }
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    ResultChecks.throwOnFailure(o);
                    final WorkflowRendering workflowRendering = (WorkflowRendering)this.input;
                    // Only RenderingEntry renderings whose component state yields a non-null
                    // "name" value are grouped. A null state or a missing name skips grouping but
                    // still reaches the action below.
                    if (workflowRendering instanceof RenderingEntry) {
                        final ComponentState componentState = workflowRendering.valueSource.getValue();
                        Object findValueByName;
                        if (componentState != null) {
                            findValueByName = componentState.findValueByName("name");
                        }
                        else {
                            findValueByName = null;
                        }
                        if (findValueByName != null) {
                            final GroupedStore groupedStore2 = (GroupedStore)this.argument;
                            final String key = ((RenderingEntry)workflowRendering).key;
                            key.getClass();
                            final Map<Object, Object> groups = (Map<Object, Object>)groupedStore2.groups;
                            List<String> list;
                            // The list for a name is created on first use. For example, two
                            // entries named "a" with keys k1 and k2 give groups {"a": [k1, k2]}. A
                            // repeated key is added again, because a list keeps duplicates.
                            if ((list = (List<String>)groups.get(findValueByName)) == null) {
                                list = new ArrayList<String>();
                                groups.put(findValueByName, list);
                            }
                            list.add(key);
                        }
                    }
                    // Runs for every rendering, grouped or not.
                    workflowRendering.action.invoke();
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    ResultChecks.throwOnFailure(o);
                    final DocumentHandler documentHandler = (DocumentHandler)this.input;
                    // Reads the handler's current input value at run time and passes it together
                    // with the captured state to handleState.
                    DocumentHandler.handleState(documentHandler, (DocumentWorkflow$Input)documentHandler.inputs.getValue(), (DocumentWorkflow$State)this.argument);
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    // Reads restore_receipt.json in full, decodes the bytes to a string and
                    // decodes that with the captured argument. Any Exception along the way, such
                    // as a missing file or malformed content, makes the result null rather than a
                    // failure.
                    final BlockingReader blockingReader = (BlockingReader)this.input;
                    ResultChecks.throwOnFailure(o);
                    try {
                        final byte[] bytes = blockingReader.fileSource.open("restore_receipt.json").readFully();
                        bytes.getClass();
                        final String text = ByteStrings.decodeToString(bytes);
                        return blockingReader.decoder.decode(text, (BackupDiagnostics$info$4)this.argument);
                    }
                    catch (final Exception ex) {
                        return null;
                    }
                }
                case 10: {
                    ResultChecks.throwOnFailure(o);
                    // Opens a new sink on each run and offers it the government-id handler wrapped
                    // together with its action handler.
                    final StateSink openSink = ((ReferenceResolver)this.input).source.openSink();
                    final GovernmentIdHandler governmentIdHandler = (GovernmentIdHandler)this.argument;
                    openSink.offer(FlowUtils.wrap(governmentIdHandler, new StateActionHandler2(governmentIdHandler)));
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    ResultChecks.throwOnFailure(o);
                    // The callback's owner must be a ContentStore. The string is null-checked
                    // before it is queued.
                    final ContentStore contentStore = (ContentStore)((Callback)this.input).owner;
                    final String s3 = (String)this.argument;
                    s3.getClass();
                    contentStore.queue.enqueue(s3);
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    ResultChecks.throwOnFailure(o);
                    final Provider2 provider3 = (Provider2)this.input;
                    final InquiryViewModel inquiryViewModel = (InquiryViewModel)this.argument;
                    // Starts two collectors for the same view model: the first with no dispatcher
                    // given, the second on DispatcherHolder.MAIN. They differ in the last
                    // constructor value of the collector and in the final launch argument.
                    CoroutineLauncher.launch(provider3, null, null, new EventFlowCollector(inquiryViewModel, null, 0), 3);
                    CoroutineLauncher.launch(provider3, DispatcherHolder.MAIN, null, new EventFlowCollector(inquiryViewModel, null, 1), 2);
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    ResultChecks.throwOnFailure(o);
                    final String id = ((Account2)this.input).id;
                    CiStaticFacade.resume();
                    final AccountRepository accountStore = ((AccountRepository2)this.argument).accountStore;
                    final Account2 account2 = (Account2)this.input;
                    // Locking the store makes removal and saving one step for any other code that
                    // locks the same store object. remove relies on equals, and save(true) runs
                    // even when the account was absent.
                    synchronized (accountStore) {
                        account2.getClass();
                        accountStore.accounts.remove(account2);
                        accountStore.save(true);
                        return UnitValue.INSTANCE;
                    }
                }
                case 14: {
                    ResultChecks.throwOnFailure(o);
                    Object o2;
                    try {
                        if (false) {
                            throw (KeyOperationException) null;
                        }
                        // Returns whatever the file remover returns for the captured string. A
                        // KeyOperationException yields Unit instead, after the static stop call.
                        // Other exceptions propagate.
                        o2 = ((AccountRepository2)this.input).fileRemover.remove((String)this.argument);
                    }
                    catch (final KeyOperationException ex2) {
                        CiStaticFacade.stop();
                        o2 = UnitValue.INSTANCE;
                    }
                    return o2;
                }
                case 15: {
                    final AccountRepository2 accountRepository3 = (AccountRepository2)this.input;
                    ResultChecks.throwOnFailure(o);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The refresh starts only if adding the accounts did not throw. An
                        // IOException skips the refresh and ends with Unit; other exceptions
                        // propagate.
                        accountRepository3.accountStore.addAccounts((ArrayList)this.argument);
                        accountRepository3.launchRefresh();
                    }
                    catch (final IOException ex3) {
                        CiStaticFacade.stop();
                    }
                    return UnitValue.INSTANCE;
                }
                case 16: {
                    ResultChecks.throwOnFailure(o);
                    final Provider2 provider4 = (Provider2)this.input;
                    // The resolver's job gets a completion handler on interruptState, so
                    // cancelling that job while the action runs can interrupt this thread.
                    final CoroutineResolver getResolver = provider4.getResolver();
                    final Action action = (Action)this.argument;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // Interrupt this thread when the surrounding job is cancelled while the action runs
                        final InterruptState interruptState = new InterruptState();
                        interruptState.cancelHandle = TaskAwaiter2.invokeOnCompletion(TaskAwaiter2.jobOf(getResolver), true, interruptState);
                        final AtomicIntegerFieldUpdater stateUpdater = InterruptState.STATE_UPDATER;
                        while (true) {
                            final int state = stateUpdater.get(interruptState);
                            // State 0 passes after a compareAndSet from 0 to 0, which only
                            // confirms the value has not changed. States 2 and 3 run the action
                            // directly. Any other state ends in invalidState.
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    InterruptState.invalidState(state);
                                    throw null;
                                }
                            }
                            else if (!stateUpdater.compareAndSet(interruptState, state, 0)) {
                                continue;
                            }
                            try {
                                return action.invoke();
                            }
                            finally {
                                // Runs whether the action returns or throws, so the interrupt
                                // setup does not outlive this call.
                                interruptState.clearInterrupt();
                            }
                        }
                    }
                    catch (final InterruptedException ex4) {
                        // An interrupt during the action surfaces as a CancellationException
                        // carrying the interrupt as its cause. The coroutine machinery therefore
                        // treats it as cancellation, not as an ordinary failure.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(ex4);
                    }
                }
                case 17: {
                    final CipherPayload key2 = (CipherPayload)this.argument;
                    final Decryptor decryptor = (Decryptor)this.input;
                    ResultChecks.throwOnFailure(o);
                    try {
                        // The symmetric key is first unwrapped with the payload's wrapping key.
                        // Which decryption follows depends on the status version.
                        final byte[] unwrap = decryptor.crypto.unwrap(key2.key.wrappedSymmetricKey, key2.key.wrappingKey);
                        final Integer version2 = key2.status.version;
                        final String alias = key2.status.alias;
                        // The null check comes before the comparison so that unboxing a null
                        // version cannot throw. Version 2 uses the cipher; null or any other
                        // version uses SecretBoxDecryptor.
                        if (version2 != null && version2 == 2) {
                            final String decrypted = decryptor.cipher.decrypt(alias, unwrap);
                            if (decrypted == null) {
                                // This plain Exception is not a KeyOperationException, so it
                                // escapes the catch below and reaches the outer rethrow instead of
                                // turning into null.
                                throw new Exception("decryption failed");
                            }
                            return decrypted;
                        }
                        else {
                            decryptor.secretBox.getClass();
                            return SecretBoxDecryptor.decrypt(alias, unwrap);
                        }
                    }
                    catch (final KeyOperationException ex5) {
                        return null;
                    }
                }
                case 18: {
                    // Both field reads happen before the failure check and outside the try, so a
                    // null argument or input throws here rather than yielding false.
                    final String wrappingKey = ((EncryptionKey)this.argument).wrappingKey;
                    final CryptoHolder crypto = ((Decryptor)this.input).crypto;
                    ResultChecks.throwOnFailure(o);
                    try {
                        crypto.getClass();
                        wrappingKey.getClass();
                        // Yields false only when withLock reports true and isValid reports false.
                        // For example, withLock false gives true, while withLock true with an
                        // invalid key gives false. Any exception inside the try, including a null
                        // wrapping key, also gives false.
                        if (((Boolean)crypto.withLock(new UserPresenceValidatorKt(crypto, wrappingKey, 0))).booleanValue() && !crypto.isValid(wrappingKey)) {
                            throw new Exception();
                        }
                        return true;
                    }
                    catch (final Exception ex6) {
                        return false;
                    }
                }
                case 19: {
                    ResultChecks.throwOnFailure(o);
                    final Provider2 provider5 = (Provider2)this.input;
                    final LifecycleBinding lifecycleBinding = (LifecycleBinding)this.argument;
                    final StateRegistry registry = lifecycleBinding.registry;
                    // Adds the binding as an observer when the registry's current state compares
                    // at or above INITIALIZED. Otherwise it calls attach with the provider's
                    // resolver and null.
                    if (registry.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        registry.addObserver(lifecycleBinding);
                    }
                    else {
                        TaskAwaiter2.attach(provider5.getResolver(), null);
                    }
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    ResultChecks.throwOnFailure(o);
                    // Writes the buffer passed as the first lambda parameter into the captured
                    // sink.
                    BufferWriter.write((BufferSink)this.argument, (ByteBuffer)this.input);
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    ResultChecks.throwOnFailure(o);
                    try {
                        // Any Throwable from creating the bitmap, not just an Exception, leads to
                        // the static stop call and a null result.
                        return ((NotificationIconLoader)this.input).createLogoBitmap((DuoAccount)this.argument);
                    }
                    catch (final Throwable t) {
                        CiStaticFacade.stop();
                        return null;
                    }
                }
                case 22: {
                    ResultChecks.throwOnFailure(o);
                    final InquiryTokenRepository inquiryTokenRepository = (InquiryTokenRepository)this.input;
                    final TokenParser parser = inquiryTokenRepository.parser;
                    final DuoAccount account = (DuoAccount)this.argument;
                    // The getClass calls null-check the parser and the account. The pending token,
                    // request and response are then nulled and the pending items emptied, with the
                    // client flag set to true afterwards.
                    parser.getClass();
                    account.getClass();
                    account.pendingToken = null;
                    account.pendingItems.clear();
                    account.pendingRequest = null;
                    account.pendingResponse = null;
                    inquiryTokenRepository.client.setFlag(true);
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    ResultChecks.throwOnFailure(o);
                    final PermissionStateHandler permissionStateHandler = (PermissionStateHandler)this.input;
                    // Like label 8, this reads the current props value at run time and applies the
                    // captured permission state.
                    PermissionStateHandler.applyState(permissionStateHandler, (PermissionRequestWorkflow$Props)permissionStateHandler.propsSource.getValue(), (PermissionRequestStateManager$PermissionRequestState)this.argument);
                    return UnitValue.INSTANCE;
                }
                case 24: {
                    ResultChecks.throwOnFailure(o);
                    final PermissionRequestWorker permissionRequestWorker = (PermissionRequestWorker)this.input;
                    final PermissionRequestHolder permissionRequest = permissionRequestWorker.permissionRequest;
                    final String s4 = (String)this.argument;
                    final PermissionRequestWorkflow$Props props = permissionRequestWorker.props;
                    permissionRequest.getClass();
                    final FragmentManager fragmentManager = permissionRequest.fragmentManager;
                    // The fragment is added only when both the fragment manager and the container
                    // id are set. Otherwise nothing happens and Unit is returned.
                    if (fragmentManager != null) {
                        final Integer containerId = permissionRequest.containerId;
                        if (containerId != null) {
                            final FragmentTransactionImpl fragmentTransactionImpl = new FragmentTransactionImpl(fragmentManager);
                            final PermissionRequestFragment fragmentWithTransientArguments = new PermissionRequestFragment();
                            // The request string and props reach the fragment only through these
                            // arguments, which are set before the fragment is added under its
                            // fixed tag.
                            FragmentArgsHelper.setFragmentArgs(fragmentWithTransientArguments, new PermissionRequestFragment.PermissionRequestFragmentArgs(s4, props));
                            fragmentTransactionImpl.add(containerId, fragmentWithTransientArguments, "Pi2PermissionRequestFragment", 1);
                            // A transaction already being added to the back stack ends with the
                            // illegal-state helper. Otherwise it is committed without a back-stack
                            // entry.
                            if (fragmentTransactionImpl.inProgress) {
                                ExceptionThrowers2.throwIllegalStateMessage("This transaction is already being added to the back stack");
                                return null;
                            }
                            fragmentTransactionImpl.addToBackStack = false;
                            fragmentTransactionImpl.manager.commitInternal(fragmentTransactionImpl, false);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    ResultChecks.throwOnFailure(o);
                    // The action runs only when the filter equals FilterConstants.DEFAULT; any
                    // other filter makes this body do nothing.
                    if (((StateFilter)this.input).equals(FilterConstants.DEFAULT)) {
                        ((Action)this.argument).invoke();
                    }
                    return UnitValue.INSTANCE;
                }
                case 26: {
                    final Provider2 provider6 = (Provider2)this.input;
                    ResultChecks.throwOnFailure(o);
                    final SecurityProviderInstaller securityProviderInstaller = (SecurityProviderInstaller)this.argument;
                    final ElapsedTimer timerAdapter = securityProviderInstaller.config;
                    final long elapsedRealtime = timerAdapter.elapsedRealtime();
                    // The InstallMonitor runs alongside the fallback. The finally block cancels it
                    // whether the fallback succeeds, throws an Exception, or throws something else
                    // that then propagates.
                    final LaunchedTask launchedTask = CoroutineLauncher.launch(provider6, null, null, new InstallMonitor(securityProviderInstaller, null, 1), 3);
                    try {
                        securityProviderInstaller.fallback.invoke(securityProviderInstaller.context);
                        CiStaticFacade.resume();
                    }
                    catch (final Exception ex7) {
                        CiStaticFacade.stop();
                    }
                    finally {
                        launchedTask.cancel(null);
                    }
                    final int defaultUnit = DurationUtils.DEFAULT_UNIT;
                    // The elapsed time is the end reading minus the start reading of the same
                    // timer, in milliseconds, and includes the fallback's run.
                    final long durationOf = DurationFactory.durationOf(timerAdapter.elapsedRealtime() - elapsedRealtime, TimeScale.MILLISECONDS);
                    // Report installs that ran longer than the short timeout
                    if (DurationUtils.compare(durationOf, SecurityProviderInstaller.SHORT_TIMEOUT) > 0) {
                        securityProviderInstaller.log("took ".concat(DurationUtils.format(durationOf)));
                    }
                    return UnitValue.INSTANCE;
                }
                case 27: {
                    ResultChecks.throwOnFailure(o);
                    final SelfieHandler selfieHandler = (SelfieHandler)this.input;
                    // Reads the handler's current input value when the body runs and renders it
                    // with the captured selfie state.
                    selfieHandler.renderState((SelfieWorkflow$Input)selfieHandler.inputs.getValue(), (SelfieState)this.argument);
                    return UnitValue.INSTANCE;
                }
                case 28: {
                    ResultChecks.throwOnFailure(o);
                    // Follows the same pattern as label 10 but offers the selfie state handler
                    // wrapped with its state function.
                    final StateSink openSink2 = ((ReferenceResolver)this.input).source.openSink();
                    final SelfieStateHandler selfieStateHandler = (SelfieStateHandler)this.argument;
                    openSink2.offer(FlowUtils.wrap(selfieStateHandler, new SelfieStateFunction(selfieStateHandler)));
                    return UnitValue.INSTANCE;
                }
                default: {
                    ResultChecks.throwOnFailure(o);
                    final PreferencesEditor preferencesEditor = (PreferencesEditor)this.input;
                    final PreferenceKey currentKey = PreferenceKeys.CURRENT;
                    final String value = (String)this.argument;
                    // Only the editor and the key are null-checked. The string value is stored as
                    // it is under PreferenceKeys.CURRENT.
                    preferencesEditor.getClass();
                    currentKey.getClass();
                    preferencesEditor.put(currentKey, value);
                    return UnitValue.INSTANCE;
                }
            }
        }
        catch (final Throwable thrown) {
            // Every throwable leaves with its original type, checked ones included, and is never
            // wrapped in another exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
