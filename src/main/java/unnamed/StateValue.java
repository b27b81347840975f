/*
 * Shared flow base that also exposes a current value through getValue.
 */
package unnamed;

public interface StateValue extends MutableSharedFlowBase {
    Object getValue();
}
