/*
 * Finds the Java reflection Field that backs a Kotlin property, as a zero-argument function over
 * the given PropertyGetter. DescriptorMapper maps the property to a signature. For a
 * Kotlin-compiled property, the field name comes from the metadata and is looked up on the owning
 * Java class. Java fields are returned as they are, and method-based or mapped signatures give
 * null.
 */
package unnamed

import java.lang.reflect.Field
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.DescriptorsJvmAbiUtil
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

class FieldResolver(val getter: PropertyGetter<*>) : Lambda<Field?>(0), () -> Field? {

    override fun invoke(): Field? {
        val name = DescriptorMapper.CLASS_ID
        val property = getter.property
        val javaClassProvider = getter.classProvider
        return when (val caller = DescriptorMapper.map(property)) {
            is KotlinPropertySignature -> {
                val descriptor = caller.descriptor
                // If the metadata holds no field signature, the property has no backing field and
                // the result is null.
                val signature = JvmProtoBufUtil.getJvmFieldSignature(
                    caller.proto,
                    caller.nameResolver,
                    caller.typeTable,
                ) ?: return null
                // The backing field lives either in the declaring class or in the outer class.
                val owner =
                    if (!DescriptorsJvmAbiUtil.isPropertyWithBackingFieldInOuterClass(descriptor) &&
                        !JvmProtoBufUtil.isMovedFromInterfaceCompanion(caller.proto)
                    ) {
                        val container = descriptor.containingDeclaration
                        if (container is ClassDescriptor) {
                            toJavaClass(container)
                        } else {
                            // A property not declared inside a class, such as a top-level one,
                            // uses the class supplied by the getter's class provider.
                            javaClassProvider.jClass
                        }
                    } else {
                        // enclosingClass may be null, in which case the safe call below gives
                        // null.
                        javaClassProvider.jClass.enclosingClass
                    }
                try {
                    // getDeclaredField sees only fields declared on this exact class, and a
                    // missing field is turned into null instead of an exception.
                    owner?.getDeclaredField(signature.name)
                } catch (e: NoSuchFieldException) {
                    null
                }
            }
            is JavaFieldSignature -> caller.field
            is JavaMethodSignature, is MappedPropertySignature -> null
        }
    }
}
