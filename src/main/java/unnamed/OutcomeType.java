/*
 * Two outcomes, each with a lowercase string label.
 */
package unnamed;

public enum OutcomeType {
    SUCCESS("success"),
    FAILURE("failure");

    public final String label;

    OutcomeType(String label) {
        this.label = label;
    }
}
