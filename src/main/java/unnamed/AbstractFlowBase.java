/*
 * Abstract subclass of FlowCore that declares no members of its own.
 */
package unnamed;

public abstract class AbstractFlowBase extends FlowCore {
}
