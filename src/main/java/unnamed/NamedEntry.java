/*
 * Holds a name and its metadata in final fields and reports the name through getName.
 */
package unnamed;

public final class NamedEntry implements Named2 {
   public final String name;
   public final EntryMetadata metadata;

   public NamedEntry(String name, EntryMetadata metadata) {
      this.name = name;
      this.metadata = metadata;
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
