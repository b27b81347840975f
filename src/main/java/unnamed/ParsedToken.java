/*
 * Plain token node that holds its delimiter, positions and text forms, and hands itself to a
 * visitor.
 */
package unnamed;

public final class ParsedToken extends SyntaxNode {

  public char delimiter;

  public int start;

  public int end;

  public String text;

  public String raw;

  @Override
  public final void accept(TaskHub pipelineContext) {
    pipelineContext.visit(this);
  }
}
