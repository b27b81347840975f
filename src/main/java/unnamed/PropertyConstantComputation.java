/*
 * Deferred action that does no work until invoke. invoke builds a proto container for the
 * containing declaration of the deserializer's field a and takes the annotation and constant
 * loader from that field's components. It then asks the loader for the stored property's constant,
 * passing the descriptor's return type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Loads the compile-time constant of a deserialized property.
 */
public final class PropertyConstantComputation extends Clock implements Action {

    public final MemberDeserializer deserializer;
    public final ProtoBuf.Property property;
    public final DeserializedPropertyDescriptor descriptor;

    public PropertyConstantComputation(
            MemberDeserializer deserializer,
            ProtoBuf.Property property,
            DeserializedPropertyDescriptor descriptor
    ) {
        super(0);
        this.deserializer = deserializer;
        this.property = property;
        this.descriptor = descriptor;

    }

    @Override
    public final Object invoke() {
        MemberDeserializer memberDeserializer = this.deserializer;
        ProtoContainer annotatedCallableKind = memberDeserializer.a(
                memberDeserializer.a.getContainingDeclaration());
        // getClass() is called only as a null check: a null container throws NullPointerException
        // here instead of inside the loader.
        annotatedCallableKind.getClass();
        AnnotationAndConstantLoader annotationLoader = memberDeserializer.a
                .getComponents()
                .getAnnotationAndConstantLoader();
        KotlinType type = this.descriptor.getReturnType();
        // The same null check is applied to the return type before it reaches the loader.
        type.getClass();

        return annotationLoader.loadPropertyConstant(annotatedCallableKind, this.property, type);
    }
}
