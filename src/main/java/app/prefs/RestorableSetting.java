/*
 * Setting that can also export its current value as a RestorableSettingState, or null when there
 * is nothing to export.
 */
package app.prefs;

public interface RestorableSetting extends Setting {
    RestorableSettingState toRestorableState();
}
