/*
 * Holds protobuf fields that a message did not recognise, as count entries in the parallel arrays
 * tags and values, and writes or sizes them in wire format. Each tag packs the field number
 * shifted left by three, with the wire type in the low three bits. The wire type fixes the value's
 * Java type: Long for 0 and 1, ByteBlob for 2, nested UnknownFields for groups (3), and Integer
 * for 5. storeField appends entries, writeTo emits them in insertion order, and getSerializedSize
 * caches its total in memoizedSize.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFields {
    /**
     * A shared empty instance with mutable set to false, so storeField on it does not store
     * anything.
     */
    public static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize = -1;

    public UnknownFields(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFields newMutableInstance() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    /**
     * Growth is based on count, not on the array length. The new length is 1.5 times count, raised
     * to minCapacity and then to at least 8. For example, count 8 in full arrays of length 8 with
     * minCapacity 9 gives 4 + 8 = 12 slots. Both arrays are copied to the same length so they stay
     * parallel.
     */
    public void ensureCapacity(int minCapacity) {
        if (minCapacity > tags.length) {
            int currentCount = count;
            int newCapacity = currentCount / 2 + currentCount;
            if (newCapacity < minCapacity) newCapacity = minCapacity;
            if (newCapacity < 8) newCapacity = 8;
            tags = Arrays.copyOf(tags, newCapacity);
            values = Arrays.copyOf(values, newCapacity);
        }
    }

    public void storeField(int fieldNumber, Object value) {
        // On an immutable instance Checks.unreachable is called and, if it returns, the field is
        // dropped.
        if (!mutable) {
            Checks.unreachable();
            return;
        }
        ensureCapacity(count + 1);
        // For example, field 5 stored as a varint uses tag 40, which writeTo splits back into 40
        // >>> 3 = 5 and 40 & 7 = 0.
        tags[count] = fieldNumber;
        values[count] = value;
        count++;
    }

    public void writeTo(FieldWriter writer) throws InvalidDataException {
        if (count == 0) return;
        ProtoOutput output = (ProtoOutput) writer.output;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            Object value = values[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                output.writeVarint(fieldNumber, (Long) value);
            } else if (wireType == 1) {
                output.writeFixed64(fieldNumber, (Long) value);
            } else if (wireType == 2) {
                ByteBlob blob = (ByteBlob) value;
                output.writeTag(fieldNumber, 2);
                output.writeLength(blob.size());
                output.writeBytes(blob.offset(), blob.size(), blob.bytes);
            } else {
                // A group's nested fields are written recursively between a start tag of wire type
                // 3 and an end tag of wire type 4.
                if (wireType == 3) {
                    // groups are framed by start (3) and end (4) tags
                    output.writeTag(fieldNumber, 3);
                    ((UnknownFields) value).writeTo(writer);
                    output.writeTag(fieldNumber, 4);
                    continue;
                }
                if (wireType == 5) {
                    output.writeFixed32(fieldNumber, (Integer) value);
                } else {
                    // Wire types 4, 6 and 7 reach this branch; the error is logged and the
                    // remaining entries are not written.
                    Logger2.error(new WireTypeException("Protocol message tag had invalid wire type."));
                    return;
                }
            }
        }
    }

    public int getSerializedSize() {
        int cachedSize = memoizedSize;
        if (cachedSize != -1) return cachedSize;
        int size = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                long v = (Long) values[i];
                // A varint costs the size of its tag plus the size of its value; fixed64 and
                // fixed32 entries are added through addFixedField with widths 8 and 4.
                size += ProtoOutput.varintSize(fieldNumber << 3);
                size += ProtoOutput.longSize(v);
            } else if (wireType == 1) {
                Long v = (Long) values[i];
                size = SchemaBuilder.addFixedField(fieldNumber << 3, 8, size);
            } else if (wireType == 2) {
                size += ProtoOutput.bytesFieldSize(fieldNumber, (ByteBlob) values[i]);
            } else if (wireType == 3) {
                // A group counts its tag twice, once for the start and once for the end, plus the
                // nested fields' own size.
                size += ProtoOutput.tagSize(fieldNumber) << 1;
                size += ((UnknownFields) values[i]).getSerializedSize();
            } else if (wireType == 5) {
                Integer v = (Integer) values[i];
                size = SchemaBuilder.addFixedField(fieldNumber << 3, 4, size);
            } else {
                // On an invalid wire type Errors.fail is called and 0 is returned without caching,
                // so a later call computes the size again.
                Errors.fail(new WireTypeException("Protocol message tag had invalid wire type."));
                return 0;
            }
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof UnknownFields)) return false;
        UnknownFields other = (UnknownFields) obj;
        // Only the first count entries are compared, because the arrays may have spare capacity;
        // mutable and memoizedSize are not compared. A null value within range makes equals throw
        // NullPointerException.
        int count = this.count;
        if (count != other.count) return false;
        int[] tags = this.tags;
        int[] otherTags = other.tags;
        for (int i = 0; i < count; i++) {
            if (tags[i] != otherTags[i]) return false;
        }
        Object[] values = this.values;
        Object[] otherValues = other.values;
        for (int i = 0; i < this.count; i++) {
            if (!values[i].equals(otherValues[i])) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int count = this.count;
        // 527 is 17 * 31, and both array hashes start from 17. Like equals, the hash covers only
        // the first count entries. An empty instance gives (0 + 527) * 31 = 16337, then (16337 +
        // 17) * 31 = 506974, plus 17 = 506991.
        int result = (count + 527) * 31;
        int[] tags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = tagsHash * 31 + tags[i];
        }
        result = (result + tagsHash) * 31;
        Object[] values = this.values;
        int valuesHash = 17;
        for (int i = 0; i < this.count; i++) {
            valuesHash = valuesHash * 31 + values[i].hashCode();
        }
        return result + valuesHash;
    }
}
