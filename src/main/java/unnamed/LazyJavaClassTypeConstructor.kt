/*
 * Supplies the type constructor of a lazily loaded Java class: its type parameters are computed on
 * first use, and its Kotlin supertypes are built from the Java ones. computeSupertypes converts
 * each Java supertype and leaves out Any and any supertype matching the purely implemented Kotlin
 * interface. It then appends an optional type derived from classDescriptor.j, followed by the
 * purely implemented type carrying this class's own type arguments. Supertypes whose classes could
 * not be found are kept but also reported as an incomplete hierarchy, and an empty result falls
 * back to Any.
 */
package unnamed

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.createMappedTypeParametersSubstitution
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.FakePureImplementationsProvider
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.toAttributes
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.isValidJavaFqName
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.resolveTopLevelClass
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.types.AbstractClassTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.utils.addIfNotNull

internal class LazyJavaClassTypeConstructor(
        private val classDescriptor: LazyJavaClassDescriptor
) : AbstractClassTypeConstructor(classDescriptor.k.storageManager) {

    /**
     * Evaluated on the first getParameters call rather than at construction.
     */
    val parametersLazy: NotNullLazyValue<List<TypeParameterDescriptor>> =
            classDescriptor.k.storageManager.createLazyValue { classDescriptor.declaredTypeParameters }

    override fun getParameters(): List<TypeParameterDescriptor> = parametersLazy()

    override fun getDeclarationDescriptor(): ClassDescriptor = classDescriptor

    override fun isDenotable(): Boolean = true

    override val supertypeLoopChecker: SupertypeLoopChecker
        get() = classDescriptor.k.components.supertypeLoopChecker

    override fun computeSupertypes(): Collection<KotlinType> {
        // Sized for the usual case where each Java supertype yields one entry.
        val result = ArrayList<KotlinType>(classDescriptor.jClass.supertypes.size)
        val incompleteHierarchy = ArrayList<JavaType>(0)

        // FqName given by the PurelyImplements annotation, only kept when it points into the built-ins package
        val annotatedPurelyImplementedFqName = classDescriptor.annotations
                .findAnnotation(JvmAnnotationNames.PURELY_IMPLEMENTS_ANNOTATION)
                ?.let { it.allValueArguments.values.singleOrNull() as? StringValue }
                ?.value
                ?.takeIf { isValidJavaFqName(it) }
                ?.let { FqName(it) }
                ?.takeIf { !it.isRoot && it.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME) }

        // An annotation value takes precedence; otherwise the provider is asked for a known pure
        // implementation of this class's fully qualified name.
        val purelyImplementedFqName = annotatedPurelyImplementedFqName
                ?: FakePureImplementationsProvider.getPurelyImplementedInterface(classDescriptor.fqNameSafe)
        val purelyImplementedClass = purelyImplementedFqName?.let {
            // Null when the name does not resolve to a top-level class in the module, which leaves
            // no purely implemented supertype.
            classDescriptor.k.module.resolveTopLevelClass(it, NoLookupLocation.FROM_JAVA_LOADER)
        }
        val purelyImplementedSupertype: KotlinType? = purelyImplementedClass?.let { supertypeClass ->
            val supertypeParameterCount = supertypeClass.typeConstructor.parameters.size
            val typeParameters = classDescriptor.typeConstructor.parameters
            val typeParameterCount = typeParameters.size
            // Example: a class with type parameter T that purely implements a two-parameter
            // interface, found through the provider rather than the annotation, gets the arguments
            // (T, T). With parameter counts 2 and 3, or with the annotation and counts 1 and 2,
            // the supertype is dropped.
            val typeProjections = when {
                typeParameterCount == supertypeParameterCount ->
                    typeParameters.map { TypeProjectionImpl(Variance.INVARIANT, it.defaultType) }
                typeParameterCount == 1 && supertypeParameterCount > 1 && annotatedPurelyImplementedFqName == null -> {
                    // a single type parameter is repeated for every parameter of the supertype
                    val typeProjection = TypeProjectionImpl(Variance.INVARIANT, typeParameters.single().defaultType)
                    (1..supertypeParameterCount).map { typeProjection }
                }
                else -> return@let null
            }
            // Built as a non-null type with empty attributes and every argument invariant.
            KotlinTypeFactory.simpleNotNullType(TypeAttributes.Empty, supertypeClass, typeProjections)
        }

        for (supertype in classDescriptor.jClass.supertypes) {
            // Each Java supertype is resolved for supertype usage and then passed through
            // signature enhancement before the checks below.
            val parsedSupertype =
                    classDescriptor.k.typeResolver
                            .transformJavaType(supertype, TypeUsage.SUPERTYPE.toAttributes())
                            .let { classDescriptor.k.components.signatureEnhancement.enhanceSuperType(it, classDescriptor.k) }

            // Unresolvable supertypes are recorded for the error report but still go into the
            // result unless a later check skips them.
            if (parsedSupertype.constructor.declarationDescriptor is NotFoundClasses.MockClassDescriptor) {
                incompleteHierarchy.add(supertype)
            }

            // Skipped here because the purely implemented type is appended after the loop with
            // this class's own arguments, so it appears only once.
            if (parsedSupertype.constructor == purelyImplementedSupertype?.constructor) {
                continue // purely implemented super type
            }

            if (KotlinBuiltIns.isAnyOrNullableAny(parsedSupertype)) {
                continue // Any (j.l.Object) supertype is skipped
            }

            result.add(parsedSupertype)
        }

        // When classDescriptor.j is non-null, its default type is substituted through a mapping
        // built from it and this class, and the result is added after the Java supertypes.
        result.addIfNotNull(
                classDescriptor.j?.let {
                    createMappedTypeParametersSubstitution(it, classDescriptor).buildSubstitutor()
                            .substitute(it.defaultType, Variance.INVARIANT)
                }
        )
        if (purelyImplementedSupertype != null) {
            result.add(purelyImplementedSupertype)
        }

        if (incompleteHierarchy.isNotEmpty()) {
            // Reported once per computation, listing the presentable text of every unresolved Java
            // supertype.
            classDescriptor.k.components.errorReporter.reportIncompleteHierarchy(
                    classDescriptor, incompleteHierarchy.map { (it as JavaClassifierType).presentableText })
        }

        // A Java class whose only supertype is Object, with nothing else added, ends up with the
        // single supertype Any.
        return if (result.isNotEmpty()) result.toList() else listOf(classDescriptor.k.module.builtIns.anyType)
    }

    override fun toString(): String = classDescriptor.name.asString()

}
