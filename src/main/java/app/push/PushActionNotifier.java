/*
 * Builds the notification actions for a push transaction. buildAction uses the action's ordinal to
 * choose between two kinds of PendingIntent: one starts PushTransactionService with the action and
 * the transaction as JSON, and the other opens the main activity with arguments naming the flow
 * destination. The device lock state decides the route for some actions, and for one action so do
 * the transaction's step-up and passwordless state. Every PendingIntent takes its request code
 * from the counter inherited from the base class. The resulting action carries a label and icon
 * from the action's resources and, when the action configures one, a RemoteInput.
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;


import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import app.di.Feature;
import app.di.FeatureImpl;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.push.PushTransactionService;


import notification.NotificationAction;
import notification.RemoteInputConfig;
import notification.WearableNotificationBuilder;

import com.google.gson.Gson;

/**
 * A concrete implementation of {@link BasePushNotifier} that builds the notification actions of a
 * push transaction. Each push action gets a {@link PendingIntent} that either starts
 * {@link PushTransactionService} or opens the main activity.
 *
 * @see BasePushNotifier
 * @see NotificationAction
 */
public final class PushActionNotifier extends BasePushNotifier implements PushActionBuilder {
    /**
     * Same Application the base class stores as application; used here for the package name,
     * strings and the service intent.
     */
    public final Application applicationContext;

    public final Gson gson;

    public final DeviceInfo deviceInfo;

    /**
     * Passed to isPasswordlessOSLogon when choosing the destination for the open-on-handheld
     * route.
     */
    public final Feature passwordlessOsLogonFeature;

    /**
     * Constructs a new push notifier.
     *
     * @param application The application context.
     * @param gson the gson instance used to serialize push transactions.
     * @param deviceInfo The device info.
     * @param passwordlessOsLogonFeature The passwordless feature.
     */
    public PushActionNotifier(
            final Application application,
            final Gson gson,
            final DeviceInfo deviceInfo,
            final FeatureImpl passwordlessOsLogonFeature) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(passwordlessOsLogonFeature, "passwordlessOsLogonFeature");

        this.applicationContext = application;
        this.gson = gson;
        this.deviceInfo = deviceInfo;
        this.passwordlessOsLogonFeature = passwordlessOsLogonFeature;
    }

    /**
     * Creates a {@link PendingIntent} that starts {@link PushTransactionService} to perform the
     * action on a push transaction.
     *
     * @param duoPushAction The action to set on the intent.
     * @return A PendingIntent that triggers the action.
     */
    public final PendingIntent createServiceIntent(final NotificationAction duoPushAction, final WearableNotificationBuilder builder) {
        Intent intent = new Intent();
        // The service is addressed explicitly by this package's name and the service class name,
        // so no intent resolution is involved.
        intent.setComponent(new ComponentName(
                this.applicationContext.getPackageName(),
                PushTransactionService.class.getName()));
        intent.putExtra("action", duoPushAction);
        intent.putExtra("title", builder.title);
        intent.putExtra("message", builder.message);
        // The service receives the transaction as JSON under pushTransaction, while activity
        // arguments use push_transaction, so each receiver must read its own key.
        intent.putExtra("pushTransaction", this.gson.toJson(builder.pushTransaction));

        // An action with remote input needs a mutable PendingIntent so the system can add the
        // typed reply to the intent; all other actions get immutable ones.
        final int mutabilityFlag = duoPushAction.remoteInputConfig != null
                ? PendingIntent.FLAG_MUTABLE
                : PendingIntent.FLAG_IMMUTABLE;
        final PendingIntent pendingIntent = PendingIntent.getService(
                applicationContext,
                requestCodeCounter.getAndIncrement(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | mutabilityFlag);

        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getService(\n      applic\u2026 or mutabilityFlag,\n    )");

        return pendingIntent;
    }

    /** {@inheritDoc} */
    @Override
    public final NotificationCompat.Action buildAction(final NotificationAction duoPushAction, final WearableNotificationBuilder builder) {
        Intrinsics.checkNotNullParameter(duoPushAction, "duoPushAction");

        int pushDestination;
        PendingIntent pendingIntent;
        PushTransaction pushTransaction = builder.pushTransaction;
        // Routing depends on each constant's position, so reordering the NotificationAction
        // constants changes which branch an action takes.
        switch (duoPushAction.ordinal()) {
            case 0:
            case 3:
                // When the device is unlocked the service performs the action directly; otherwise
                // the main activity opens at the push check destination with from_approve_action
                // set.
                if (this.deviceInfo.isDeviceUnlocked()) {
                    pendingIntent = createServiceIntent(duoPushAction, builder);
                } else {
                    Bundle arguments = new Bundle();
                    putTransaction(arguments, pushTransaction);
                    arguments.putBoolean("from_approve_action", true);
                    pushDestination = R.id.push_check_destination;
                    arguments.putInt("push_flow_entry_point", pushDestination);
                    pendingIntent = createActivityIntent(arguments);
                }
                break;
            case 1:
                // This branch always opens the activity at the denying destination, whatever the
                // lock state.
                Bundle denyArguments = new Bundle();

                putTransaction(denyArguments, pushTransaction);
                denyArguments.putBoolean("from_deny_action", true);
                pushDestination = com.welsarix.duomobile.R.id.push_denying_destination;
                denyArguments.putInt("push_flow_entry_point", pushDestination);
                pendingIntent = createActivityIntent(denyArguments);
                break;
            case 2:
            case 4:
            case 6:
            case 7:
                pendingIntent = createServiceIntent(duoPushAction, builder);
                break;
            case 5:
                Bundle openOnHandhelArguments = new Bundle();
                putTransaction(openOnHandhelArguments, pushTransaction);
                openOnHandhelArguments.putBoolean("from_open_on_handheld_action", true);
                // Goes to the step-up destination only when the transaction has a step-up code and
                // is not a passwordless OS logon; e.g. a step-up code with passwordless logon true
                // goes to push check.
                pushDestination = (pushTransaction.getContainsStepUpCode() && !pushTransaction.isPasswordlessOSLogon(this.passwordlessOsLogonFeature))
                        ? R.id.step_up_auth_destination
                        : R.id.push_check_destination;
                openOnHandhelArguments.putInt("push_flow_entry_point", pushDestination);
                pendingIntent = createActivityIntent(openOnHandhelArguments);
                break;
            default:
                // Any ordinal above seven ends here.
                throw new kotlin.NoWhenBranchMatchedException();
        }

        String label = this.applicationContext.getString(duoPushAction.labelRes);
        IconCompat icon = IconCompat.createWithResource(null, "", duoPushAction.iconRes);

        NotificationCompat.Action.Builder actionBuilder = new NotificationCompat.Action.Builder(icon, label, pendingIntent);

        RemoteInputConfig remoteInputConfig = duoPushAction.remoteInputConfig;
        if (remoteInputConfig != null) {
            final String resultKey = remoteInputConfig.codeEnteredKey;
            final int labelResId = remoteInputConfig.labelResource;

            // A missing result key rejects the whole action with IllegalArgumentException before
            // any input is added.
            if (resultKey == null) {
                throw new IllegalArgumentException("Result key can't be null");
            }

            String hintLabel = this.applicationContext.getString(labelResId);
            // The typed reply is stored under codeEnteredKey, and the configured string resource
            // becomes the input's label.
            RemoteInput remoteInput = new RemoteInput.Builder(resultKey).setLabel(hintLabel).build();
            // The builder splits the remote inputs into data-only inputs and regular ones.
            actionBuilder.addRemoteInput(remoteInput);
        }

        return actionBuilder.build();
    }

    /**
     * Puts a push transaction in the provided bundle after converting it into JSON.
     *
     * @param bundle in which to put the serialized push transaction.
     * @param pushTransaction to serialize into the bundle.
     */
    public final void putTransaction(final Bundle bundle, final PushTransaction pushTransaction) {
        // Serializes with the shared Gson instance and stores the JSON under push_transaction,
        // replacing any value already there.
        String pushTransactionStr = this.gson.toJson(pushTransaction);
        bundle.putString("push_transaction", pushTransactionStr);
    }
}
