/*
 * Abstract measuring hook plus a static helper that writes map entries from an iterator into a
 * StringBuilder.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public abstract class MapFormatter {
  public abstract void measureContent(MeasureScope measureScope, float f, float f2);

  /** Appends the map entries as "key : value" pairs separated by ",\n  ". */
  public static final void appendEntries(StringBuilder sb,
      Iterator iterator, ConfigValueSupplier configValueSupplier) throws IOException {
    // An empty iterator appends nothing. The first entry is written outside the loop, so the
    // separator lands only between entries: a=1, b=2 gives "a : 1,\n  b : 2". Non-Map.Entry
    // elements throw ClassCastException.
    if (iterator.hasNext()) {
      Map.Entry elem = (Map.Entry) iterator.next();
      sb.append(ConfigValueSupplier.asCharSequence(elem.getKey()));
      sb.append(" : ");
      sb.append(ConfigValueSupplier.asCharSequence(elem.getValue()));
      while (iterator.hasNext()) {
        sb.append(",\n  ");
        Map.Entry elem2 = (Map.Entry) iterator.next();
        sb.append(ConfigValueSupplier.asCharSequence(elem2.getKey()));
        sb.append(" : ");
        sb.append(ConfigValueSupplier.asCharSequence(elem2.getValue()));
      }
    }
  }
}
