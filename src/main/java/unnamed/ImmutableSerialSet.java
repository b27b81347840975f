/*
 * Starts from an empty ElementTable and fails through Checks.fail if it is not empty; the table is
 * transient, so serialization skips it.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableSerialSet extends SerialSetBase implements Serializable {
    public final transient ElementTable set;

    public ImmutableSerialSet() {
        super(0);
        ElementTable elementTable = new ElementTable(2);
        if (!elementTable.isEmpty()) {
            Checks.fail();
            throw null;
        }
        this.set = elementTable;
    }
}
