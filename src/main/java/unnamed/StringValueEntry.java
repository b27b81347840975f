/*
 * Holds one string that writeTo passes to the sink's writer; the five-argument constructor keeps
 * only its second argument.
 */
package unnamed;

public final class StringValueEntry implements WritableEntry {

    public final String value;

    public StringValueEntry(int i, String str, String str2, String str3, long j) {
        this.value = str;
    }

    public StringValueEntry(String str) {
        this.value = str;
    }

    @Override // unnamed.WritableEntry
    public void writeTo(EntrySink entrySink) {
        entrySink.writer.writeValue(this.value);
    }

}
