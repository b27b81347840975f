/*
 * Reference object for MemberDeserializer.loadProperty that callers invoke as a two-argument
 * function: the receiver first, then the ProtoBuf.Property to load. getName, getOwner and
 * getSignature describe the referenced member for Kotlin reflection.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class LoadPropertyFunction extends FunctionRef implements SuspendFunction2 {

    /**
     * Shared instance; the 2 matches the two arguments that invoke takes.
     */
    public static final LoadPropertyFunction INSTANCE = new LoadPropertyFunction(2);

    public LoadPropertyFunction(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "loadProperty";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MemberDeserializer memberDeserializer = (MemberDeserializer) obj;
        ProtoBuf.Property property = (ProtoBuf.Property) obj2;
        // getClass fails fast with NullPointerException on a null argument before loadProperty
        // runs.
        memberDeserializer.getClass();
        property.getClass();
        return memberDeserializer.loadProperty(property);
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectTypes.FACTORY.classOf(MemberDeserializer.class);
    }

    @Override
    public final String getSignature() {
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
    }
}
