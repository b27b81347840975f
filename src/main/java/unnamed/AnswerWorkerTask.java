/*
 * Lazily supplies one of seven values for a NotificationAnswerWorker, picked by the caseIndex
 * fixed at construction. The values are the app component, the push transaction handler, strings
 * from the worker's input data, the stored push transaction, and the step-up code. The cases for
 * action, transaction and message report a missing value through
 * DebugLog.throwIllegalStateMessage. The step-up code and the title simply yield null when absent.
 */
package unnamed;

import android.content.Context;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.push.NotificationAnswerWorker;
import com.welsarix.duomobile.push_noti.NotificationStepUpCode;

public final class AnswerWorkerTask implements Action {
    public final int caseIndex;
    public final NotificationAnswerWorker worker;

    public AnswerWorkerTask(NotificationAnswerWorker worker, int caseIndex) {
        this.caseIndex = caseIndex;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 have their own case, and any other index falls through to the title
        // lookup.
        switch (caseIndex) {
            case 0: {
                DuoComposeHelpers helpers = (DuoComposeHelpers) worker.helpers;
                Context context = worker.appContext;
                return helpers.getAppComponent(context);
            }
            case 1: {
                // The holder is read through getValue on each call rather than kept in this task.
                AppComponentHolder holder = (AppComponentHolder) worker.componentHolder.getValue();
                return (PushTransactionHandler) holder.pushTransactionHandler.getValue();
            }
            case 2: {
                String v = worker.getInputData().getString("action");
                if (v == null) {
                    DebugLog.throwIllegalStateMessage("Required value was null.");
                }
                return v;
            }
            case 3: {
                String v = worker.getInputData().getString("transactionId");
                // Calling getClass makes a missing transactionId fail with NullPointerException
                // before the repository lookup.
                v.getClass();
                PushTransactionRepository repository = (PushTransactionRepository) ((AppComponentHolder) worker.componentHolder.getValue()).storage.pushTransactionStore();
                PushTransaction result = repository.findTransaction(v);
                if (result == null) {
                    DebugLog.throwIllegalStateMessage("Required value was null.");
                }
                return result;
            }
            case 4: {
                WorkInputData s = worker.getInputData();
                s.getClass();
                String v = s.getString("stepUpCode");
                if (v == null) {
                    // Unlike action and message, a missing step-up code is not an error and gives
                    // null.
                    return null;
                }
                Object obj = s.values.get("stepUpCodeAutofilled");
                // An absent or non-Boolean flag counts as false, so a code "123456" with no flag
                // becomes Entered, and with the flag true it becomes Autofilled.
                if ((obj instanceof Boolean ? (Boolean) obj : false) == true) {
                    return new NotificationStepUpCode.Autofilled(v);
                }
                return new NotificationStepUpCode.Entered(v);
            }
            case 5: {
                String v = worker.getInputData().getString("message");
                if (v == null) {
                    DebugLog.throwIllegalStateMessage("Required value was null.");
                }
                return v;
            }
            default:
                return worker.getInputData().getString("title");
        }
    }
}
