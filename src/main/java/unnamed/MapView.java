/*
 * Set view over a MapBuilder that shows its entries when variant is 0 and its keys otherwise.
 * Size, clear and removal go straight to the backing map, so changes made through the view change
 * the map. Adding is not supported in either form.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends MutableSetBase {
   public final int variant;
   public final MapBuilder map;

   public MapView(int variant, MapBuilder map) {
      super(0);
      this.variant = variant;
      this.map = map;
   }

   @Override
   public final boolean add(Object element) {
      switch(this.variant) {
      case 0: {
         Map.Entry entry = (Map.Entry) element;
         throw new UnsupportedOperationException();
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final int getSize() {
      switch(this.variant) {
      case 0:
         return this.map.size;
      default:
         return this.map.size;
      }
   }

   @Override
   public final void clear() {
      switch(this.variant) {
      case 0:
         this.map.clear();
         break;
      default:
         this.map.clear();
      }

   }

   @Override
   public final boolean contains(Object element) {
      switch(this.variant) {
      case 0: {
         boolean isEntry = element instanceof Map.Entry;
         boolean found = false;
         if (isEntry) {
            Map.Entry entry = (Map.Entry) element;
            Object key = entry.getKey();
            MapBuilder map = this.map;
            // A missing key and a key mapped to null both give null from get. So a null entry
            // value counts as present only when containsKey also holds: the entry (k, null)
            // matches the map {k=null} but not an empty map.
            Object value = map.get(key);
            if (value != null) {
               found = value.equals(entry.getValue());
            } else if (entry.getValue() == null && map.containsKey(entry.getKey())) {
               found = true;
            }
         }

         return found;
      }
      default:
         return this.map.containsKey(element);
      }
   }

   @Override
   public final Iterator iterator() {
      switch(this.variant) {
      case 0: {
         MapBuilder map = this.map;
         return new EntryIterator(map);
      }
      default: {
         // The key iterator receives eight fresh PairIterator(1) instances.
         NodeIterator[] iterators = new NodeIterator[8];

         for(int i = 0; i < 8; ++i) {
            iterators[i] = new PairIterator(1);
         }

         MapBuilder map = this.map;
         return new KeyIterator(map, iterators);
      }
      }
   }

   @Override
   public final boolean remove(Object element) {
      int variant = this.variant;
      boolean removed = false;
      switch(variant) {
      case 0:
         if (element instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) element;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Entry removal passes both the key and the value of the entry to map.remove(key,
            // value).
            removed = this.map.remove(key, value);
         }

         return removed;
      default:
         MapBuilder map = this.map;
         // For keys, the result is true only when the key was present before removal, including
         // keys mapped to null.
         if (map.containsKey(element)) {
            map.remove(element);
            removed = true;
         }

         return removed;
      }
   }
}
