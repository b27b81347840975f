/*
 * Parses one protobuf field of any wire type into an UnknownFieldSetBuilder. The tag's low three
 * bits give the wire type and the rest give the field number, which is re-joined with the wire
 * type as the key. For example, tag 26 is field 3, wire type 2, and its bytes are stored under key
 * 26. A start-group tag recurses into a nested builder until an end-group tag stops the inner
 * loop. An end-group tag returns false so the enclosing loop ends.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldMerger {


    public static boolean mergeField(Object current, ProtoReader in) throws IOException {
        int tag = in.readTag();
        int k = tag >>> 3;
        int wireType = tag & 7;

        switch (wireType) {
            case 0:
                long v = in.readVarint64();
                ((UnknownFieldSetBuilder) current).addField(k << 3, v);
                return true;
            case 1:
                long l = in.readFixed64();
                ((UnknownFieldSetBuilder) current).addField(k << 3 | 1, l);
                return true;
            case 2:
                ByteBlob blob = in.readBytes();
                ((UnknownFieldSetBuilder) current).addField(k << 3 | 2, blob);
                return true;
            case 3:
                UnknownFieldSetBuilder builder = UnknownFieldSetBuilder.newBuilder();
                int idx1 = k << 3 | 4;
                // Reading stops when peekTag returns Integer.MAX_VALUE or a nested call hits an
                // end-group tag and returns false.
                while (in.peekTag() != Integer.MAX_VALUE && UnknownFieldMerger.mergeField(builder, in)) {
                }
                // The closing tag must carry the same field number with wire type 4, so group 5
                // expects tag 44; any other tag throws ProtoParseException.
                if (idx1 == in.readTag()) {
                    // The nested builder is marked not mutable before it is stored in the outer
                    // set.
                    builder.mutable = false;
                    ((UnknownFieldSetBuilder) current).addField(k << 3 | 3, builder);
                    return true;
                }
                throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
            case 4:
                return false;
            case 5:
                int v2 = in.readFixed32();
                ((UnknownFieldSetBuilder) current).addField(k << 3 | 5, v2);
                return true;
            default:
                // Wire types 6 and 7 have no case and throw.
                throw ProtoParseException.invalidWireType();
        }
    }
}
