/*
 * Registers broadcast receivers and starts foreground services through Context. When a receiver is
 * registered as not exported with no broadcast permission, it requires the app's own
 * DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION and registers with that permission as the guard, so
 * only holders of it can deliver broadcasts to the receiver.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.PermissionUtils;

import app.strings.StringUtils;

/** Helper for accessing features in {@link android.content.Context}. */
public abstract class ReceiverCompat {

  public static Intent registerReceiver(@NonNull Context context, @Nullable BroadcastReceiver receiver,
                                        @NonNull IntentFilter filter, @Nullable String broadcastPermission, @Nullable Handler
                                                scheduler, int flags) {
    // For example, RECEIVER_NOT_EXPORTED with a null permission takes this branch, while the same
    // flags with a given permission fall through below.
    if ((flags & Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null) {
      Object lock = ContextPermissionHelper.LOCK;
      String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
      if (PermissionUtils.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        // Without that manifest entry the receiver cannot be guarded, so registration fails
        // instead of proceeding unguarded.
        throw new RuntimeException(StringUtils.concat("Permission ", permission, " is required by your application to receive broadcasts, please add it to your manifest"));
      }
      return context.registerReceiver(receiver, filter, permission, scheduler);
    }

    // Only the RECEIVER_VISIBLE_TO_INSTANT_APPS bit of flags is passed on; all other flag bits are
    // dropped.
    return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
  }

  public static ComponentName startForegroundService(@NonNull Context context, @NonNull Intent intent) {
    // Available from API 26; the started service must then call startForeground promptly.
    return context.startForegroundService(intent);
  }
}
