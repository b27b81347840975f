/*
 * Builds the notification for one incoming PushTransaction. createNotification looks up the key
 * named by the transaction's pkey, loads it through KeySource, and hands the result to a
 * NotificationMapper together with this object and the caller's action list. createPendingIntent
 * turns a NotificationAction into the intent fired when that action is chosen: it is either a
 * dedicated unlock, launch or cancel intent from IntentFactory, or a PushTransactionService start
 * carrying the title, message and transaction. addOpenAction reuses createPendingIntent for its
 * "open on mobile" action. All state is final and set once by the constructor.
 */
package com.welsarix.duomobile.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import app.auth.kit.crypto.AsymmetricKey;
import app.auth.kit.crypto.storage.KeyRepository;
import app.auth.mobile.crypto.KeySource;
import app.auth.mobile.keys.KeyMapper;
import app.auth.mobile.push.NotificationAction;
import app.auth.mobile.push.NotificationMapper;
import app.auth.mobile.ui.notification.ActionBuilder;
import app.auth.mobile.ui.notification.IntentFactory;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.R;

import java.util.Objects;
import java.util.Optional;

import y.h.b.i;
import y.h.b.l;
import y.h.b.o;

import z.c.t.d.c.e;

public class DuoPushNotification {
  public final DuoNotificationType notificationType;

  public final Context context;
  public final String title;
  public final String message;
  public final PushTransaction pushTransaction;
  public final c.e.e.k gson;
  public final DeviceInfo deviceInfo;
  public final IntentFactory intentFactory;
  public final KeyRepository keyRepository;
  public final KeySource keySource;
  public final KeyMapper keyMapper;
  public final ActionBuilder actionBuilder;

  public DuoPushNotification(Context context, KeyRepository keyRepository,
      KeySource keySource, String title, String message,
      PushTransaction pushTransaction,
      DuoNotificationType notificationType,
      c.e.e.k gson, DeviceInfo deviceInfo, KeyMapper keyMapper,
      IntentFactory intentFactory,
      ActionBuilder actionBuilder) {
    this.context = context;
    this.keyRepository = keyRepository;
    this.keySource = keySource;
    this.title = title;
    this.message = message;
    this.pushTransaction = pushTransaction;
    this.notificationType = notificationType;
    this.gson = gson;
    this.deviceInfo = deviceInfo;
    this.intentFactory = intentFactory;
    this.keyMapper = keyMapper;
    this.actionBuilder = actionBuilder;
  }

  public void addOpenAction(l builder,
      o wearableAction) {
    // The open action goes through createPendingIntent, so whether it needs an unlock follows the
    // same switch as every other action.
    NotificationAction actionType = NotificationAction.OPEN_ON_HANDHELD_WEAR;
    String label = context.getString(R.string.open_on_mobile);
    PendingIntent pendingIntent = createPendingIntent(actionType);
    IconCompat iconCompat =
        IconCompat.createWithResource(null, "", R.drawable.ic_stat_open);

    wearableAction.a.add(
        new i(
            iconCompat,
            l.e(label),
            pendingIntent,
            new Bundle(),
            null,
            null,
            true,
            0,
            true,
            false));

    builder.c(wearableAction);
  }

  public z.c.k<Notification> createNotification(String actionList) {
    // The key is chosen by the transaction's pkey, so the notification depends on a key already
    // stored in the repository.
    AsymmetricKey asymmetricKey = keyRepository.findKey(pushTransaction.getPkey());

    z.c.k keySingle = keySource.load(asymmetricKey);
    Optional fallback = Optional.empty();
    Objects.requireNonNull(fallback, "value is null");
    e withFallback = new e<>(keySingle, null, fallback);
    // NotificationMapper receives this instance and actionList, so the notification it produces
    // can draw on these fields.
    return new z.c.t.d.c.b<>(withFallback, new NotificationMapper(this, actionList));
  }

  public final PendingIntent createPendingIntent(NotificationAction actionType) {
    // Some actions are handled by dedicated intents; the rest go to PushTransactionService.
    switch (actionType.ordinal()) {
      // Ordinals 1 and 3 need an unlocked device: while locked they return an unlock intent, and
      // once unlocked they break out and use the service intent below.
      case 1:
      case 3:
        if (!deviceInfo.isDeviceUnlocked()) {
          return intentFactory.createUnlockIntent(pushTransaction);
        }
        break;
      case 2:
        return intentFactory.createLaunchIntent(pushTransaction);
      case 5:
        return intentFactory.createCancelIntent(pushTransaction);
      default:
        break;
    }

    // Reached by ordinals 1 and 3 on an unlocked device and by every ordinal not matched above.
    final ComponentName className =
        new ComponentName(context.getPackageName(), PushTransactionService.class.getName());
    Intent intent = new Intent();
    intent.setComponent(className);
    intent.putExtra("action_ordinal", actionType.ordinal());
    intent.putExtra("title", title);
    intent.putExtra("message", message);
    // The transaction travels as the value from gson.h, so PushTransactionService must read it
    // back with a matching conversion.
    intent.putExtra("pushTransaction", gson.h(pushTransaction));

    // Mixing the action and the transaction id gives each pair its own request code, so
    // FLAG_UPDATE_CURRENT does not overwrite another action's extras. For example, 31 * 7 + 5 =
    // 222. Large values wrap in int arithmetic. Enum hashCode is identity-based, so the code can
    // differ between process runs.
    int requestCode = actionType.hashCode() * 31 + pushTransaction.getUrgId().hashCode();

    // FLAG_IMMUTABLE stops receivers from changing the intent. FLAG_UPDATE_CURRENT refreshes the
    // extras when the same request code is reused.
    return PendingIntent.getService(context, requestCode, intent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public enum DuoNotificationType {
    /**
     * Each code equals the constant's ordinal, 0 and 1.
     */
    VIEW_ACTIONS(0), APPROVE_DENY(1);

    public final int code;

    DuoNotificationType(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }
  }
}
