/*
 * Resolves the notification sound the user chose and whether sound is switched on. isEnabled reads
 * the injected boolean setting. getNotificationSoundUri reads the default shared preferences and
 * maps the stored choice to a URI, or returns null for silence.
 */
package app.ui.actions;

import android.app.Application;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import app.prefs.BooleanSetting;
import app.prefs.Setting;

import com.welsarix.duomobile.R;

import java.util.Optional;

public final class NotificationSound {
    public final Context context;
    public final Setting soundPreference;

    public NotificationSound(Application application, BooleanSetting booleanSetting) {
        this.context = application;
        this.soundPreference = booleanSetting;
    }

    public final Boolean isEnabled() {
        // An unset preference yields null, which this maps to false.
        return (Boolean) Optional.ofNullable((Boolean) this.soundPreference.getValue()).orElse(Boolean.FALSE);
    }

    public final Uri getDuoToneUri() {
        // The tone name is URI-encoded, so spaces or symbols in the localized string stay within
        // one path segment after tone1/.
        return new Uri.Builder().scheme("content").authority("com.welsarix.duomobile.soundprovider").encodedPath("tone1/" + Uri.encode(this.context.getString(R.string.DUO_TONE_PREF_NAME))).build();
    }

    public final Uri getNotificationSoundUri() {
        Context context = this.context;
        // Reads the app's default preferences file; when no value is stored, the "Duo Tone"
        // default applies.
        String string = context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getString("notification_sound", "Duo Tone");
        // "Silent" and a null value both lead to the null return, meaning no sound.
        if (string != null && !string.equals("Silent")) {
            Uri parse = Uri.parse(string.equals("Duo Tone") ? getDuoToneUri().toString() : string);
            // If the stored URI no longer resolves to a ringtone, the default notification sound
            // URI (type 2, TYPE_NOTIFICATION) is returned instead; for example, a deleted custom
            // tone falls back to the system default.
            return RingtoneManager.getRingtone(context, parse) == null ? RingtoneManager.getDefaultUri(2) : parse;
        }
        return null;
    }
}
