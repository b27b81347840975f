/*
 * Runs one of thirty single-argument behaviours, chosen by an integer tag fixed at construction,
 * with two captured objects supplying the context each behaviour needs. The behaviours cover
 * account card selection and navigation, drawing a bitmap, and releasing tokens, callbacks or
 * runnables when work ends. They also cover Bluetooth scan and GATT cancellation logging,
 * filtering log lines into a file, and typeface resolution. The rest are state transitions for
 * document capture, government ID capture and upload, and one-time code exchange. invoke casts
 * first, second and its argument to the types the chosen case expects, so objects of other types
 * make those casts throw ClassCastException when the case runs. Document cases either write a
 * StateHolder2 passed in or read and set state through an EventSink2, and case 10 builds a tag 13
 * handler for its follow-up action.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;
import com.welsarix.duomobile.ui.customize_account.CustomizeAccountFragment;
import com.welsarix.duomobile.ui.inline_auth.TrustedEndpointsVerifyMessagingEvent;
import com.jalrador.sdk2.inquiry.document.CaptureMethod;
import com.jalrador.sdk2.inquiry.document.DocumentFile;
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow$Input;
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow$State;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow$Input;
import com.jalrador.sdk2.inquiry.internal.InquiryState;
import com.jalrador.sdk2.inquiry.network.core.GenericFileUploadErrorResponse;
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;
import com.jalrador.sdk2.inquiry.workflows.WorkflowState;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A single callback class shared by many call sites; {@code tag} selects the behaviour
 * and {@code first}/{@code second} hold the captured values.
 */
public final class StateActionHandler implements jf3 {
    /**
     * Selects the branch in invoke: values 0 to 28 each have their own case, and every other value
     * falls to the default branch, which expects a workflow owner and an ExchangeOneTimeCode
     * state.
     */
    public final int tag;
    /**
     * First captured object; its expected type depends on tag, for example an AccountCardView for
     * tag 0 or a GattCallbackHandler for tag 18.
     */
    public final Object first;
    /**
     * Second captured object, cast per tag like first; in the tag 13 handler built by case 10 it
     * holds the DocumentWorkflow$Input that case 13 reads.
     */
    public final Object second;

    /**
     * Argument order differs from field order: the first parameter becomes first, the integer
     * becomes tag and the third becomes second, so new StateActionHandler(result, 13, input)
     * stores result in first and input in second.
     */
    public StateActionHandler(Object obj, int i, Object obj2) {
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    // Only the handler and the sink are retained; the remaining arguments are unused.
    public StateActionHandler(CapturedImageHandler capturedImageHandler, EventSink2 sink, GovernmentIdState.WaitForAutocapture waitForAutocapture, GovernmentIdWorkflow$Input input) {
        // Tag 20 routes invoke to the autocapture branch, which reads first as the
        // CapturedImageHandler and second as the EventSink2.
        this.tag = 20;
        this.first = capturedImageHandler;
        this.second = sink;
    }

    /**
     * Returns c69.a for most cases, a value of its own for tags 8, 10, 17, 25 and 26, and null
     * after any Assertions.noWhenBranchMatched call.
     */
    @Override
    public final Object invoke(Object obj) {
        // Case 12 is written before case 11; the order of cases in the switch does not change
        // which branch runs.
        switch (this.tag) {
            case 0:
                AccountCardView accountCardView = (AccountCardView) this.first;
                AccountCardModel accountCardViewModel = (AccountCardViewModel) this.second;
                Boolean selected = (Boolean) obj;
                int i = AccountCardView.stableFlags;
                boolean booleanValue = selected.booleanValue();
                // Scrolling is only posted when the card's parent is a RecyclerView; post defers
                // the CardViewRunnable so it runs later rather than inside this callback.
                if (accountCardView.getParent() instanceof RecyclerView) {
                    ViewParent parent = accountCardView.getParent();
                    RecyclerView recyclerView = (RecyclerView) parent;
                    recyclerView.post(new CardViewRunnable(recyclerView, accountCardView, booleanValue ? new SelectScroll() : new DeselectScroll(), 0));
                }
                // The transition gets a collapse target only when the card is being deselected; on
                // selection it stays null.
                CardCollapseTarget collapseTarget = null;
                if (!booleanValue) {
                    collapseTarget = new CardCollapseTarget(accountCardView);
                }
                CardTransition transition = new CardChangeTransition(collapseTarget);
                transition.addListener(new TransitionEndListener(new CardViewCallback(accountCardView, 0), 1));
                // The transition is begun before showExpanded or showCollapsed changes the card,
                // so those changes happen after begin has been given the card.
                TransitionRunner.begin(accountCardView, transition);
                if (booleanValue) {
                    accountCardView.showExpanded();
                } else {
                    accountCardView.showCollapsed();
                }
                // The flag is rebound on every call from the view model's current selectionFlag
                // value, for selection and deselection alike.
                accountCardView.bindFlag(accountCardViewModel.selectionFlag.getValue());
                // onExpanded runs last and only for a selection, after the expanded layout and the
                // flag are applied.
                if (booleanValue) {
                    accountCardView.onExpanded();
                }
                return c69.a;
            case 1:
                AddAccountViewModel addAccountViewModel = (AddAccountViewModel) this.first;
                Account2 account = (Account2) this.second;
                NavViewModel dispatchNavEvent = (NavViewModel) obj;
                Bundle bundle = new Bundle();
                // Navigates to the account list with no account to scroll to and the review prompt
                // turned off.
                bundle.putString("scroll_to_account", null);
                bundle.putBoolean("should_prompt_for_review", false);
                dispatchNavEvent.navigate(R.id.action_nav_to_accounts, bundle, null);
                // After navigation, a separate event built from the added account and the new card
                // key is dispatched through the same nav view model.
                AccountCardKey newAccountCardId = addAccountViewModel.newAccountCardId;
                dispatchNavEvent.dispatch(AccountStore.navEventFor(account, newAccountCardId));
                return c69.a;
            case 2:
                bm imageBitmap = (bm) this.first;
                pm0 animationStep = (pm0) this.second;
                hs4 drawScope = (hs4) obj;
                drawScope.b();
                // Draws the captured bitmap with the current animation step; case 3 passes the
                // same 0.0f, null and 60 arguments and differs only in taking the bitmap from an
                // ImageHolder.
                xg2.Y(drawScope, imageBitmap, animationStep, 0.0f, null, 60);
                return c69.a;
            case 3:
                ImageHolder image = (ImageHolder) this.first;
                pm0 animationStep2 = (pm0) this.second;
                hs4 imageDrawScope = (hs4) obj;
                imageDrawScope.b();
                xg2.Y(imageDrawScope, image.bitmap, animationStep2, 0.0f, null, 60);
                return c69.a;
            case 4:
                SessionTokenOwner tokenOwner = (SessionTokenOwner) this.first;
                SessionToken sessionToken = (SessionToken) this.second;
                Throwable cause = (Throwable) obj;
                ((SessionTokenStore) tokenOwner.tokenStore).release(sessionToken);
                return c69.a;
            case 5:
                GattLogger gattLogger = ((ScanThrottle) this.first).logger;
                OperationLambda onFinally = (OperationLambda) this.second;
                Throwable th = (Throwable) obj;
                // A null throwable skips the analytics report, but the log line and onFinally run
                // in both cases, so the cleanup happens even when no error is given.
                if (th != null) {
                    AnalyticsIssueEvent issueEvent = new AnalyticsIssueEvent(DevAnalyticsIssue.BLUETOOTH_EXCEPTION, th);
                    gattLogger.analytics.report(issueEvent, gattLogger.cookie);
                }
                gattLogger.log("Scan cancelled");
                onFinally.invoke();
                return c69.a;
            case 6:
                CustomizeAccountFragment fragment = (CustomizeAccountFragment) this.first;
                CustomizeAccountBinding binding = (CustomizeAccountBinding) this.second;
                Account2 account2 = (Account2) obj;
                Integer backgroundColor = account2.backgroundColor;
                // A null backgroundColor falls back to the view model's default colour, so an
                // account with no colour shows defaultColor() in the header.
                int color = backgroundColor != null ? backgroundColor.intValue() : fragment.getViewModel().defaultColor();
                binding.headerView.setBackgroundColor(color);
                ((ImageView) binding.logoView).setImageURI(account2.logoUri());
                TextView textView = (TextView) binding.nameView;
                String y = fragment.y(R.string.act_label_third_party);
                String str = account2.name;
                // An empty name falls back to the third-party label.
                String label = null;
                if (!(str.length() > 0)) {
                    label = y;
                }
                // label is still null only when the name is non-empty, so this branch then uses
                // the account name itself; an account named Mail shows Mail, while an empty name
                // shows the third-party label.
                if (label == null) {
                    label = account2.name;
                }
                textView.setText(label);
                binding.displayNameView.setText(account2.displayName());
                return c69.a;
            case 7:
                DispatchingAction2 sink = (DispatchingAction2) this.first;
                FileWriter fileWriter = (FileWriter) this.second;
                String message = (String) obj;
                try {
                    // The sink acts as a filter: a true result drops the message, and false
                    // appends it with a trailing newline, so messages a and b both let through
                    // leave two lines, a then b, in the file.
                    if (!((Boolean) sink.invoke(message)).booleanValue()) {
                        fileWriter.append((CharSequence) message).append('\n');
                    }
                } catch (IOException e) {
                    // IOException is checked and invoke does not declare it, so sneakyThrow
                    // rethrows it unchanged; the throw keyword only satisfies the compiler, since
                    // sneakyThrow never returns.
                    throw sneakyThrow(e);
                }
                return c69.a;
            case 8:
                com.jalrador.sdk2.inquiry.permissions.f permissionsWorkflow = (com.jalrador.sdk2.inquiry.permissions.f) this.first;
                PermissionCallback callback = (PermissionCallback) this.second;
                PermissionResult permissionsResult = (PermissionResult) obj;
                // Each permission outcome maps to the same PermissionResultAction with a different
                // index: 0 for granted, 1 for denied, 2 for location disabled.
                if (permissionsResult instanceof PermissionGrantedResult) {
                    return Lambdas.action(permissionsWorkflow, new PermissionResultAction(permissionsWorkflow, callback, 0));
                }
                if (permissionsResult instanceof PermissionDeniedResult) {
                    return Lambdas.action(permissionsWorkflow, new PermissionResultAction(permissionsWorkflow, callback, 1));
                }
                if (permissionsResult instanceof LocationDisabledResult) {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an
                    // activity is started from a context that is not an Activity.
                    intent.setFlags(268435456);
                    // The location settings screen is opened before the action is returned, so it
                    // starts even if the returned action is never run.
                    permissionsWorkflow.a.startActivity(intent);
                    return Lambdas.action(permissionsWorkflow, new PermissionResultAction(permissionsWorkflow, callback, 2));
                }
                Assertions.noWhenBranchMatched();
                // Reached only for a result that is none of the three types handled above.
                return null;
            case 9:
                DocumentHandler documentHandler = (DocumentHandler) this.first;
                DocumentWorkflow$Input input = (DocumentWorkflow$Input) this.second;
                DocumentCameraResult cameraResult = (DocumentCameraResult) obj;
                EventSink2 documentSink = documentHandler.stateSink;
                DocumentWorkflow$State state = (DocumentWorkflow$State) documentSink.getState();
                // With no current state the call ends without change, so a camera result that
                // arrives with no state is dropped.
                if (state == null) {
                    return c69.a;
                }
                if (cameraResult instanceof DocumentCaptured) {
                    DocumentWorkflow$State.UploadState uploadState = state.h();
                    // The captured path becomes a manually captured local file added to the
                    // existing files, and the review state keeps the current upload state and the
                    // value from state.f().
                    documentSink.setState(new DocumentWorkflow$State.ReviewCapturesWithoutDocumentId(fc1.i0(input.q, fc1.Z((Collection) state.g(), new DocumentFile.Local(((DocumentCaptured) cameraResult).absoluteFilePath, CaptureMethod.MANUAL, 0))), state.f(), uploadState, null, 244));
                    return c69.a;
                } else if (cameraResult.equals(DocumentCaptureCancelled.INSTANCE)) {
                    // Cancelling the camera leaves the captured files as they are and only
                    // switches the camera mode to None.
                    documentSink.setState(state.a(DocumentCameraMode.None));
                    return c69.a;
                } else {
                    Assertions.noWhenBranchMatched();
                    return null;
                }
            case 10:
                com.jalrador.sdk2.inquiry.document.u workflowLauncher = (com.jalrador.sdk2.inquiry.document.u) this.first;
                DocumentWorkflow$Input launcherInput = (DocumentWorkflow$Input) this.second;
                DocumentCameraResult launcherResult = (DocumentCameraResult) obj;
                // Unlike case 9, this case does not touch state itself; it returns an action whose
                // handler is a tag 13 StateActionHandler holding the result and input, and case 13
                // applies the review transition to the holder it receives.
                if (launcherResult instanceof DocumentCaptured) {
                    return Lambdas.action(workflowLauncher, new StateActionHandler(launcherResult, 13, launcherInput));
                } else if (launcherResult.equals(DocumentCaptureCancelled.INSTANCE)) {
                    // Cancellation is handed to StateActionHandler2 with tag 4, so its state
                    // change is made there.
                    return Lambdas.action(workflowLauncher, new StateActionHandler2(4));
                } else {
                    Assertions.noWhenBranchMatched();
                    return null;
                }
            case 12:
                DocumentFile.Local oldFile = (DocumentFile.Local) this.first;
                FileUploadEvent event = (FileUploadEvent) this.second;
                StateHolder2 updatedHolder = (StateHolder2) obj;
                // Rebuilds the file list in the same order, swapping in the updated copy only for
                // a local file equal to oldFile; other files, including non-local ones, are kept
                // as they are.
                Iterable<DocumentFile> files = (Iterable<DocumentFile>) ((DocumentWorkflow$State) updatedHolder.state).g();
                ArrayList arrayList = new ArrayList(gc1.e(10, files));
                Iterator<DocumentFile> filesIterator = files.iterator();
                while (filesIterator.hasNext()) {
                    DocumentFile documentFile = filesIterator.next();
                    if (documentFile instanceof DocumentFile.Local) {
                        if (documentFile.equals(oldFile)) {
                            // The event is cast to FileUpdated only inside the match, so a
                            // different event type fails only when a matching local file is found.
                            documentFile = DocumentFile.Local.a((DocumentFile.Local) documentFile, ((FileUpdated) event).update);
                        }
                    }
                    arrayList.add(documentFile);
                }
                it5State:
                {
                    DocumentWorkflow$State currentState = (DocumentWorkflow$State) updatedHolder.state;
                    // Only the upload state from the current state and the rebuilt list are
                    // passed, with null for the other two and 10 as the last value, the same call
                    // shape as case 11.
                    updatedHolder.state = DocumentWorkflow$State.c(currentState, currentState.h(), null, arrayList, null, 10);
                }
                return c69.a;
            case 11:
                String component1 = ((DocumentWorkflow$State.UploadState.UploadFiles) this.first).a;
                FileUploadEvent event2 = (FileUploadEvent) this.second;
                StateHolder2 uploadHolder = (StateHolder2) obj;
                Iterable<DocumentFile> files2 = (Iterable<DocumentFile>) ((DocumentWorkflow$State) uploadHolder.state).g();
                ArrayList arrayList2 = new ArrayList(gc1.e(10, files2));
                Iterator<DocumentFile> files2Iterator = files2.iterator();
                while (files2Iterator.hasNext()) {
                    DocumentFile documentFile2 = files2Iterator.next();
                    FileReplaced replaced = (FileReplaced) event2;
                    // Each file matching replaced.original is swapped for replaced.replacement,
                    // keeping list order; event2 is cast to FileReplaced on every pass, so it must
                    // be that type whenever the list is non-empty.
                    if (wg4.a(documentFile2, replaced.original)) {
                        documentFile2 = replaced.replacement;
                    }
                    arrayList2.add(documentFile2);
                }
                // Any file still held locally has to be uploaded before the state can be submitted.
                boolean hasLocalFile = false;
                Iterator localIterator = arrayList2.iterator();
                while (localIterator.hasNext()) {
                    if (((DocumentFile) localIterator.next()) instanceof DocumentFile.Local) {
                        hasLocalFile = true;
                        break;
                    }
                }
                // After the last local file has been replaced, no Local remains and the state
                // becomes ReadyToSubmit; if one Local is left it stays UploadFiles, and both keep
                // the id component1 taken from the captured UploadFiles.
                DocumentWorkflow$State.UploadState uploadFiles = hasLocalFile
                        ? new DocumentWorkflow$State.UploadState.UploadFiles(component1)
                        : new DocumentWorkflow$State.UploadState.ReadyToSubmit(component1);
                uploadHolder.state = DocumentWorkflow$State.c((DocumentWorkflow$State) uploadHolder.state, uploadFiles, null, arrayList2, null, 10);
                return c69.a;
            case 13:
                DocumentCameraResult capturedResult = (DocumentCameraResult) this.first;
                DocumentWorkflow$Input input3 = (DocumentWorkflow$Input) this.second;
                StateHolder2 reviewHolder = (StateHolder2) obj;
                DocumentWorkflow$State.UploadState reviewUploadState = ((DocumentWorkflow$State) reviewHolder.state).h();
                // The same review transition as case 9, but written to the holder's state instead
                // of through setState, and with no check for a missing state.
                reviewHolder.state = new DocumentWorkflow$State.ReviewCapturesWithoutDocumentId(fc1.i0(input3.q, fc1.Z((Collection) ((DocumentWorkflow$State) reviewHolder.state).g(), new DocumentFile.Local(((DocumentCaptured) capturedResult).absoluteFilePath, CaptureMethod.MANUAL, 0))), ((DocumentWorkflow$State) reviewHolder.state).f(), reviewUploadState, null, 244);
                return c69.a;
            case 14:
                CapturedFilesEvent event3 = (CapturedFilesEvent) this.first;
                DocumentWorkflow$Input input4 = (DocumentWorkflow$Input) this.second;
                StateHolder2 selectionHolder = (StateHolder2) obj;
                DocumentWorkflow$State.UploadState selectionUploadState = ((DocumentWorkflow$State) selectionHolder.state).h();
                // Like case 13, but the selection from FilesSelected is used in place of the
                // single captured local file.
                selectionHolder.state = new DocumentWorkflow$State.ReviewCapturesWithoutDocumentId(fc1.i0(input4.q, fc1.Y((Collection) ((DocumentWorkflow$State) selectionHolder.state).g(), com.jalrador.sdk2.inquiry.document.f.b(((FilesSelected) event3).selection))), ((DocumentWorkflow$State) selectionHolder.state).f(), selectionUploadState, null, 244);
                return c69.a;
            case 15:
                jf3 onStateChanged = (jf3) this.first;
                jm5 valueState = (jm5) this.second;
                String value = (String) obj;
                // The stored value is set before the callback runs, so onStateChanged sees
                // valueState already holding the value.
                valueState.setValue(value);
                onStateChanged.invoke(value);
                return c69.a;
            case 16:
                CallbackRegistry callbackRegistry = (CallbackRegistry) this.first;
                RegisteredCallback registration = (RegisteredCallback) this.second;
                Throwable cause2 = (Throwable) obj;
                // Runs whatever the cause, removing the registration from the registry when the
                // awaited work ends.
                callbackRegistry.unregister(registration);
                return c69.a;
            case 17:
                y93 loadedTypefaceCache = (y93) this.first;
                j19 typefaceRequest = (j19) this.second;
                jf3 onAsyncCompletion = (jf3) obj;
                x93 fontFamily = typefaceRequest.a;
                Object cacheKey = loadedTypefaceCache.e.a;
                int c = typefaceRequest.c;
                va3 b = typefaceRequest.b;
                k19 typefaceResult;
                // A null family or an nz1 family resolves through cn2.l with null as the first
                // argument; yh3 passes its own f instead, u05 wraps the Typeface it already holds,
                // and any other family type leaves the result null.
                if (fontFamily == null || (fontFamily instanceof nz1)) {
                    typefaceResult = new k19(cn2.l(null, b, c));
                } else if (fontFamily instanceof yh3) {
                    typefaceResult = new k19(cn2.l(((yh3) fontFamily).f, b, c));
                } else if (!(fontFamily instanceof u05)) {
                    typefaceResult = null;
                } else {
                    typefaceResult = new k19((Typeface) ((u05) fontFamily).f.a);
                }
                // Only an unmatched family type reaches the "Could not load font" call, after
                // which null is returned.
                if (typefaceResult != null) {
                    return typefaceResult;
                }
                vv2.x("Could not load font");
                return null;
            case 18:
                GattCallbackHandler gattCallbackHandler = (GattCallbackHandler) this.first;
                GattLogger gattLogger2 = gattCallbackHandler.logger;
                hf3 invoke = (hf3) this.second;
                Throwable th2 = (Throwable) obj;
                // Same pattern as case 5: a non-null throwable is reported as BLUETOOTH_EXCEPTION,
                // then the cancellation is logged and the BluetoothGatt from the supplier is
                // passed to release, whether or not an error was given.
                if (th2 != null) {
                    AnalyticsIssueEvent issueEvent2 = new AnalyticsIssueEvent(DevAnalyticsIssue.BLUETOOTH_EXCEPTION, th2);
                    gattLogger2.analytics.report(issueEvent2, gattLogger2.cookie);
                }
                gattLogger2.log("Gatt operation cancelled.");
                gattCallbackHandler.release((BluetoothGatt) invoke.invoke());
                return c69.a;
            case 19:
                GovernmentIdState.WaitForAutocapture autocaptureState = (GovernmentIdState.WaitForAutocapture) this.first;
                EventSink2 autocaptureSink = (EventSink2) this.second;
                // Only a Hidden visibility moves to Enabled; any other visibility leaves the state
                // untouched, so a second call after the change does nothing.
                if (autocaptureState.e == VisibilityState.Hidden) {
                    autocaptureSink.setState(GovernmentIdState.WaitForAutocapture.v(autocaptureState, VisibilityState.Enabled, null, null, false, false, null, 32759));
                }
                return c69.a;
            case 20:
                CapturedImageHandler capturedImageHandler = (CapturedImageHandler) this.first;
                EventSink2 captureSink = (EventSink2) this.second;
                CapturedImageState capturedImageState = (CapturedImageState) obj;
                // The front camera is looked up first, for every capture state, before the branch
                // on that state.
                CameraSelection camera = CameraSupport.findCamera(capturedImageHandler.cameraSource, CameraFacing.FRONT);
                if (capturedImageState instanceof CaptureActive) {
                    GovernmentIdState.WaitForAutocapture waitForAutocapture = null;
                    WorkflowState activeState = captureSink.getState();
                    if (activeState instanceof GovernmentIdState.WaitForAutocapture) {
                        waitForAutocapture = (GovernmentIdState.WaitForAutocapture) activeState;
                    }
                    // A state that is already Connecting ends the call early, so a repeated
                    // CaptureActive does not set Connecting again.
                    if (waitForAutocapture != null) {
                        CaptureConnectionState connecting = CaptureConnectionState.Connecting;
                        if (waitForAutocapture.i == connecting) {
                            return c69.a;
                        }
                    }
                    // The state switches to Connecting only when the sink currently holds a
                    // WaitForAutocapture; any other state is left as it is.
                    if (waitForAutocapture != null) {
                        captureSink.setState(GovernmentIdState.WaitForAutocapture.v(waitForAutocapture, null, CaptureConnectionState.Connecting, null, false, false, null, 32639));
                    }
                    if (camera != null) {
                        CameraPreview widthPreview = camera.preview;
                        if (widthPreview != null) {
                            widthPreview.size.getWidth();
                        }
                    }
                    if (camera != null) {
                        CameraPreview heightPreview = camera.preview;
                        if (heightPreview != null) {
                            heightPreview.size.getHeight();
                        }
                    }
                } else if (capturedImageState instanceof CaptureFailed) {
                    WorkflowState failedState = captureSink.getState();
                    GovernmentIdState.WaitForAutocapture waitForAutocapture2 = failedState instanceof GovernmentIdState.WaitForAutocapture ? (GovernmentIdState.WaitForAutocapture) failedState : null;
                    // A failure switches to ShowInstructions only from a WaitForAutocapture that
                    // is not Connecting; while Connecting, or in any other state, the failure
                    // makes no change here.
                    if (waitForAutocapture2 != null) {
                        CaptureConnectionState connecting2 = CaptureConnectionState.Connecting;
                        if (waitForAutocapture2.i != connecting2) {
                            // The instructions text comes from the current state's q(), or is null
                            // when the sink holds no state.
                            GovernmentIdState instructionsSource = (GovernmentIdState) captureSink.getState();
                            String instructions = null;
                            if (instructionsSource != null) {
                                instructions = instructionsSource.q();
                            }
                            captureSink.setState(new GovernmentIdState.ShowInstructions(instructions));
                        }
                    }
                } else {
                    Assertions.noWhenBranchMatched();
                    return null;
                }
                return c69.a;
            case 21:
                jf3 outputSink = (jf3) this.first;
                EventSink2 stateSink = (EventSink2) this.second;
                Throwable throwable = (Throwable) obj;
                // Anything that is not a CameraError is sent to the output as a camera error
                // naming its class, so an IllegalStateException becomes "Unexpected camera error
                // with type java.lang.IllegalStateException".
                if (!(throwable instanceof CameraError)) {
                    outputSink.invoke(new GovernmentIdErrorOutput(new InternalErrorInfo.CameraErrorInfo(StringConcat.concat("Unexpected camera error with type ", throwable.getClass().getCanonicalName()))));
                } else {
                    CameraError cameraError = (CameraError) throwable;
                    if (cameraError instanceof IgnoredCameraError) {
                        // This error needs no handling.
                    } else if (cameraError instanceof NoSuitableCameraError) {
                        outputSink.invoke(new GovernmentIdErrorOutput(new InternalErrorInfo.CameraErrorInfo("Unable to find a camera that satisfies the requirements for the selfie flow.")));
                    } else if (cameraError instanceof CameraRestartError) {
                        // Restart errors call o() on the current state, then reset to
                        // ShowInstructions with that state's q() text, or null when no state is
                        // set.
                        GovernmentIdState restartState = (GovernmentIdState) stateSink.getState();
                        if (restartState != null) {
                            restartState.o();
                        }
                        GovernmentIdState restartSource = (GovernmentIdState) stateSink.getState();
                        String restartInstructions = null;
                        if (restartSource != null) {
                            restartInstructions = restartSource.q();
                        }
                        stateSink.setState(new GovernmentIdState.ShowInstructions(restartInstructions));
                    } else if (cameraError instanceof CameraSessionError) {
                        GovernmentIdState sessionState = (GovernmentIdState) stateSink.getState();
                        if (sessionState != null) {
                            sessionState.o();
                        }
                        // A recovered session error only runs o(); an unrecovered one also moves
                        // back to ShowInstructions, like the restart case.
                        if (!((CameraSessionError) throwable).recovered) {
                            GovernmentIdState sessionSource = (GovernmentIdState) stateSink.getState();
                            String sessionInstructions = null;
                            if (sessionSource != null) {
                                sessionInstructions = sessionSource.q();
                            }
                            stateSink.setState(new GovernmentIdState.ShowInstructions(sessionInstructions));
                        }
                    } else if (cameraError instanceof UnsupportedDeviceError) {
                        outputSink.invoke(new GovernmentIdErrorOutput(new InternalErrorInfo.CameraErrorInfo("Unsupported device.")));
                    } else {
                        Assertions.noWhenBranchMatched();
                        return null;
                    }
                }
                return c69.a;
            case 22:
                // The sink and context come from the presenter, while the state to submit is the
                // captured second object.
                GovernmentIdPresenter presenter = (GovernmentIdPresenter) this.first;
                EventSink2 presenterSink = presenter.stateSink;
                Context context = presenter.context;
                GovernmentIdState submitState = (GovernmentIdState) this.second;
                UploadResult uploadResult = (UploadResult) obj;
                // A successful upload updates the Submit state and then emits the finished output,
                // in that order.
                if (uploadResult instanceof UploadSucceeded) {
                    presenter.updateState(GovernmentIdState.Submit.v((GovernmentIdState.Submit) submitState));
                    presenter.emitOutput(GovernmentIdFinishedOutput.INSTANCE);
                } else if (uploadResult instanceof UploadRejected) {
                    GenericFileUploadErrorResponse.DocumentErrorResponse errorResponse = ((UploadRejected) uploadResult).errorResponse;
                    // A dimension size rejection builds the minimum dimension message from the
                    // error details, so a minimum of 600 puts 600 into the string; every other
                    // rejection uses the generic unable-to-upload text.
                    String string = errorResponse instanceof GenericFileUploadErrorResponse.DocumentErrorResponse.GovernmentIdDimensionSizeError ? context.getString(R.string.pi2_governmentid_error_min_dimension_size, Integer.valueOf(((GenericFileUploadErrorResponse.DocumentErrorResponse.GovernmentIdDimensionSizeError) errorResponse).getDetails().getMinDimensionSize())) : context.getString(R.string.pi2_governmentid_error_unable_to_upload_file);
                    GovernmentIdState rejectedSource = (GovernmentIdState) presenterSink.getState();
                    GovernmentIdState rejectedState = null;
                    if (rejectedSource != null) {
                        rejectedState = rejectedSource.p();
                    }
                    // The message is applied only when the current state yields a state from p();
                    // with no current state the presenter is left unchanged.
                    if (rejectedState != null) {
                        presenter.updateState(rejectedState.n(string));
                    }
                } else if (uploadResult instanceof UploadFailed) {
                    GovernmentIdState failedSource = (GovernmentIdState) presenterSink.getState();
                    GovernmentIdState retryState = null;
                    if (failedSource != null) {
                        retryState = failedSource.p();
                    }
                    InternalErrorInfo error = ((UploadFailed) uploadResult).error;
                    // Retrying with the network message needs all three: a NetworkErrorInfo,
                    // isRecoverable() true and a retry state; otherwise the Submit state is
                    // updated and the error emitted, so a recoverable network error with no
                    // current state still ends the flow.
                    if ((error instanceof InternalErrorInfo.NetworkErrorInfo) && ((InternalErrorInfo.NetworkErrorInfo) error).isRecoverable() && retryState != null) {
                        String string2 = context.getString(R.string.pi2_network_connection_error);
                        presenter.updateState(retryState.n(string2));
                    } else {
                        presenter.updateState(GovernmentIdState.Submit.v((GovernmentIdState.Submit) submitState));
                        presenter.emitOutput(new GovernmentIdErrorOutput(error));
                    }
                } else {
                    Assertions.noWhenBranchMatched();
                    return null;
                }
                return c69.a;
            case 23:
                com.jalrador.sdk2.inquiry.governmentid.w governmentIdWorkflow = (com.jalrador.sdk2.inquiry.governmentid.w) this.first;
                GovernmentIdState chooseState = (GovernmentIdState) this.second;
                StateHolder2 chooseHolder = (StateHolder2) obj;
                // The picker is offered images and PDFs before the holder's state is written.
                governmentIdWorkflow.d.a.b(new String[]{"image/*", "application/pdf"});
                // The holder's state becomes a copy of the captured ChooseCaptureMethod with true
                // as its first changed value.
                chooseHolder.state = GovernmentIdState.ChooseCaptureMethod.v((GovernmentIdState.ChooseCaptureMethod) chooseState, true, null, 447);
                return c69.a;
            case 24:
                uq3 handlerContext = (uq3) this.first;
                e12 runnable = (e12) this.second;
                Throwable th3 = (Throwable) obj;
                // removeCallbacks is given the captured runnable whatever the cause; the throwable
                // is not inspected.
                handlerContext.c.removeCallbacks(runnable);
                return c69.a;
            case 25:
                e07 firstMessageBytes = (e07) this.first;
                e07 bytesRead = (e07) this.second;
                u95 match = (u95) obj;
                // -1 marks that no match has been seen yet, so only the first match sets
                // firstMessageBytes, while bytesRead is overwritten on every match with the second
                // value of match.b() plus one; matches giving (3, 5) then (9, 12) leave 3 and 13.
                if (firstMessageBytes.a == -1) {
                    firstMessageBytes.a = match.b().a;
                }
                bytesRead.a = match.b().b + 1;
                return "";
            case 26:
                ActiveFlowTracker flowTracker = (ActiveFlowTracker) this.first;
                TrackedFlow trackedFlow = (TrackedFlow) this.second;
                j92 disposeScope = (j92) obj;
                // The flow is added and isActive set to true before the disposer is returned, and
                // the disposer gets the same tracker and flow with tag 3.
                flowTracker.flows.add(trackedFlow);
                jm5 isActive = flowTracker.isActive;
                ((h68) isActive).setValue(Boolean.TRUE);
                return new FlowTrackerDisposer(flowTracker, 3, trackedFlow);
            case 27:
                GardeLiaViewModel gardeLiaViewModel = (GardeLiaViewModel) this.first;
                InquiryResultSuccess result = (InquiryResultSuccess) this.second;
                AuthProgress progress = (AuthProgress) obj;
                PushTransaction pushTransaction = result.transaction;
                // urgId is stored on the view model first because the AuthRequest below is built
                // from that field rather than from the transaction.
                gardeLiaViewModel.urgId = pushTransaction.getUrgId();
                PushTransactionRepository pushTransactionRepository = (PushTransactionRepository) gardeLiaViewModel.pushTransactionRepository;
                // The transaction is stored, with false as the flag, before the request is built
                // and navigation posted.
                pushTransactionRepository.storeTransaction(pushTransaction, false);
                AuthRequestHolder authRequestHolder = gardeLiaViewModel.authRequestHolder;
                String urgId = gardeLiaViewModel.urgId;
                boolean requiresVerification = gardeLiaViewModel.requiresVerification;
                authRequestHolder.request = new AuthRequest(urgId, requiresVerification);
                // Navigation is posted only after the auth request holder has been filled.
                gardeLiaViewModel.navEvents.post(new NavActions(18));
                return c69.a;
            case 28:
                TrustedEndpointsVerifyMessagingEvent verifyEvent = (TrustedEndpointsVerifyMessagingEvent) this.first;
                GardeLiaViewModel verifyViewModel = (GardeLiaViewModel) this.second;
                NavViewModel navViewModel = (NavViewModel) obj;
                String verifyTarget = verifyViewModel.verifyTarget;
                // Combines the verify event with the view model's verifyTarget into one nav event.
                navViewModel.dispatch(new TrustedEndpointsVerifyNavEvent(verifyEvent, verifyTarget));
                return c69.a;
            default:
                WorkflowOwner workflowOwner = (WorkflowOwner) this.first;
                InquiryState.ExchangeOneTimeCode exchangeState = (InquiryState.ExchangeOneTimeCode) this.second;
                KeyedRequest request = (KeyedRequest) obj;
                // A successful exchange moves to LoadFeatureFlagSession with the inquiry id,
                // session token and session config; a failure exits with its error and null for
                // the other two arguments; exchangeState is not read here.
                if (request instanceof OneTimeCodeExchanged) {
                    OneTimeCodeExchanged exchanged = (OneTimeCodeExchanged) request;
                    workflowOwner.transitionTo(new InquiryState.LoadFeatureFlagSession(exchanged.inquiryId, exchanged.sessionToken, exchanged.sessionConfig));
                } else if (request instanceof OneTimeCodeExchangeFailed) {
                    workflowOwner.exitWithError(null, ((OneTimeCodeExchangeFailed) request).error, null);
                } else {
                    Assertions.noWhenBranchMatched();
                    return null;
                }
                return c69.a;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original checked
        // exception propagates; callers write throw sneakyThrow(e) so the compiler treats that
        // line as ending the branch.
        throw (T) thrown;
    }
}
