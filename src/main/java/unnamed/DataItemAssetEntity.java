/*
 * Captures a DataItem's id and key into final fields at construction, so later changes to the item
 * do not reach this snapshot.
 */
package unnamed;

public final class DataItemAssetEntity implements DataItemAsset {
   public final String assetId;

   public final String key;

   public DataItemAssetEntity(DataItem item) {
      assetId = item.getId();
      key = item.getKey();
   }

   @Override
   public final Object freeze() {
      // Returns this same object, since its fields cannot change.
      return this;
   }

   @Override
   public final String getId() {
      return assetId;
   }

   @Override
   public final String getKey() {
      return key;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DataItemAssetEntity[@");
      // No hashCode override exists, so the hex value is the identity hash; a null id prints as
      // ",noid".
      builder.append(Integer.toHexString(hashCode()));
      if (assetId == null) {
         builder.append(",noid");
      } else {
         builder.append(",");
         builder.append(assetId);
      }

      return StringBuilderTail.appendAndBuild(builder.append(", key="), key, "]");
   }
}
