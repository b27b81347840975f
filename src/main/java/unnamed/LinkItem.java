/*
 * A link node with a destination and a title. accept passes the node to the visitor, and describe
 * prints both fields.
 */
package unnamed;

public final class LinkItem extends StateMachine {

  public String destination;
  public String title;

  @Override
  public void accept(TaskHub visitor) {
    visitor.visit(this);
  }


  @Override
  public String describe() {

    return "destination=" + this.destination + ", title=" + this.title;
  }



}
