/*
 * Holds a byte payload with its name, label and optional layout values; the extra field and the
 * two Integer fields stay mutable and start null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EncodedPayload {
    public final byte[] payload;
    public final String name;
    public final List items;
    public final String label;
    public final int height;
    public final int index;
    public final int flags;
    public Object extra;
    public Integer firstValue;
    public Integer secondValue;

    /**
     * The three-argument form passes no item list, sets width and height to -1 and flags to 0.
     */
    public EncodedPayload(byte[] body, String s, String s2) {
        this(body, s, null, s2, -1, -1, 0);
    }

    public EncodedPayload(byte[] body, String s, ArrayList arrayList, String s2, int width, int height, int flags) {
        this.payload = body;
        this.name = s;
        this.items = arrayList;
        this.label = s2;
        this.height = height;
        // The width argument is stored in index.
        this.index = width;
        this.flags = flags;
    }
}
