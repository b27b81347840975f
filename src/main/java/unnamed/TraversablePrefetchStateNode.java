/*
 * Layout node holding a mutable PrefetchState and identifying itself by a fixed node type string.
 */
package unnamed;

public final class TraversablePrefetchStateNode extends LayoutNodeBase implements TraversableNode {
  public PrefetchState prefetchState;

  public TraversablePrefetchStateNode() {
  }

  @Override
  public final Object getNodeType() {
    return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
  }
}
