/*
 * Implements Schema for messages using only their unknown-field sets: hashing, equality, size and
 * merging read unknownFields, and the methods that reach extensions end by throwing.
 * getSerializedSize caches its total in memoizedSize, where -1 means not yet computed. newInstance
 * builds from the default instance.
 */
package unnamed;

public final class MessageSchema implements Schema {
    public final FieldFactory fieldFactory;
    public final ExtensionSchema extensionSchema;
    public final DefaultInstance defaultInstance;

    public MessageSchema(FieldFactory fieldFactory, ExtensionSchema extensionSchema, DefaultInstance defaultInstance) {
        this.fieldFactory = fieldFactory;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void mergeFrom(Object message, byte[] bytes, int start, int end, final ParserContext parserContext) {
        Message target = (Message) message;
        // The EMPTY set is replaced with a new mutable one first; the method then throws from
        // ExceptionUtilsKt.unsupported either way.
        if (target.unknownFields == UnknownFieldSet.EMPTY) {
            target.unknownFields = UnknownFieldSet.newMutableInstance();
        }
        throw ExceptionUtilsKt.unsupported(message);
    }

    @Override
    public final int computeHashCode(Message message) {
        // getClass serves only to throw when fieldFactory is null; its result is unused.
        this.fieldFactory.getClass();
        return message.unknownFields.hashCode();
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.extensionSchema.getClass();
        ParcelLists.extensionsOf(message);
        throw null;
    }

    @Override
    public final boolean isEqual(Message first, Message second) {
        this.fieldFactory.getClass();
        return first.unknownFields.equals(second.unknownFields);
    }

    @Override
    public final void makeImmutable(Object message) {
        this.fieldFactory.getClass();
        UnknownFieldSet unknownFields = ((Message) message).unknownFields;
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        this.extensionSchema.getClass();
        ParcelLists.extensionsOf(message);
        throw null;
    }

    @Override
    public final int getSerializedSize(Message message) {
        this.fieldFactory.getClass();
        UnknownFieldSet unknownFields = message.unknownFields;
        int size = unknownFields.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            // Shifting right by 3 drops the wire-type bits and leaves the field number, so tag 26
            // gives field 3.
            int fieldNumber = unknownFields.tags[index] >>> 3;
            FieldValue fieldValue = (FieldValue) unknownFields.values[index];
            int tagSize = CodedSizes.tagSize(8) << 1;
            int entrySize = SchemaBuilder.entrySize(fieldNumber, CodedSizes.tagSize(16), tagSize);
            total += CodedSizes.messageSize(3, fieldValue) + entrySize;
        }
        // Any cached value other than -1 is returned as is, so a change to the fields has to reset
        // it.
        unknownFields.memoizedSize = total;
        return total;
    }

    @Override
    public final void merge(Object message, Object target) {
        SchemaMerger.mergeUnknownFields(this.fieldFactory, message, target);
    }

    @Override
    public final void writeTo(Object message, Writer writer) {
        this.extensionSchema.getClass();
        ParcelLists.extensionsOf(message);
        throw null;
    }

    @Override
    public final Message newInstance() {
        DefaultInstance instance = this.defaultInstance;
        if (instance instanceof Message) {
            return (Message) ((Message) instance).dynamicMethod(4);
        }

        final MessageBuilder builder = (MessageBuilder) instance.newBuilderForType();
        // An already immutable builder message is returned directly, and a mutable one is frozen
        // first.
        if (!builder.message.isMutable()) {
            return builder.message;
        }
        builder.message.makeImmutable();
        return builder.message;
    }
}
