/*
 * Abstract base for visitable elements covering an int range from start to end, dispatched through
 * accept.
 */
package app.callback;

import app.visitors.NodeVisitor;

public abstract class Node {
  public final int start;
  public final int end;

  public Node(int start, int end) {
    this.start = start;
    this.end = end;
  }

  public abstract void accept(NodeVisitor visitor);
}
