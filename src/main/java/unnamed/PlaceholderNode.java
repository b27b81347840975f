/*
 * NodeFactory whose nodes are ScopedHandler instances built from the stored context and content.
 * resolve casts the parent's result to ScopedHandler.
 */
package unnamed;

public final class PlaceholderNode extends NodeFactory {
  public final ComposableLambda3 content;
  public final NodeContext context;

  public PlaceholderNode(
      NodeContext context, String displayText, ComposableLambda3 content) {
    // -1 is passed with the display text, while the other constructor passes an ActionTarget and
    // EmptyArgs instead.
    super(context, -1, displayText);

    this.context = context;
    this.content = content;
  }

  public PlaceholderNode(
      NodeContext context, ActionTarget actionTarget, ComposableLambda3 content) {
    super(context, actionTarget, EmptyArgs.INSTANCE);

    this.context = context;
    this.content = content;
  }

  @Override
  public final NodeHandle resolve() {
    return (ScopedHandler) super.resolve();
  }

  @Override
  public final NodeHandle create() {
    return new ScopedHandler(context, content);
  }
}
