/*
 * Untyped get and set contract for the preference-backed settings. Each implementation shown casts
 * the argument to its own boxed type and treats null as absent.
 */
package app.prefs;

public interface Setting {
    Object getValue();
    void setValue(Object value);
}
