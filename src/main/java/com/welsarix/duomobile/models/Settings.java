package com.welsarix.duomobile.models;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Convenience getters for user settings.
 */
public class Settings {

	/** Check the user's preferred state of tracking. */
	public static boolean isTrackingEnabled(Context context) {
		// Tracking counts as enabled while the user has never set this preference.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_tracking", true);
	}
	/**
	 * Get the Ringtone URI string set by the user.
	 * If none is set, the system default notification URI string will be returned.
	 */
	public static String getNotificationSound(final Context context) {
		// The default applies only when the key is absent. A stored empty string is returned as
		// is.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("notification_sound",
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
	}

	/**
	 * Get the notification ringtone as a {@link Uri}.
	 * If the current URI does not resolve to a ringtone, the system default notification URI is returned.
	 */
	public static Uri getNotificationSoundUri(final Context context) {
		Uri notificationUri = Uri.parse(getNotificationSound(context));
		// A stored URI that no longer resolves to a ringtone makes getRingtone return null, so the
		// system default is used instead.
		if (RingtoneManager.getRingtone(context, notificationUri) == null) {
			notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		}
		return notificationUri;
	}
}
