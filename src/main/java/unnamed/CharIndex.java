/*
 * A node keyed by one character that holds labels and child nodes. The constructor builds a
 * 256-entry table that maps each byte value to the only child whose key equals that value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CharIndex {

    public final char key;

    public final List labels;
    public final ArrayList nodes;


    public CharIndex(char key, List labels, ArrayList nodes) {
        super();
        this.key = key;
        this.labels = labels;
        this.nodes = nodes;

        // Maps every byte value to its single matching child; no match or several matches give null.
        CharIndex[] array = new CharIndex[256];

        // For each value 0–255, the loop scans every child. For example, children keyed 'a', 'b',
        // 'a' give null at index 97 (two matches), the 'b' node at 98, and null where no child
        // matches.
        for(int i = 0; i < 0x100; ++i) {
            CharIndex match = null;
            boolean found = false;
            Iterator iterator = this.nodes.iterator();
            CharIndex result;
            do {
                if(!iterator.hasNext()) {
                    // At the end of the scan, exactly one match yields that node and no match
                    // yields null.
                    result = !found ? null : match;
                    break;
                }

                CharIndex node = (CharIndex)iterator.next();
                if(node.key == ((char)i)) {
                    // A second match ends the scan early and leaves the slot null because the
                    // value is ambiguous.
                    if(found) {
                        result = null;
                        break;
                    }

                    match = node;
                    found = true;
                }
            } while(true);

            array[i] = result;
        }
    }
}
