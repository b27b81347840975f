/*
 * State machine node that hands itself to the hub's visit method when accepted.
 */
package unnamed;

public final class VisitableNode2 extends StateMachine {
   @Override
   public final void accept(TaskHub hub) {
      hub.visit(this);
   }
}
