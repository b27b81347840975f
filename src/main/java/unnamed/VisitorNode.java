/*
 * Visitor-pattern node: accept passes this node to TaskHub.visit.
 */
package unnamed;

public final class VisitorNode extends StateMachine {
    @Override
    public final void accept(TaskHub taskHub) {
        taskHub.visit(this);
    }
}
