/*
 * When a shared preference changes and the key is IABTCF_TCString, logs the change and schedules
 * the consent service's consent task with a delay of 500. Other keys do nothing.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ConsentPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Must be assigned before an IABTCF_TCString change arrives; it is not read for other keys.
     */
    public ConsentService consentManager;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        ConsentService manager = this.consentManager;
        if ("IABTCF_TCString".equals(key)) {
            manager.getLog().verbose.log("IABTCF_TCString change picked up in listener.");
            ScheduledTask consentTask = manager.consentTask;
            Checks.requireInitialized(consentTask);
            consentTask.schedule(500L);
        }
    }
}
