/*
 * Two button actions, each carrying a fixed human-readable label.
 */
package unnamed;

public enum ButtonAction {
    ENABLE("Enable Button"),
    DISMISS("Dismiss Button");

    public final String label;

    ButtonAction(String label) {
        this.label = label;
    }
}
