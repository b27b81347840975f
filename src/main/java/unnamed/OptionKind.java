/*
 * Three-valued option kind whose constants carry no data beyond name and order.
 */
package unnamed;

public enum OptionKind {
    V0,
    V1,
    K0000;

    private OptionKind() {
    }
}
