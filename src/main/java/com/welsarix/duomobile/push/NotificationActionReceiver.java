/*
 * Handles taps on push notification actions, using the PushAction, message text and JSON
 * PushTransaction carried in the intent. APPROVE and CANCEL stay on the device: they repost the
 * notification for the same pkey, first with CONFIRM and CANCEL buttons and then with the default
 * ones again. CONFIRM and DENY_WEAR forward the transaction, serialized back to JSON, to
 * PushTransactionService under a wake lock. Any other action throws.
 */
package com.welsarix.duomobile.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import c.a.a_2;

import com.welsarix.duokit.Serializer;
import com.welsarix.duokit.accounts.AccountManager;
import com.welsarix.duomobile.app.AccountRepositoryFactory;
import com.welsarix.duomobile.app.EventBusProvider;
import com.squareup.a.ac;

public class NotificationActionReceiver extends WakefulBroadcastReceiver {
    AccountManager accountManager;
    ac eventBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        accountManager = AccountRepositoryFactory.provideAccountManager(AccountRepositoryFactory.provideDuoKit(context));
        eventBus = EventBusProvider.get(context);

        // A missing action extra gives null, and a switch on a null enum throws
        // NullPointerException.
        PushAction action = (PushAction) intent.getSerializableExtra("action");
        String message = intent.getStringExtra("message");
        // The transaction arrives as a JSON string, because that is the form the intent carries it
        // in; it is re-serialized the same way for the service.
        PushTransaction pushTransaction = Serializer.getInstance().fromJson(intent.getStringExtra("pushTransaction"), PushTransaction.class);
        intent.getIntExtra("currentTime", (int) (System.currentTimeMillis() / 1000L));
        // The service is addressed by an explicit component built from the package name and class
        // name.
        ComponentName cn = new ComponentName(context.getPackageName(), PushTransactionService.class.getName());
        Intent i = new Intent();
        i.setComponent(cn);

        switch(action) {
            case APPROVE:
                a_2.c("Received Approve action!");
                a_2.c("Updating Duo Push notification " + pushTransaction.getPkey() + " with confirm approve action");
                // APPROVE sends nothing to the server; approval takes a second tap on CONFIRM,
                // which is the only path here that starts the service with an approving action.
                PushNotification approveNot = new PushNotification(context, accountManager, eventBus, pushTransaction.getPkey()).withTitle(message);
                approveNot.actions.add(PushAction.CONFIRM);
                approveNot.actions.add(PushAction.CANCEL);
                approveNot.customActions = true;
                approveNot.withTransaction(pushTransaction).alerting().build().show();
                break;
            case CONFIRM:
                a_2.c("Received Confirm Approve action!");
                a_2.c("Starting PushTransactionService to approve pushTransaction");
                i.putExtra("action", PushAction.CONFIRM);
                i.putExtra("pkey", pushTransaction.getPkey());
                i.putExtra("message", message);
                i.putExtra("pushTransaction", Serializer.getInstance().toJson(pushTransaction));
                startWakefulService(context, i);
                break;
            case CANCEL:
                a_2.c("Received Cancel action!");
                a_2.c("Displaying original notification with approve and deny actions");

                PushNotification cancelNot = new PushNotification(context, accountManager, eventBus, pushTransaction.getPkey())
                    .withTitle(message)
                    .show()
                    .cancel();

                // Resetting customActions undoes the APPROVE step, so the reposted notification
                // goes back to its default actions.
                cancelNot.customActions = false;
                cancelNot.withTransaction(pushTransaction).alerting().build().show();
                break;
            case DENY_WEAR:
                a_2.c("Received Deny action from Wearable!");
                a_2.c("Starting PushTransactionService to deny pushTransaction as a mistake.");
                // Uses the same extras as CONFIRM; only the action value differs.
                i.putExtra("action", PushAction.DENY_WEAR);
                i.putExtra("pkey", pushTransaction.getPkey());
                i.putExtra("message", message);
                i.putExtra("pushTransaction", Serializer.getInstance().toJson(pushTransaction));
                startWakefulService(context, i);
                break;
            default:
                // Reached by any other PushAction, for example GET_TRANSACTION, which
                // GCMBroadcastReceiver sends only to the service.
                throw new IllegalStateException(action + " is not a valid DuoPushAction!");
        }
    }
}
