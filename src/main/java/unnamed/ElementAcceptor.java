/*
 * A task element that double-dispatches by handing itself to the hub's visit method.
 */
package unnamed;

public final class ElementAcceptor extends TaskElement {
   @Override
   public final void accept(TaskHub path) {
      path.visit(this);
   }
}
