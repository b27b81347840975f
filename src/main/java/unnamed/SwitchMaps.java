/*
 * Lookup table from each PrimaryMode ordinal to a switch case number, sized by
 * PrimaryMode.values().
 */
package unnamed;

public abstract class SwitchMaps {
   public static final int[] $SwitchMap$unnamed$PrimaryMode;

   static {
      int[] primaryMap = new int[PrimaryMode.values().length];
      try {
         // Ordinals 0, 1 and 2 map to cases 1, 2 and 3. A NoSuchFieldError while setting an entry
         // leaves that entry at 0.
         primaryMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         primaryMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         primaryMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      int[] secondaryMap = new int[SecondaryMode.values().length];
      try {
         secondaryMap[2] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$PrimaryMode = primaryMap;
   }
}
