/*
 * Function that maps an enum entry name to a synthetic class descriptor for that entry of a
 * deserialized enum class. invoke looks the name up in the entries' name-to-proto map, and a
 * missing name yields null. A found entry gets a descriptor whose parent is the outer class and
 * whose member names come from the shared entries object. Its annotations are deserialized from
 * the entry proto through the outer class's storage manager.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class EnumEntryClassFactory extends Lambda implements Function1 {
    public final EnumEntries deserializer;
    public final DeserializedClassDescriptor classDescriptor;

    public EnumEntryClassFactory(EnumEntries entries, DeserializedClassDescriptor descriptor) {
        super(1);
        this.deserializer = entries;
        this.classDescriptor = descriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        Name entryName = (Name) obj;
        // A null name throws NullPointerException here, before the lookup.
        entryName.getClass();
        ProtoBuf.EnumEntry enumEntryProto = (ProtoBuf.EnumEntry) this.deserializer.entriesByName.get(entryName);
        if (enumEntryProto != null) {
            DeserializedClassDescriptor outerClass = this.classDescriptor;
            return EnumEntrySyntheticClassDescriptor.create(outerClass.getC().getStorageManager(), outerClass, entryName, this.deserializer.memberNames, new DeserializedAnnotations(outerClass.getC().getStorageManager(), new EnumEntryAnnotations(outerClass, enumEntryProto)), SourceElement.NO_SOURCE);
        }
        return null;
    }
}
