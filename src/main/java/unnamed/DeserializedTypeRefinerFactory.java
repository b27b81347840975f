/*
 * Function object for the q42 constructor. invoke pairs the DeserializedClassDescriptor held in
 * the inherited field b with the KotlinTypeRefiner argument and builds a new q42. m, getName and o
 * report the target class, the name "<init>" and its JVM signature.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class DeserializedTypeRefinerFactory extends jg3 implements jf3
{
    public DeserializedTypeRefinerFactory(final int n, final Object o) {
        super(n, o);
    }

    @Override
    public final Object invoke(final Object o) {
        final KotlinTypeRefiner refiner = (KotlinTypeRefiner)o;
        // Fails fast with NullPointerException on a null refiner, before q42 is built.
        refiner.getClass();
        return new q42((DeserializedClassDescriptor)this.b,
                refiner);
    }

    @Override
    public final um4 m() {
        return u07.a.b(q42.class);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final String o() {
        return "<init>(Lorg/jetbrains/kotlin/serialization/deserialization/descriptors/DeserializedClassDescriptor;Lorg/jetbrains/kotlin/types/checker/KotlinTypeRefiner;)V";
    }
}
