/*
 * Passes all registration arguments, including flags, unchanged to Context.registerReceiver and
 * returns what it returns, such as a matching sticky broadcast or null. This five-argument
 * overload exists only from API 26 on.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Helper for accessing features in {@link android.content.Context}. */
public abstract class LegacyReceiverCompat {

  public static Intent registerReceiver(@NonNull Context context, @Nullable BroadcastReceiver receiver,
                                        @NonNull IntentFilter filter, @Nullable String broadcastPermission, @Nullable Handler
                                                scheduler, int flags) {

    return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
  }
}
