/*
 * Presents the header at a fixed index of its owner as an immutable Map.Entry. The key is the
 * header name, and the value is a one-element list holding the header value; both are read from
 * owner.headers on every call rather than stored. setValue always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public final class ReadOnlyMapEntry implements Map.Entry, ReadOnlyCollection {
   public final HeaderEntries owner;
   public final int index;

   public ReadOnlyMapEntry(HeaderEntries owner, int index) {
      super();
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final Object getKey() {
      HeaderEntries owner = this.owner;
      int index = this.index;
      return ((HeaderSet)owner.headers).name(index).toString();
   }

   @Override
   public final Object getValue() {
      HeaderEntries owner = this.owner;
      int index = this.index;
      return CollectionSizeKt.listOf(((HeaderSet)owner.headers).value(index).toString());
   }

   @Override
   public final Object setValue(Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
