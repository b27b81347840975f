/*
 * Source that accepts a SourceHandler and exposes a text label.
 */
package unnamed;

public interface ContentSource {
  public void setHandler(SourceHandler handler);
  
  public String getLabel();
}
