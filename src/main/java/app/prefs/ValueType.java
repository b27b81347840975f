/*
 * Tags the boxed type of a RestorableSettingState's value: Boolean, String, Long or Integer.
 */
package app.prefs;

public enum ValueType {
    BOOLEAN,
    STRING,
    LONG,
    INT
}
