/*
 * Turns one function-reference object into many callbacks: caseId picks the handler, and each
 * handler casts the inherited receiver b to the type it expects before calling into it. Cases 0 to
 * 28 cover view-model events, sign-in results, Bluetooth GATT chunked writes, error
 * classification, settings saves and event logging, and any other id sends the argument to an
 * error handler. Most UI handlers check the argument for null, post a state or log an event, and
 * then launch a coroutine in the view model's scope. Nearly all handlers return Unit; the
 * exceptions are noted on the handlers.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.welsarix.duomobile.ui.add_account.AddAccountSubmitCoroutine;

import java.util.ArrayList;

/**
 * The receiver's runtime type must match what caseId expects, because each handler casts b without
 * checking, and a mismatch throws ClassCastException.
 */
public final class DispatchingLambda extends AdaptedFunctionReference implements Function1 {
    public final int caseId;

    public DispatchingLambda(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.caseId = i3;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit;
        Object invoke;
        // Cases 0 to 9 store their result and share the return at the end, and later cases return
        // at once. The Boolean cases unbox their argument, so a null there throws
        // NullPointerException.
        switch (this.caseId) {
            case 0:
                invoke = onDeviceToggle(((Boolean) obj).booleanValue());
                break;
            case 1:
                invoke = onSetupAction((ActionResult) obj);
                break;
            case 2:
                invoke = onSetupResult((Boolean) obj);
                break;
            case 3:
                invoke = onNextClicked((String) obj);
                break;
            case 4:
                invoke = openLink((String) obj);
                break;
            case 5:
                invoke = onLinkAction((ActionResult) obj);
                break;
            case 6:
                invoke = onLinkResult((Boolean) obj);
                break;
            case 7:
                invoke = onOtherAccountSelected((String) obj);
                break;
            case 8:
                invoke = onTapToggle(((Boolean) obj).booleanValue());
                break;
            case 9:
                invoke = onVisibilityToggle(((Boolean) obj).booleanValue());
                break;
            case 10:
                return onSignInResult((ActivityResult) obj);
            case 11:
                return onResultViewed((ResultHolder2) obj);
            case 12:
                return onSignInCode((String) obj);
            case 13:
                return onApprovalCode((String) obj);
            case 14:
                return readCharacteristic((BluetoothGattCharacteristic) obj);
            case 15:
                return enableNotifications((BluetoothGattDescriptor) obj);
            case 16:
                return onChunkWritten((BluetoothGattCharacteristic) obj);
            case 17:
                return resumeWrite((BluetoothGattCharacteristic) obj);
            case 18:
                return startChunkedWrite((BluetoothGattCharacteristic) obj);
            case 19:
                return retryWrite((BluetoothGattCharacteristic) obj);
            case 20:
                return resolveUrl((String) obj);
            case 21:
                // Boxes the boolean so that the function can return an Object.
                return Boolean.valueOf(isRecoverable((Throwable) obj));
            case 22:
                saveFieldValue(((Boolean) obj).booleanValue());
                unit = Unit.a;
                return unit;
            case 23:
                saveFieldToggle(((Boolean) obj).booleanValue());
                unit = Unit.a;
                return unit;
            case 24:
                return onItemColorSelected((ColoredItem) obj);
            case 25:
                return logToChannel((String) obj);
            case 26:
                return logChannelEntry((String) obj);
            case 27:
                return logChannelNote((String) obj);
            case 28:
                return logChannelText((String) obj);
            // Any id outside 0 to 28 treats the argument as a Throwable and passes it to the error
            // handler.
            default:
                onError((Throwable) obj);
                unit = Unit.a;
                return unit;
        }
        return invoke;
    }

    /**
     * Turning on calls handleEnabled. Turning off launches a refresh coroutine for each tracked
     * entry (only when a current device is set), then clears the entries and calls handleDisabled,
     * so that order matters: the refreshes read entries that are cleared right after.
     */
    public final Unit onDeviceToggle(boolean z) {
        DeviceViewModel viewModel = (DeviceViewModel)this.b;
        MutableDeviceStateAggregator entries = viewModel.trackedEntries;
        if (z) {
            viewModel.handleEnabled();
        } else {
            if (viewModel.current != null) {
                // walks the occupied slots of the set's packed metadata groups
                Object[] elements = entries.elements;
                // Each metadata long packs the status bytes of eight slots, the lowest byte being
                // the first slot.
                long[] metadata = entries.metadata;
                // A negative lastGroup means the metadata has fewer than two words, so the walk is
                // skipped.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long group = metadata[groupIndex];
                        // The masked value equals the high-bit mask only when every byte has its
                        // top bit set and its lowest bit clear, that is, when no byte marks an
                        // occupied slot, so such a group is skipped whole.
                        if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                            // The shift yields 0 for every group before lastGroup and 1 for
                            // lastGroup itself, so with lastGroup 2, groups 0 and 1 scan 8 slots
                            // and group 2 scans 7.
                            int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A status byte below 128 marks an occupied slot, whose element
                                // sits at groupIndex times 8 plus slot; for example, group 1, slot
                                // 3 is element 11.
                                if ((0xffL & group) < 128L) {
                                    DeviceEntry deviceEntryToRefresh = (DeviceEntry) elements[(groupIndex << 3) + slot];
                                    CoroutineLauncher.launch(viewModel.nodeScope(), null, null, new ActionSuspendLambda(viewModel, deviceEntryToRefresh, null, 0), 3);
                                }
                                group >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so a short group ends
                            // the walk.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (groupIndex == lastGroup) {
                            break;
                        }
                        groupIndex++;
                    }
                }
            }
            // The entries are cleared whether or not a current device was set.
            entries.clear();
            viewModel.handleDisabled();
        }
        return Unit.a;
    }

    /**
     * Posts the loading state before launching the coroutine (task variant 6) that handles the
     * action result.
     */
    public final Unit onSetupAction(ActionResult actionResult) {
        // Calling getClass on a null argument throws NullPointerException, which makes it the null
        // check used throughout these handlers.
        actionResult.getClass();
        SetupViewModel setupViewModel = (SetupViewModel)this.b;
        setupViewModel.getClass();
        setupViewModel.postState(setupViewModel, LoadingState.INSTANCE);
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(setupViewModel), null, null, new SuspendLambdaTask2(setupViewModel, actionResult, null, 6), 3);
        return Unit.a;
    }

    /**
     * True posts the default success state and false posts the failure state.
     */
    public final Unit onSetupResult(boolean z) {
        SetupViewModel setupViewModel = (SetupViewModel)this.b;
        setupViewModel.getClass();
        setupViewModel.postState(setupViewModel, z ? SuccessState.DEFAULT : FailureState.INSTANCE);
        return Unit.a;
    }

    /**
     * Logs a "next" event with no attributes, then launches the submit coroutine with the entered
     * string.
     */
    public final Unit onNextClicked(String str) {
        str.getClass();
        AddAccountViewModel3 addaccountviewmodel3 = (AddAccountViewModel3)this.b;
        addaccountviewmodel3.getClass();
        addaccountviewmodel3.logEvent(addaccountviewmodel3, "next", EmptyMap.a);
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(addaccountviewmodel3), null, null, new AddAccountSubmitCoroutine(addaccountviewmodel3, str, null), 3);
        return Unit.a;
    }

    public final Unit openLink(String str) {
        str.getClass();
        ExternalLinkLauncher externallinklauncher = (ExternalLinkLauncher)this.b;
        externallinklauncher.openWebsite(str);
        return Unit.a;
    }

    /**
     * Works like onSetupAction on the link-account view model, using task variant 9.
     */
    public final Unit onLinkAction(ActionResult actionResult) {
        actionResult.getClass();
        LinkAccountViewModel linkAccountViewModel = (LinkAccountViewModel)this.b;
        linkAccountViewModel.getClass();
        linkAccountViewModel.postState(linkAccountViewModel, LoadingState.INSTANCE);
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(linkAccountViewModel), null, null, new SuspendLambdaTask2(linkAccountViewModel, actionResult, null, 9), 3);
        return Unit.a;
    }

    /**
     * Works like onSetupResult on the link-account view model.
     */
    public final Unit onLinkResult(boolean z) {
        LinkAccountViewModel linkAccountViewModel = (LinkAccountViewModel)this.b;
        linkAccountViewModel.getClass();
        linkAccountViewModel.postState(linkAccountViewModel, z ? SuccessState.DEFAULT : FailureState.INSTANCE);
        return Unit.a;
    }

    /**
     * Builds a third-party list item titled with the add-other-account string, typed OTHER, whose
     * icon URI points at the platform's transparent color. It passes that item and the string to
     * onItemClicked as if the user had picked it.
     */
    public final Unit onOtherAccountSelected(String str) {
        str.getClass();
        com.welsarix.duomobile.ui.add_account.AddAccountViewModel addaccountviewmodel = (com.welsarix.duomobile.ui.add_account.AddAccountViewModel)this.b;
        addaccountviewmodel.getClass();
        Context application = addaccountviewmodel.application;
        String addOtherAccount = application.getString(R.string.add_other_account);
        addOtherAccount.getClass();
        AccountType other = AccountType.OTHER;
        Uri uri = DispatchUtils.resourceUri(application, android.R.color.transparent);
        addaccountviewmodel.onItemClicked(new AddAccountListItem.ThirdParty(addOtherAccount, uri, other, null), str);
        return Unit.a;
    }

    /**
     * Enables or disables the scroller to match the flag and logs the toggle. Message 24 is posted
     * only when turning on with a scroller that is already ready.
     */
    public final Unit onTapToggle(final boolean b) {
        final TapBucketsController tapBucketsController = (TapBucketsController)this.b;
        final FrameScroller frameScroller = tapBucketsController.scroller;
        frameScroller.setEnabled(b);
        final AnalyticsEvent f = AnalyticsEvent.TPR_TOGGLE_NAME;
        tapBucketsController.analytics.logToggle(tapBucketsController, f, b);
        if (b && frameScroller.isReady()) {
            final Message2 message2 = new Message2(24);
            tapBucketsController.messages.post(message2);
        }
        return Unit.a;
    }

    /**
     * Turning off only pushes TRUE into the visible state, and turning on goes through
     * applyToggle(true).
     */
    public final Unit onVisibilityToggle(final boolean b) {
        final ToggleStateHolder state = (ToggleStateHolder)this.b;
        if (!b) {
            AccountsState visibleState = state.visibleState;
            final Boolean true1 = Boolean.TRUE;
            visibleState.getClass();
            visibleState.update(null, true1);
        }
        else {
            state.applyToggle(true);
        }
        return Unit.a;
    }

    /**
     * A result code of -1 (Activity.RESULT_OK) launches setup on the view model's dispatcher. Any
     * other code parses the returned intent: an error state flushes and emits failure directions,
     * a cancel state flushes and calls handleCancel, and any other state is reported.
     */
    public final Unit onSignInResult(final ActivityResult activityResult) {
        activityResult.getClass();
        final GoogleSignInViewModel2 viewModel = (GoogleSignInViewModel2)this.b;
        viewModel.getClass();
        if (activityResult.a == -1) {
            CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), viewModel.dispatcher, null, new DeviceSetupCoroutine(viewModel, null, 2), 2);
        }
        else {
            final Intent data = activityResult.b;
            final SignInResult signInResult = viewModel.signInClient.parseResult(data).result;
            if (signInResult instanceof SignInErrorState) {
                CiStaticFacade.flush();
                final AccountsState u = viewModel.uiEvents;
                final ErrorMessage errorMessage = new ErrorMessage(R.string.google_sign_in_failure_title, R.string.google_sign_in_failure_desc);
                final Directions directions = new Directions(errorMessage);
                u.getClass();
                u.update(null, directions);
            }
            else {
                if (!(signInResult instanceof SignInCancelState)) {
                    Log2.report(signInResult, "Unknown sign in error state ");
                    // This path returns null, not Unit.
                    return null;
                }
                CiStaticFacade.flush();
                viewModel.handleCancel();
            }
        }
        return Unit.a;
    }

    /**
     * Records that the given result was viewed, passing no extra data.
     */
    public final Unit onResultViewed(final ResultHolder2 show) {
        show.getClass();
        final GoogleSignInViewModel2 googleSignInViewModel2 = (GoogleSignInViewModel2)this.b;
        googleSignInViewModel2.getClass();
        googleSignInViewModel2.logView(show, ViewState.VIEWED, null);
        return Unit.a;
    }

    /**
     * Launches task variant 22 with the sign-in code in the view model scope.
     */
    public final Unit onSignInCode(final String s) {
        s.getClass();
        final GoogleSignInViewModel2 googleSignInViewModel2 = (GoogleSignInViewModel2)this.b;
        googleSignInViewModel2.getClass();
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(googleSignInViewModel2), null, null, new SuspendLambdaTask2(googleSignInViewModel2, s, null, 22), 3);
        return Unit.a;
    }

    /**
     * Launches task variant 28 with the approval code in the view model scope.
     */
    public final Unit onApprovalCode(final String s) {
        s.getClass();
        final TransactionApprovalViewModel transactionApprovalViewModel = (TransactionApprovalViewModel)this.b;
        transactionApprovalViewModel.getClass();
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(transactionApprovalViewModel), null, null, new SuspendLambdaTask2(transactionApprovalViewModel, s, null, 28), 3);
        return Unit.a;
    }

    /**
     * Boxes the platform's boolean, which tells whether the read was started.
     */
    public final Boolean readCharacteristic(final BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        return ((BluetoothGatt)this.b).readCharacteristic(bluetoothGattCharacteristic);
    }

    /**
     * Sets the descriptor to the platform's enable-notification value and writes it through the
     * cached GATT. Returns 0 when the write is accepted and Integer.MAX_VALUE when it is refused;
     * an unset gatt goes to throwUninitialized.
     */
    public final int enableNotifications(final BluetoothGattDescriptor bluetoothGattDescriptor) {
        bluetoothGattDescriptor.getClass();
        final BleGattCallback bleGattCallback = (BleGattCallback)this.b;
        bleGattCallback.getClass();
        bluetoothGattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        final BluetoothGatt bluetoothGatt = bleGattCallback.gatt;
        if (bluetoothGatt != null) {
            return bluetoothGatt.writeDescriptor(bluetoothGattDescriptor) ? 0 : Integer.MAX_VALUE;
        }
        Objects2.throwUninitialized("cachedGatt");
        throw null;
    }

    /**
     * Drops the first queued chunk, then writes the next one if any remain. For example, 3 queued
     * chunks leave 2 and trigger a write, while 1 queued chunk leaves none and the method returns
     * 0.
     */
    public final int onChunkWritten(final BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        bluetoothGattCharacteristic.getClass();
        final GattWriter gattWriter = (GattWriter)this.b;
        final ArrayList chunks = gattWriter.chunks;
        chunks.getClass();
        if (!chunks.isEmpty()) {
            chunks.remove(0);
        }
        return gattWriter.chunks.size() > 0 ? gattWriter.writeNextChunk(bluetoothGattCharacteristic) : 0;
    }

    /**
     * Writes through writeNextChunk without removing any chunk first.
     */
    public final int resumeWrite(final BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        bluetoothGattCharacteristic.getClass();
        return ((GattWriter)this.b).writeNextChunk(bluetoothGattCharacteristic);
    }

    /**
     * Fixes the packet size at 20, splits the payload into 20-sized pieces, and copies them into a
     * new mutable list that onChunkWritten shrinks, then writes the first one.
     */
    public final int startChunkedWrite(final BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        bluetoothGattCharacteristic.getClass();
        final GattWriter gattWriter = (GattWriter)this.b;
        gattWriter.packetSize = 20;
        final PacketHelper e = gattWriter.packetHelper;
        final String d = gattWriter.payload;
        e.getClass();
        final ArrayList chunks = PacketHelper.chunkString(20, d, false);
        gattWriter.chunks = new ArrayList(chunks);
        return gattWriter.writeNextChunk(bluetoothGattCharacteristic);
    }

    /**
     * Same call as resumeWrite: nothing is removed from the list before writing.
     */
    public final int retryWrite(final BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        bluetoothGattCharacteristic.getClass();
        return ((GattWriter)this.b).writeNextChunk(bluetoothGattCharacteristic);
    }

    public final Object resolveUrl(final String s) {
        s.getClass();
        return ((UrlResolver)this.b).resolve(s);
    }

    /**
     * Returns false for auth, connection, intent-sender, rate-limit and certificate-check
     * failures, and for an HTTP status failure with code 401. Anything else is true, including an
     * HTTP 500.
     */
    public final boolean isRecoverable(final Throwable t) {
        t.getClass();
        ((PageRepository)this.b).getClass();
        return !(t instanceof AuthException) && !(t instanceof ConnectionException) && !(t instanceof IntentSenderException) && !(t instanceof RateLimitException) && !(t instanceof CertificateCheckException) && (!(t instanceof HttpStatusException) || ((HttpStatusException)t).statusCode != 401);
    }

    /**
     * Under the map's lock, stores the flag under the field key, serializes the whole map into the
     * scope value and recounts mismatches, so other writers holding the lock see the three agree.
     * complete() runs after the lock is released.
     */
    public final Unit saveFieldValue(final boolean b) {
        final FieldSaveTask fieldSaveTask = (FieldSaveTask)this.b;
        final SettingsSnapshot b3 = fieldSaveTask.snapshot;
        final String a = fieldSaveTask.field.key;
        synchronized (b3.getMap()) {
            b3.getMap().put(a, b);
            final String i = b3.settings.serialize(b3.getMap());
            b3.scope.setValue(i);
            final AccountsState mismatchCount = b3.mismatchCount;
            final Integer count = b3.countMismatches();
            mismatchCount.getClass();
            mismatchCount.update(null, count);
        }
        fieldSaveTask.complete();
        return Unit.a;
    }

    /**
     * Takes the same steps as saveFieldValue.
     */
    public final Unit saveFieldToggle(final boolean b) {
        final FieldSaveTask fieldSaveTask = (FieldSaveTask)this.b;
        final SettingsSnapshot b3 = fieldSaveTask.snapshot;
        final String a = fieldSaveTask.field.key;
        synchronized (b3.getMap()) {
            b3.getMap().put(a, b);
            final String i = b3.settings.serialize(b3.getMap());
            b3.scope.setValue(i);
            final AccountsState mismatchCount = b3.mismatchCount;
            final Integer count = b3.countMismatches();
            mismatchCount.getClass();
            mismatchCount.update(null, count);
        }
        fieldSaveTask.complete();
        return Unit.a;
    }

    /**
     * Picking an item whose color matches the current selection clears the selection; otherwise
     * the picked item becomes selected. Items are compared by color, not by identity.
     */
    public final Unit onItemColorSelected(final ColoredItem coloredItem) {
        coloredItem.getClass();
        final SelectionViewModel selectionViewModel = (SelectionViewModel)this.b;
        selectionViewModel.getClass();
        final MutableSelection n = selectionViewModel.selection;
        final ColoredItem coloredItem2 = (ColoredItem)n.current();
        if (coloredItem2 != null && coloredItem2.getColor() == coloredItem.getColor()) {
            n.select(null);
        }
        else {
            n.select(coloredItem);
        }
        return Unit.a;
    }

    /**
     * Logs the string as an event with no attributes. Cases 26, 27 and 28 take the same steps.
     */
    public final Unit logToChannel(final String s) {
        s.getClass();
        final PushChannel pushChannel = (PushChannel)this.b;
        pushChannel.getClass();
        pushChannel.log(pushChannel, s, EmptyMap.a);
        return Unit.a;
    }

    public final Unit logChannelEntry(final String s) {
        s.getClass();
        final PushChannel pushChannel = (PushChannel)this.b;
        pushChannel.getClass();
        pushChannel.log(pushChannel, s, EmptyMap.a);
        return Unit.a;
    }

    public final Unit logChannelNote(final String s) {
        s.getClass();
        final PushChannel pushChannel = (PushChannel)this.b;
        pushChannel.getClass();
        pushChannel.log(pushChannel, s, EmptyMap.a);
        return Unit.a;
    }

    public final Unit logChannelText(final String s) {
        s.getClass();
        final PushChannel pushChannel = (PushChannel)this.b;
        pushChannel.getClass();
        pushChannel.log(pushChannel, s, EmptyMap.a);
        return Unit.a;
    }

    /**
     * Passes the throwable to the error handler and returns Unit.
     */
    public final Unit onError(final Throwable t) {
        ((ErrorHandler)this.b).handle(t);
        return Unit.a;
    }
}
