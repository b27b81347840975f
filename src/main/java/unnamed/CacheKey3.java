/*
 * A value key made from a ChannelNode's type and size, with equals and hashCode based on those two
 * fields.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey3 {

//region   Fields

  public final KeyType type;

  public final Integer size;


//endregion

  public CacheKey3(ChannelNode tree) {

    type = (KeyType) ((Object) tree.type);
    size = (Integer) ((Object) tree.size);

  }

  public final boolean equals(Object obj) {

    if (this == obj)
      return true;

    if (!(obj instanceof CacheKey3)) {
      return false;
    }

    CacheKey3 cacheKey = (CacheKey3) obj;

    // Only type and size differ between keys; the last two comparisons use constant nulls.
    return Equality.equal(this.type, cacheKey.type)
        && Equality.equal(this.size, cacheKey.size)
        && Equality.equal( null, null)
        && Equality.equal( null, null);

  }

  public final int hashCode() {
    // The hash array lists the fields in the same order as equals, padded with two nulls, so equal
    // keys get equal hashes.
    return Arrays.hashCode(new Object[] {this.type, this.size, null, null});
  }



}
