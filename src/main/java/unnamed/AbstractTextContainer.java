package unnamed;

/**
 * Base for elements whose children must all be text content.
 */
public abstract class AbstractTextContainer extends ContainerNode {
  @Override
  public final void appendChild(Node childNode) throws XmlParseException {
    // Anything that is not a TextContentChild, null included, is rejected, so children holds only
    // text content.
    if (childNode instanceof TextContentChild) {
      children.add(childNode);
    } else {
      throw new XmlParseException(
          "Text content elements cannot contain " + childNode + " elements.");
    }
  }
}
