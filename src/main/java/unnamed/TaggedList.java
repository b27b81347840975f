/*
 * Wraps a copy of a list together with an integer tag. equals, hashCode and toString use only the
 * items, so lists with different tags can compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class TaggedList {

  public final ArrayList items;
  public final int tag;

  public TaggedList(int type, ArrayList items) {
    // Because the items are copied, later changes to the caller's list do not affect this one.
    this.items = new ArrayList<>(items);
    this.tag = type;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TaggedList)) {
      return false;
    }
    TaggedList pl = (TaggedList) o;
    return this.items.equals(pl.items);
  }

  @Override
  public int hashCode() {
    return items.hashCode();
  }

  @Override
  public String toString() {
    return "{ " + items + " }";
  }
}
