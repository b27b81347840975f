/*
 * Registry base whose static map is shared by all subclasses; releaseAll runs under the class lock
 * while it walks the map's values and clears it.
 */
package unnamed;

import java.util.Iterator;

public abstract class InstanceRegistry implements Registrable {
  public static final CompactMap instances = new CompactMap(0);

  public static synchronized void releaseAll() {
    Iterator it = ((MapKeyCollection) instances.values()).iterator();
    if (it.hasNext()) {
      ((InstanceRegistry) it.next()).getClass();
      throw null;
    }
    instances.clear();
  }
}
