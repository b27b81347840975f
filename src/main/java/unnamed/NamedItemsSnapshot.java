package unnamed;

import java.util.Set;

/**
 * Reads a source's name and key set once, at construction, and answers later calls from those
 * fields without asking the source again.
 */
public final class NamedItemsSnapshot implements NamedItems {
  public final String name;
  public final Set keys;

  public NamedItemsSnapshot(NamedItems source) {
    String sourceName = source.getName();
    Set sourceKeys = source.getKeys();
    this.name = sourceName;
    this.keys = sourceKeys;
  }

  @Override
  public final Set getKeys() {
    return keys;
  }

  @Override
  public final String getName() {
    return name;
  }
}
