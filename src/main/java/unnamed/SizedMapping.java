/*
 * An immutable record pairing a start and an end index with a mapper object.
 */
package unnamed;

public final class SizedMapping {
   public final int end;
   public final jf3 mapper;
   public final int start;

   public SizedMapping(int start, int end, jf3 mapper) {
      this.start = start;
      this.end = end;
      this.mapper = mapper;
   }
}
