/*
 * Implements a zero-argument callback whose single invoke method branches on caseId, fixed at
 * construction, and runs one action against the bound receiver. Each case casts receiver to a
 * different type, so a caseId and the receiver given with it must match or the cast throws
 * ClassCastException. A case logs an analytics action, posts a navigation or state value, launches
 * a coroutine, or calls one method on the receiver. Every case except 2, 11 and 15 returns
 * UnitValue.INSTANCE. Case 21 builds another instance with caseId 22, so one action can hand a
 * follow-up to the same dispatch.
 */
package unnamed;

import com.welsarix.duokit.model.OfflineBleTransaction;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.properties.TransactionType;
import com.welsarix.duomobile.ui.add_account.AddAccountItemViewModel;
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment;
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedViewModel;
import com.welsarix.duomobile.ui.restore.RestoreStepFragment;

import io.netty.handler.codec.http.HttpServerCodec;

/* Bound function reference; caseId selects which target member is invoked. */
public final class DispatchingContinuation extends ActionHolder implements NullaryFunction {
    /**
     * Read by invoke to pick the case; values other than 0 to 28 reach the default branch.
     */
    public final int caseId;

    /**
     * The arity argument is stored as caseId and not passed on, while the other six go to
     * ActionHolder in the order type, flags, klass, obj, name, desc; case 21 relies on this by
     * passing 22 last to get an instance that posts the finish signal.
     */
    public DispatchingContinuation(int type, Object obj, Class<?> klass, String name, String desc, int flags, int arity) {
        super(type, flags, klass, obj, name, desc);
        this.caseId = arity;
    }

    @Override
    public final Object invoke() {
        final int caseId = this.caseId;
        // flag starts false on every call and only case 16 can set it, so case 23 always reads it
        // as false.
        boolean flag = false;
        switch (caseId) {
            case 0: {
                // Case 0 drops one field's key from the settings snapshot, stores the
                // re-serialized remainder and saves.
                FieldSaveTask fieldSaveTask = (FieldSaveTask) this.receiver;
                SettingsSnapshot settingsSnapshot = fieldSaveTask.snapshot;
                String str = fieldSaveTask.field.key;
                // Remove, serialize, store and recount run under the map's lock as one step, so
                // other code synchronizing on the map never sees the map and the stored value out
                // of step; save runs after the lock is released.
                synchronized (settingsSnapshot.getMap()) {
                    settingsSnapshot.getMap().remove(str);
                    String newValue = settingsSnapshot.settings.serialize(settingsSnapshot.getMap());
                    settingsSnapshot.scope.setValue(newValue);
                    ObservableState mutableState = settingsSnapshot.mismatchCount;
                    Integer valueOf = settingsSnapshot.countMismatches();
                    // getClass() here only forces a NullPointerException when the reference is
                    // null before it is used; the same pattern recurs in later cases.
                    mutableState.getClass();
                    mutableState.update(null, valueOf);
                }
                fieldSaveTask.save();
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Case 1 flushes pending focus work: targetNodes holds targets to invalidate and
                // eventNodes holds receivers still owed a focus event, and both are emptied at the
                // end whichever branch runs.
                FocusStateValue inactive = FocusStateValue.Inactive;
                FocusInvalidationQueue queue = (FocusInvalidationQueue) this.receiver;
                NodeHashSet targetNodes = queue.targetNodes;
                NodeHashSet eventNodes = queue.eventNodes;
                FocusOwnerState focusOwner = queue.focusOwner;
                FocusTarget activeTarget = focusOwner.activeTarget;
                // With no active target, the sweep below sends Inactive to every pending receiver.
                if (activeTarget == null) {
                    Object[] elements = eventNodes.elements;
                    long[] metadata = eventNodes.metadata;
                    // A metadata array shorter than two longs makes lastIndex negative, so the
                    // sweep is skipped.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // skip groups that hold no occupied slot
                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Groups before the last hold eight slots, the last only seven:
                                // for group below lastIndex the difference is negative, its
                                // complement non-negative and the shift gives 0, so 8; at group ==
                                // lastIndex, ~0 is -1, the shift gives 1, so 7.
                                int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // a control byte below 0x80 marks an occupied slot
                                    if ((slots & 255) < 128) {
                                        ((FocusEventReceiver) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    // Shifting brings the next slot's control byte into the low
                                    // eight bits tested above; the element index is group * 8 +
                                    // slot, so group 2, slot 5 reads element 21.
                                    slots >>= 8;
                                }
                                // A count below eight only occurs on the last group, so the loop
                                // ends once that group has been scanned.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            // Ends the loop when the last group had no occupied slot, because the
                            // break above is skipped in that case.
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // Reached only for an attached active target; an unattached one gets no events
                    // and only the cleanup below runs. A target queued for invalidation is
                    // invalidated before its focus state is read.
                    if (targetNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus();
                    }
                    FocusStateValue focusState = activeTarget.getFocusState();
                    // The ancestor walk requires the target's own node to be attached; Checks.fail
                    // is called otherwise.
                    if (!activeTarget.node.isAttached) {
                        Checks.fail("visitAncestors called on an unattached node");
                    }
                    ModifierNodeBase node = activeTarget.node;
                    LayoutTreeNode layoutNode = NodeLookup.requireLayoutNode(activeTarget);
                    // Counts nodes carrying the 1024 kind bit met so far; receivers reached before
                    // the second such node get focusState, later ones get ActiveParent.
                    int activeCount = 0;
                    // walk up the ancestors, notifying pending focus event receivers
                    while (layoutNode != null) {
                        // A layout node whose chain head aggregate shares no bit with 5120 is
                        // passed over without visiting its nodes.
                        if ((((ModifierNodeBase) layoutNode.nodes.head).aggregateChildKindSet & 5120) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 5120) != 0) {
                                    if ((kindSet & 1024) != 0) {
                                        activeCount++;
                                    }
                                    if ((node instanceof FocusEventReceiver) && eventNodes.contains(node)) {
                                        if (activeCount <= 1) {
                                            ((FocusEventReceiver) node).onFocusEvent(focusState);
                                        } else {
                                            ((FocusEventReceiver) node).onFocusEvent(FocusStateValue.ActiveParent);
                                        }
                                        // Removing a notified receiver keeps the sweep below from
                                        // also sending it Inactive.
                                        eventNodes.remove(node);
                                    }
                                }
                            }
                        }
                        // The walk continues from the parent layout node's chain tail; a missing
                        // chain leaves node null so that level visits nothing, and the loop ends
                        // when layoutNode is null.
                        layoutNode = layoutNode.getParentNode();
                        if (layoutNode != null) {
                            NodeChainHolder chain = layoutNode.nodes;
                            if (chain != null) {
                                node = (ChainTailNode) chain.tail;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Receivers left in eventNodes, those not on the target's ancestor path, are
                    // sent Inactive, scanned the same way as the first sweep.
                    Object[] elements2 = eventNodes.elements;
                    long[] metadata2 = eventNodes.metadata;
                    int lastIndex2 = metadata2.length - 2;
                    if (lastIndex2 >= 0) {
                        int group2 = 0;
                        while (true) {
                            long slots2 = metadata2[group2];
                            if ((((~slots2) << 7) & slots2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slotCount2 = 8 - (~(group2 - lastIndex2) >>> 31);
                                for (int slot2 = 0; slot2 < slotCount2; slot2++) {
                                    if ((slots2 & 255) < 128) {
                                        ((FocusEventReceiver) elements2[(group2 << 3) + slot2]).onFocusEvent(inactive);
                                    }
                                    slots2 >>= 8;
                                }
                                if (slotCount2 != 8) {
                                    break;
                                }
                            }
                            if (group2 == lastIndex2) {
                                break;
                            }
                            group2++;
                        }
                    }
                }
                // Active focus is cleared when there is no active target or the root's focus state
                // is Inactive.
                if (focusOwner.activeTarget == null || focusOwner.rootNode.getFocusState() == inactive) {
                    focusOwner.clearActiveFocus();
                }
                targetNodes.clear();
                eventNodes.clear();
                // Reset so the queue can be scheduled again, with both node sets already empty.
                queue.scheduled = false;
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Case 2 returns the state computed from the holder's focus property, not
                // UnitValue.
                return FocusTarget.computeState(((FocusTargetHolder) this.receiver).focusProperty);
            }
            case 3: {
                AddAccountItemViewModel addAccountItemViewModel = (AddAccountItemViewModel) this.receiver;
                addAccountItemViewModel.getClass();
                // Cases 3 and 4 log which entry was chosen, QR code or activation code, then post
                // a navigation event.
                addAccountItemViewModel.trackAction(addAccountItemViewModel, "QR_code", EmptyAttributes.INSTANCE);
                NavigationAction navigationAction = new NavigationAction(4);
                addAccountItemViewModel.navigationEvents.post(navigationAction);
                return UnitValue.INSTANCE;
            }
            case 4: {
                AddAccountItemViewModel addAccountItemViewModel2 = (AddAccountItemViewModel) this.receiver;
                addAccountItemViewModel2.getClass();
                addAccountItemViewModel2.trackAction(addAccountItemViewModel2, "activation_code", EmptyAttributes.INSTANCE);
                ViewModelAction viewModelAction = new ViewModelAction(addAccountItemViewModel2, 23);
                addAccountItemViewModel2.navigationEvents.post(viewModelAction);
                return UnitValue.INSTANCE;
            }
            case 5: {
                UnitValue unit = UnitValue.INSTANCE;
                PushChannel pushChannel = (PushChannel) this.receiver;
                ActivationCodeSource activationCodeSource = pushChannel.codeSource;
                String str2 = pushChannel.notificationKey;
                NotificationHelper notificationHelper = pushChannel.notifications;
                // Case 5: with no activation code available the notification is cancelled and a
                // signal is sent on eventChannel; otherwise the state becomes Submitting, the
                // notification is cancelled, and coroutine variant 2 is launched on the view-model
                // scope.
                if (!activationCodeSource.isAvailable()) {
                    notificationHelper.getClass();
                    str2.getClass();
                    // The notification id is the key's hashCode, the same id that case 7 cancels.
                    notificationHelper.manager.cancel(str2.hashCode());
                    pushChannel.eventChannel.send(unit);
                } else {
                    SubmittingState submittingState = SubmittingState.INSTANCE;
                    ObservableState mutableState2 = pushChannel.state;
                    mutableState2.getClass();
                    mutableState2.update(null, submittingState);
                    notificationHelper.getClass();
                    str2.getClass();
                    notificationHelper.manager.cancel(str2.hashCode());
                    CoroutineBuilders.launch(ViewModelScopes.viewModelScope(pushChannel), pushChannel.dispatcher, null, new ErrorDisplayCoroutine(pushChannel, null, 2), 2);
                }
                return unit;
            }
            // Case 6 closes eventChannel, the channel case 5 sends on.
            case 6: {
                ((PushChannel) this.receiver).eventChannel.close();
                return UnitValue.INSTANCE;
            }
            case 7: {
                PushChannel pushChannel2 = (PushChannel) this.receiver;
                NotificationHelper notificationHelper2 = pushChannel2.notifications;
                String str3 = pushChannel2.notificationKey;
                notificationHelper2.getClass();
                str3.getClass();
                notificationHelper2.manager.cancel(str3.hashCode());
                DismissingState dismissingState = DismissingState.INSTANCE;
                ObservableState mutableState3 = pushChannel2.state;
                mutableState3.getClass();
                mutableState3.update(null, dismissingState);
                // Case 7 follows the available path of case 5 with the Dismissing state and
                // coroutine variant 1, but cancels the notification before changing state.
                CoroutineBuilders.launch(ViewModelScopes.viewModelScope(pushChannel2), pushChannel2.dispatcher, null, new ErrorDisplayCoroutine(pushChannel2, null, 1), 2);
                return UnitValue.INSTANCE;
            }
            case 8: {
                PushChannel pushChannel3 = (PushChannel) this.receiver;
                pushChannel3.getClass();
                pushChannel3.trackAction(pushChannel3, "learn_more", EmptyAttributes.INSTANCE);
                // Case 8 logs the action and opens a fixed help article through the receiver's
                // encoder.
                pushChannel3.encoder.openUrl("https://help.jalrador.com/articles/1DfUf0PhctXPDY8s1sbOaI/");
                return UnitValue.INSTANCE;
            }
            case 9: {
                GardeLiaViewModel gardeLiaViewModel = (GardeLiaViewModel) this.receiver;
                // verifying is set on the first call and not cleared in this code, so later
                // invocations do nothing; the first either navigates to a secure check or posts
                // null to mutableState.
                if (!gardeLiaViewModel.verifying) {
                    gardeLiaViewModel.verifying = true;
                    if (gardeLiaViewModel.requireSecureCheck) {
                        NavigationAction navigationAction2 = new NavigationAction(15);
                        gardeLiaViewModel.navigationEvents.post(navigationAction2);
                    } else {
                        gardeLiaViewModel.mutableState.post(null);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                TimedSessionViewModel timedSessionViewModel = (TimedSessionViewModel) this.receiver;
                MainMenuViewModel mainMenuViewModel = timedSessionViewModel.timeSource;
                Object value = mainMenuViewModel.overridesEnabled.getValue();
                Boolean bool = Boolean.TRUE;
                // Case 10 counts taps only while overrides are not yet enabled.
                if (!Objects2.areEqual(value, bool)) {
                    long currentTimeMillis = timedSessionViewModel.clock.currentTimeMillis();
                    // A gap longer than timeoutMillis since the previous tap restarts counting:
                    // the count resets to 0 and this tap makes it 1.
                    if (currentTimeMillis - timedSessionViewModel.lastAttemptTime > timedSessionViewModel.timeoutMillis) {
                        timedSessionViewModel.retryCount = 0;
                    }
                    int attempts = timedSessionViewModel.retryCount + 1;
                    timedSessionViewModel.retryCount = attempts;
                    timedSessionViewModel.lastAttemptTime = currentTimeMillis;
                    // ten attempts within the timeout enable the feature menu
                    if (attempts == 10) {
                        // Example: ten taps each within timeoutMillis of the one before make
                        // attempts 10 on the tenth; overridesEnabled is then TRUE, so the guard
                        // above stops any further counting.
                        mainMenuViewModel.overridesEnabled.setValue(bool);
                        mainMenuViewModel.refreshMenuItems();
                        timedSessionViewModel.store.navigate(new NavigationRequest(null, "feature_menu"));
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                HttpServerConfig httpServerConfig = (HttpServerConfig) this.receiver;
                httpServerConfig.getClass();
                // Case 11 builds a new Netty HttpServerCodec on each call from the config's
                // initial-line, header and chunk size limits.
                return new HttpServerCodec(httpServerConfig.maxInitialLineLength, httpServerConfig.maxHeaderSize, httpServerConfig.maxChunkSize);
            }
            // Cases 12 and 13 both only refresh the list.
            case 12: {
                ((ListRefresher) this.receiver).refresh();
                return UnitValue.INSTANCE;
            }
            case 13: {
                ((ListRefresher) this.receiver).refresh();
                return UnitValue.INSTANCE;
            }
            case 14: {
                OsPwlBluetoothNotAvailableViewModel osPwlBluetoothNotAvailableViewModel = (OsPwlBluetoothNotAvailableViewModel) this.receiver;
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(23);
                osPwlBluetoothNotAvailableViewModel.navigationEvents.post(callbackDispatcher);
                return UnitValue.INSTANCE;
            }
            case 15: {
                return ((PromptController) this.receiver).buildContent();
            }
            case 16: {
                BluetoothScreen bluetoothScreen = (BluetoothScreen) this.receiver;
                TransactionType transactionType = bluetoothScreen.transactionType;
                TransactionType transactionType2 = bluetoothScreen.transactionType;
                transactionType.getClass();
                TransactionType transactionType3 = TransactionType.OS_PWL;
                // Case 16: z marks GPS-based types; for such a type with the navigator not ready,
                // the push is cancelled by its id and denied behind a progress indicator.
                boolean z = transactionType == TransactionType.GPS || transactionType == TransactionType.GPS_WITH_PROXIMITY;
                boolean z2 = transactionType == TransactionType.GPS_WITH_PROXIMITY || transactionType == TransactionType.PROX_PUSH || transactionType == TransactionType.PROX_PUSH_OR_VERIFIED_PUSH || transactionType == transactionType3 || transactionType == TransactionType.STRICT_PROX_PUSH;
                if (z && !bluetoothScreen.navigator.isReady()) {
                    bluetoothScreen.dispatcher.cancel(bluetoothScreen.transaction.getUrgId());
                    bluetoothScreen.runWithProgress(new PushFetchContinuation(bluetoothScreen, null), new DispatchingSupplier(bluetoothScreen, 28), R.string.denying_push);
                } else {
                    transactionType2.getClass();
                    boolean z3 = transactionType2 == transactionType3 || transactionType2 == TransactionType.STRICT_PROX_PUSH;
                    boolean z5 = transactionType2 == TransactionType.GPS_WITH_PROXIMITY || transactionType2 == TransactionType.PROX_PUSH || transactionType2 == TransactionType.PROX_PUSH_OR_VERIFIED_PUSH || transactionType2 == transactionType3 || transactionType2 == TransactionType.STRICT_PROX_PUSH;
                    // Otherwise OS_PWL and STRICT_PROX_PUSH, then GPS and GPS_WITH_PROXIMITY, lead
                    // to step 19, and every other type leads to step 20.
                    if (!z3) {
                        transactionType2.getClass();
                        if (transactionType2 == TransactionType.GPS || transactionType2 == TransactionType.GPS_WITH_PROXIMITY) {
                            flag = true;
                        }
                        if (!flag) {
                            bluetoothScreen.navigate(new NavigationStep(20));
                            return UnitValue.INSTANCE;
                        }
                    }
                    bluetoothScreen.navigate(new NavigationStep(19));
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                BluetoothScreen bluetoothScreen2 = (BluetoothScreen) this.receiver;
                bluetoothScreen2.getClass();
                // Cases 17 and 18 differ only in the RequirementRouter variant passed, 0 or 1.
                bluetoothScreen2.navigate(new RequirementRouter(bluetoothScreen2, 0));
                return UnitValue.INSTANCE;
            }
            case 18: {
                BluetoothScreen bluetoothScreen3 = (BluetoothScreen) this.receiver;
                bluetoothScreen3.getClass();
                bluetoothScreen3.navigate(new RequirementRouter(bluetoothScreen3, 1));
                return UnitValue.INSTANCE;
            }
            case 19: {
                ((PromptController) this.receiver).dismissHandler.dismiss();
                return UnitValue.INSTANCE;
            }
            case 20: {
                DenyPushViewModel denyPushViewModel = (DenyPushViewModel) this.receiver;
                denyPushViewModel.getClass();
                denyPushViewModel.trackAction(denyPushViewModel, "fraud", EmptyAttributes.INSTANCE);
                // Case 20: when fraudReportLevel is zero or less, or the transaction is an
                // OfflineBleTransaction, the denyTransactionFraud reference runs with callback
                // variant 1; otherwise suspend lambda variant 7 runs with callback variant 0.
                if (denyPushViewModel.pushSettings.fraudReportLevel <= 0 || (denyPushViewModel.transactionSource.getTransaction() instanceof OfflineBleTransaction)) {
                    denyPushViewModel.runWithProgress(new SuspendCallReference(1, denyPushViewModel, DenyPushViewModel.class, "denyTransactionFraud", "denyTransactionFraud(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), new DenyCallback(denyPushViewModel, 1), R.string.reporting_push_as_fraud);
                } else {
                    denyPushViewModel.runWithProgress(new MultiSuspendLambda(denyPushViewModel, null, 7), new DenyCallback(denyPushViewModel, 0), R.string.reporting_push_as_fraud);
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                DenyPushViewModel denyPushViewModel2 = (DenyPushViewModel) this.receiver;
                denyPushViewModel2.getClass();
                denyPushViewModel2.trackAction(denyPushViewModel2, "mistake", EmptyAttributes.INSTANCE);
                // Case 21 denies as a mistake and hands runWithProgress a new instance with caseId
                // 22, whose invoke posts null to finishSignal.
                denyPushViewModel2.runWithProgress(new SuspendRunnable(1, denyPushViewModel2, DenyPushViewModel.class, "denyTransactionMistake", "denyTransactionMistake(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), new DispatchingContinuation(0, denyPushViewModel2, DenyPushViewModel.class, "sendFinishSignal", "sendFinishSignal()V", 0, 22), R.string.denying_push);
                return UnitValue.INSTANCE;
            }
            case 22: {
                ((DenyPushViewModel) this.receiver).finishSignal.post(null);
                return UnitValue.INSTANCE;
            }
            case 23: {
                RestoreAccountsLinkedViewModel restoreAccountsLinkedViewModel = (RestoreAccountsLinkedViewModel) this.receiver;
                restoreAccountsLinkedViewModel.getClass();
                restoreAccountsLinkedViewModel.trackAction(restoreAccountsLinkedViewModel, "ok", EmptyAttributes.INSTANCE);
                RestoreAccountsLinkedFragment.RestoreMode restoreMode = restoreAccountsLinkedViewModel.restoreMode;
                // True only for INSTANT_RESTORE; a null or any other mode yields flag, which is
                // false here.
                boolean instantRestore = restoreMode != null && restoreMode == RestoreAccountsLinkedFragment.RestoreMode.INSTANT_RESTORE ? true : flag;
                RestoreConfirmAction restoreConfirmAction = new RestoreConfirmAction(instantRestore, restoreAccountsLinkedViewModel, 1);
                restoreAccountsLinkedViewModel.navigationEvents.post(restoreConfirmAction);
                return UnitValue.INSTANCE;
            }
            case 24: {
                RestoreProgressViewModel restoreProgressViewModel = (RestoreProgressViewModel) this.receiver;
                InitialRestoreState initialRestoreState = InitialRestoreState.INSTANCE;
                // Case 24 posts the initial restore state; case 25 calls publishState instead.
                restoreProgressViewModel.stateLiveData.post(initialRestoreState);
                return UnitValue.INSTANCE;
            }
            case 25: {
                ((RestoreProgressViewModel) this.receiver).publishState();
                return UnitValue.INSTANCE;
            }
            case 26: {
                ((RestoreStepFragment) this.receiver).updateContent();
                return UnitValue.INSTANCE;
            }
            case 27: {
                SubmitViewModel submitViewModel = (SubmitViewModel) this.receiver;
                // A call while the status is SUBMITTING launches no second sync coroutine.
                if (submitViewModel.status.getValue() != SubmitStatus.SUBMITTING) {
                    CoroutineBuilders.launch(submitViewModel.scope, null, null, new SyncStatusUpdater(submitViewModel, null, 0), 3);
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                ((SubmitViewModel) this.receiver).dismiss();
                return UnitValue.INSTANCE;
            }
            // Any caseId outside 0 to 28 lands here and dismisses like case 28, so the receiver
            // must then be a SubmitViewModel.
            default: {
                ((SubmitViewModel) this.receiver).dismiss();
                return UnitValue.INSTANCE;
            }
        }
    }

}
