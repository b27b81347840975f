package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.welsarix.duomobile.DuoMobileApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's settings (Settings2 of the base component): unset values read back as null (each
 * caller applies its own default), written values are kept in the default preferences under the
 * stored key names, which the settings screen's switches write as well.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void writtenValuesAreReadBackUnderTheirStoredKeysAndUnsetReadsNull() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        Settings2 settings = app.getAppComponent().getSettings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        assertNull(settings.enableScreenshots.getValue());
        assertNull(settings.lastSuccessfulBackupTime.getValue());
        assertNull(settings.backupAccountName.getValue());

        // What the settings screen's "allow screenshots" switch writes is what the app reads.
        prefs.edit().putBoolean("temp_allow_screenshots", true).commit();
        assertEquals(Boolean.TRUE, settings.enableScreenshots.getValue());

        settings.enableAnalyticsTracking.setValue(false);
        settings.lastSuccessfulBackupTime.setValue(1234567L);
        settings.backupAccountName.setValue("user@example.com");
        settings.backupSettings.setValue(3);
        assertFalse(prefs.getBoolean("enable_tracking", true));
        assertEquals(1234567L, prefs.getLong("last-successful-backup-time", 0));
        assertEquals("user@example.com", prefs.getString("restoreAccountName", null));
        assertEquals(3, prefs.getInt("RECOVERY_PASSWORD_REMAINING_ATTEMPTS_KEY", 0));
        assertEquals(Boolean.FALSE, settings.enableAnalyticsTracking.getValue());
        assertEquals(Long.valueOf(1234567L), settings.lastSuccessfulBackupTime.getValue());

        // Writing null removes the value, so it reads as unset again.
        settings.backupAccountName.setValue(null);
        assertFalse(prefs.contains("restoreAccountName"));
        assertNull(settings.backupAccountName.getValue());
        assertTrue(settings.enableScreenshots.getValue());
    }
}
