/*
 * Bundles several unrelated callbacks into one class: invoke branches on kind, and first and
 * second hold whatever objects that branch needs, their types fixed by kind. As an HTTP response
 * callback it resumes the continuation held in second with the response, or with a wrapped
 * failure. The invoke branches cover account card expansion, cancelling an HTTP call, back-key and
 * D-pad handling, creating a global snapshot, waiting on an inset, removing an awaiter and
 * reporting an inheritance conflict.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

import com.welsarix.duomobile.ui.account_list.AccountCardView;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy;

public final class CallbackAdapter implements Function1, ResponseCallback {
    /**
     * Selects the branch of invoke; onResponse and onFailure ignore it and always treat second as
     * the continuation.
     */
    public final int kind;
    /**
     * Concrete types depend on kind, e.g. the card view and its model for kind 0, or two functions
     * for kind 3.
     */
    public final Object first;
    public final Object second;

    public CallbackAdapter(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void onResponse(HttpResponse response) {
        GattContinuation continuation = (GattContinuation) this.second;
        continuation.resumeWith(response);
    }

    @Override
    public void onFailure(HttpCall call, IOException iOException) {
        // Failures of a cancelled call are dropped without resuming anything; otherwise the
        // IOException is wrapped in Failure2 and passed to resumeWith.
        if (!call.canceled) {
            GattContinuation continuation = (GattContinuation) this.second;
            Failure2 failure = new Failure2(iOException);
            continuation.resumeWith(failure);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // With no listener attached the branch does nothing; a non-null listener is cast
                // to AccountListFragment to reach its view model.
                AccountCardListener listener = ((AccountCardView) this.first).listener;
                if (listener != null) {
                    String accountId = ((AccountCardViewModel) this.second).getAccountId();
                    AccountListViewModel viewModel = ((AccountListFragment) listener).getViewModel();
                    ObservableValue accounts = viewModel.accounts;
                    List list = (List) accounts.getValue();
                    AccountCardViewModel account = null;
                    Object match = null;
                    if (list != null) {
                        Iterator iterator = list.iterator();
                        // Linear search for the first account whose id equals the card's id; if
                        // the list runs out, CollectionChecks.fail is called and null is returned.
                        // A null list skips the search and leaves match null.
                        do {
                            if (!iterator.hasNext()) {
                                CollectionChecks.fail("Collection contains no element matching the predicate.");
                                return null;
                            }
                            account = (AccountCardViewModel) iterator.next();
                        } while (!account.getAccountId().equals(accountId));
                        match = account;
                    }
                    // match and account are the same object here. When it is not expanded, every
                    // other account is collapsed: ids A, B, C with B matched collapse A and C and
                    // leave B as it is.
                    if (match != null && !account.expanded) {
                        List others = (List) accounts.getValue();
                        if (others != null) {
                            for (AccountCardViewModel other : (List<AccountCardViewModel>) others) {
                                if (!other.getAccountId().equals(accountId)) {
                                    other.collapse();
                                }
                            }
                        }
                    }
                }
                return Unit.a;
            }
            case 1:
                // Any Throwable from cancel is swallowed so the branch still returns Unit.
                try {
                    ((HttpCall) this.first).cancel();
                } catch (Throwable unused) {
                }
                return Unit.a;
            case 2: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
                PlayerHandle handle = (PlayerHandle) this.first;
                // Back key (4) released (type 1) while selecting clears the selection
                if (handle.getMode() == Mode2.Selection && keyEvent.getKeyCode() == 4 && KeyEvents.getType(keyEvent) == 1) {
                    ((SelectionController) this.second).setSelection(null);
                    // TRUE reports the event as consumed; every other event gets FALSE.
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 3: {
                SnapshotIdSet invalidSet = (SnapshotIdSet) obj;
                long j;
                // Reading and bumping under Snapshots.lock gives concurrent calls distinct ids:
                // with nextId 7 this snapshot gets 7 and nextId becomes 8.
                synchronized (Snapshots.lock) {
                    j = Snapshots.nextId;
                    Snapshots.nextId = 1 + j;
                }
                Function1 function1 = (Function1) this.first;
                Function1 function12 = (Function1) this.second;
                return new GlobalSnapshot(j, invalidSet, function1, function12);
            }
            case 4: {
                WindowInsetsHolder insets = (WindowInsetsHolder) obj;
                PollingFlag pollingFlag = (PollingFlag) this.first;
                // Resumes once, as soon as the inset of type 8 has a positive bottom
                if (!pollingFlag.resumed && insets.impl.getInsets(8).bottom > 0) {
                    // Setting the flag before resuming keeps later inset updates from resuming the
                    // same continuation again.
                    pollingFlag.resumed = true;
                    ((GattContinuation) this.second).resumeWith(Unit.a);
                }
                return Unit.a;
            }
            case 5: {
                AwaiterList awaiterList = (AwaiterList) this.first;
                Object lock = awaiterList.lock;
                GattContinuation continuation = (GattContinuation) this.second;
                // Removal holds the list's own lock so it is serialized with other code that
                // synchronizes on it; a continuation not in the list leaves it unchanged.
                synchronized (lock) {
                    ArrayList arrayList = (ArrayList) awaiterList.awaiters;
                    arrayList.remove(continuation);
                }
                return Unit.a;
            }
            case 6: {
                CallableMemberDescriptor descriptor = (CallableMemberDescriptor) obj;
                ((OverridingStrategy) this.first).inheritanceConflict((CallableMemberDescriptor) this.second, descriptor);
                return Unit.a;
            }
            default: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
                FocusController focusController = (FocusController) this.first;
                boolean handled = false;
                InputDevice device = keyEvent.getDevice();
                // Only key-down events from a physical D-pad source (513) that is not a keyboard (257)
                if (device != null && device.supportsSource(513) && !device.isVirtual()
                        && KeyEvents.getType(keyEvent) == 2 && keyEvent.getSource() != 257) {
                    // Keys 19 to 22 each map to a moveFocus direction code and handled is what
                    // moveFocus returns; key 23 shows the keyboard when one is attached and counts
                    // as handled even if none is.
                    if (KeyCodes.matches(19, keyEvent)) {
                        handled = ((DefaultFocusController) focusController).moveFocus(5);
                    } else if (KeyCodes.matches(20, keyEvent)) {
                        handled = ((DefaultFocusController) focusController).moveFocus(6);
                    } else if (KeyCodes.matches(21, keyEvent)) {
                        handled = ((DefaultFocusController) focusController).moveFocus(3);
                    } else if (KeyCodes.matches(22, keyEvent)) {
                        handled = ((DefaultFocusController) focusController).moveFocus(4);
                    } else if (KeyCodes.matches(23, keyEvent)) {
                        KeyboardController keyboardController = ((PlayerHandle) this.second).keyboardController;
                        if (keyboardController != null) {
                            ((DefaultKeyboardController) keyboardController).show();
                        }
                        handled = true;
                    }
                }
                return handled;
            }
        }
    }
}
