/*
 * Wraps TypeDeserializer.simpleType as a one-argument callable named "simpleType". invoke casts
 * its argument to ProtoBuf.Type and the inherited b to TypeDeserializer, then delegates.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

class TypeDeserializerSimpleTypeReference(i: Int, o: Any?) :
    jg3(i, o),
    jf3<Any?, Any?> {
  override fun getName(): String = "simpleType"

  override fun invoke(p1: Any?): Any? {
    val type = p1 as ProtoBuf.Type
    return (b as TypeDeserializer).simpleType(type)
  }

  override fun m(): um4 = u07.a.b(vg4::class.java)

  /**
   * o() gives a JVM method descriptor that takes a TypeDeserializer and a ProtoBuf.Type and
   * returns a SimpleType.
   */
  override fun o(): String =
      "computeValueClassRepresentation\$simpleType(Lorg/jetbrains/kotlin/serialization/deserialization/TypeDeserializer;Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Type;)Lorg/jetbrains/kotlin/types/SimpleType;"
}
