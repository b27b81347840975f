/*
 * Immutable pair of a ZipEntry and a name string kept beside it.
 */
package unnamed;

import java.util.zip.ZipEntry;

public final class ZipEntryRecord {
    public final ZipEntry entry;
    public final String entryName;

    public ZipEntryRecord(ZipEntry zipEntry, String str) {
        this.entry = zipEntry;
        this.entryName = str;
    }
}
