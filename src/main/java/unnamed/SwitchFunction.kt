/*
 * Holds an arbitrary payload and an integer selector, and when invoked runs the computation chosen
 * by the selector. Each case casts the payload to the type it expects and throws
 * ClassCastException if the payload does not match. Some cases return the payload itself or
 * delegate to a nested SwitchFunction. Others build supertype lists, annotation argument maps,
 * string arrays, scopes or resolved properties. The rest act through side effects such as
 * invalidating passes, firing a callback or draining an update queue, and return Unit. Any
 * selector not matched by an explicit branch runs the last branch.
 */
package unnamed

import com.jalrador.sdk2.inquiry.integration.fragment.IntegrationStepFragment
import io.netty.channel.ChannelHandlerContext
import java.util.TreeMap
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.replace
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.listOfNonEmptyScopes

// Zero-argument function whose result is chosen by caseId and computed from payload.

class SwitchFunction(
    @JvmField val payload: Any,
    @JvmField val caseId: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The case is decided on every call, so repeated calls recompute the result rather than
     * caching it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            payload
        }
        1 -> {
            (payload as SwitchFunction).invoke()
        }
        // Returns a Comparable type whose single argument is an IN projection of the constructor's
        // `d` value. Number is added only when the constructor is not limited to unsigned types,
        // so the list has one element in that case and two otherwise.
        2 -> {
            val typeConstructor = payload as IntegerLiteralTypeConstructor
            val superTypes: MutableList<SimpleType> = mutableListOf()
            val comparableSuperType = typeConstructor.builtIns.comparable.defaultType
            val comparableType = comparableSuperType.replace(
                newArguments = listOf(
                    TypeProjectionImpl(Variance.IN_VARIANCE, typeConstructor.d)
                )
            )
            superTypes.add(comparableType)
            if (!IntegerLiteralTypeConstructor.`_access$isContainsOnlyUnsignedTypes`(typeConstructor)) {
                superTypes.add(typeConstructor.builtIns.numberType)
            }
            superTypes
        }
        3 -> {
            payload as IntegrationStepFragment
        }
        4 -> {
            (payload as SwitchFunction).invoke()
        }
        // Returns a one-entry map under the retention key, or an empty map when the retention
        // argument cannot be mapped.
        5 -> {
            val descriptor = payload as JavaRetentionAnnotationDescriptor
            val retentionValue = JavaAnnotationTargetMapper.mapJavaRetentionArgument(descriptor.d)
            if (retentionValue != null) {
                mapOf(
                    JavaAnnotationMapper.RETENTION_ANNOTATION_VALUE to retentionValue
                )
            } else {
                emptyMap<Any, Any>()
            }
        }
        // An array argument maps all of its elements, a single enum value is wrapped in a
        // one-element list, and any other argument kind gives an empty map.
        6 -> {
            val targetDescriptor = payload as JavaTargetAnnotationDescriptor
            val javaAnnotationArgument = targetDescriptor.d
            val result = when (javaAnnotationArgument) {
                is JavaArrayAnnotationArgument -> {
                    JavaAnnotationTargetMapper.mapJavaTargetArguments(javaAnnotationArgument.elements)
                }
                is JavaEnumValueAnnotationArgument -> {
                    JavaAnnotationTargetMapper.mapJavaTargetArguments(listOf(javaAnnotationArgument))
                }
                else -> null
            }
            if (result != null) {
                mapOf(
                    JavaAnnotationMapper.TARGET_ANNOTATION_ALLOWED_TARGETS to result
                )
            } else {
                emptyMap<Any, Any>()
            }
        }
        // The array order is the global level, then "under-migration:<level>" if a migration level
        // is set, then one "@<fqName>:<level>" entry per user-defined annotation in the map's
        // iteration order. With a migration level and two annotations, the array has four
        // elements.
        7 -> {
            val settings = payload as Jsr305Settings
            val list = mutableListOf<String>()
            list.add(settings.globalLevel.description)
            val migration = settings.migrationLevel
            if (migration != null) {
                list.add("under-migration:${migration.description}")
            }
            for ((fqName, reportLevel) in settings.userDefinedLevelForSpecificAnnotation) {
                list.add("@$fqName:${reportLevel.description}")
            }
            list.toTypedArray()
        }
        8 -> {
            val anyType = (payload as JvmBuiltInsCustomizer).a.builtIns.anyType
            anyType
        }
        // Builds a package-part scope for each binary class, skipping null results, then drops
        // empty scopes before converting the rest to an array.
        9 -> {
            val jvmPackageScope = payload as JvmPackageScope
            val binaryClasses = jvmPackageScope.b.binaryClasses.values
            val listCollection = binaryClasses.mapNotNullTo(ArrayList<MemberScope>()) { kotlinJvmBinaryClass ->
                jvmPackageScope.a
                    .components
                    .deserializedDescriptorResolver
                    .createKotlinPackagePartScope(jvmPackageScope.b, kotlinJvmBinaryClass)
            }
            val collection = listCollection.listOfNonEmptyScopes().toTypedArray()
            collection
        }
        10 -> {
            ClassDataLoader.load((payload as DeclarationContainer).ownerClass())
        }
        11 -> { ClassContainerData(payload as ClassContainer) }
        12 -> { PackageContainerData(payload as PackageContainer) }
        13 -> { PropertyContainerData(payload as PropertyContainer) }
        14 -> { FunctionContainerData(payload as FunctionContainer) }
        15 -> { TypeWrappers.wrap((payload as TypeSource).rawType()) }
        16 -> { AccessorCallers.create(payload as GetterAccessor, true) }
        17 -> { AccessorCallers.create(payload as SetterAccessor, false) }
        // A signature that matches the local-property pattern is resolved by the numeric index in
        // match group 1, and a missing index throws. Any other signature is resolved by name,
        // keeping only the properties whose JVM signature string equals it exactly. Zero matches
        // throw and a single match is returned.
        18 -> {
            val propertyLookup = payload as PropertyLookup
            val container = propertyLookup.container
            val desc = propertyLookup.name
            val signature = propertyLookup.signature
            val matcherResult = DeclarationContainer.LOCAL_PROPERTY_MATCHER.matchSignature(signature)
            if (matcherResult != null) {
                val localPropertyIndex = (matcherResult.groups() as MatchGroups)[1] as String
                container.findLocalProperty(Integer.parseInt(localPropertyIndex))
                    ?: throw ReflectionResolutionError("Local property #$localPropertyIndex not found in ${container.ownerClass()}")
            } else {
                val name = Name.identifier(desc)
                val properties = container.getProperties(name).filter {
                    val jvmSignature = JvmPropertySignatures.of(it).asString()
                    jvmSignature == signature
                }
                if (properties.isEmpty()) {
                    throw ReflectionResolutionError("Property '$desc' (JVM signature: $signature) not resolved in $container")
                } else if (properties.size == 1) {
                    properties.single()
                } else {
                    // With several matches, they are grouped by visibility and sorted with
                    // SwitchComparator(1). The group that sorts last must hold exactly one
                    // property, or resolution fails.
                    val first = properties.groupBy { it.visibility }
                    val mapComparator = SwitchComparator(1)
                    val sortedMap = TreeMap<DescriptorVisibility, List<PropertyDescriptor>>(mapComparator)
                    sortedMap.putAll(first)
                    val mostVisible = sortedMap.values.last()
                    if (mostVisible.size != 1) {
                        // The error message lists every property with this name, not only the ones
                        // matching the signature. An empty list produces " no members found"
                        // instead.
                        val sortedProperties = container.getProperties(Name.identifier(desc))
                        val joined = sortedProperties.joinToString("\n", transform = MemberRenderers.PROPERTY_LINE)
                        val str = if (joined.isEmpty()) {
                            " no members found"
                        } else {
                            "\n" + joined
                        }
                        throw ReflectionResolutionError("Property '$desc' (JVM signature: $signature) not resolved in $container:$str")
                    }
                    mostVisible.single()
                }
            }
        }
        // Wraps each upper bound of the descriptor in its own ReflectType, passing null as the
        // second argument.
        19 -> {
            val params = payload as TypeParameterInfo
            params.descriptor.upperBounds.map { ReflectType(it, null) }
        }
        // Invalidates the main pass unconditionally, and the auxiliary pass only when one is
        // present.
        20 -> {
            val nodeState = (payload as TreeNode).nodeState
            nodeState.mainPass.invalidated = true
            nodeState.auxPass?.invalidated = true
            Unit
        }
        // The callback fires only while the flag's value is false, and a null callback makes this
        // case do nothing.
        21 -> {
            val controller = payload as ToggleController
            if (!((controller.flagState as StateHolder).value as Boolean)) {
                controller.callback?.fire()
            }
            Unit
        }
        // If the lookup finds no owner, or the result is not a LifecycleHost, error() throws
        // IllegalStateException with the message below.
        22 -> {
            val viewArg = payload as com.squareup.workflow1.ui.modal.b
            ViewTreeLookup.findOwner(viewArg) as? LifecycleHost
                ?: error("Expected to find either a ViewTreeLifecycleOwner in the view tree, or for the context to be a LifecycleOwner, in $viewArg")
        }
        // Clears the scheduled flag, then drains two pairs of parallel arrays, where entry i of
        // each content array pairs with entry i of its keys array. Detached nodes are skipped.
        // Results are collected into a HashSet, so a node reached several times gets onUpdate only
        // once, in an unspecified order. Every queue is cleared before any onUpdate call runs.
        23 -> {
            val updateQueue = payload as NodeUpdateQueue
            val pendingNodeKeys = updateQueue.pendingNodeKeys
            val pendingNodes = updateQueue.pendingNodes
            val pendingTreeNodeKeys = updateQueue.pendingTreeNodeKeys
            updateQueue.scheduled = false
            val nodesToUpdate = HashSet<UpdatableNode>()
            val pendingTreeNodes = updateQueue.pendingTreeNodes
            val treeNodeValues = pendingTreeNodes.content
            val treeNodeCount = pendingTreeNodes.size
            for (i in 0 until treeNodeCount) {
                val treeNode = treeNodeValues[i] as TreeNode
                val key = pendingTreeNodeKeys.content[i] as UpdateKey
                // For tree entries, collection starts from the head of the node chain rather than
                // from the tree node itself.
                val head = treeNode.nodeChain.head as ChainNode
                if (head.isAttached) {
                    NodeUpdateQueue.collectUpdates(head, key, nodesToUpdate)
                }
            }
            pendingTreeNodes.clear()
            pendingTreeNodeKeys.clear()
            val nodeValues = pendingNodes.content
            val nodeCount = pendingNodes.size
            for (i in 0 until nodeCount) {
                val node: ChainNode = nodeValues[i] as UpdatableNode
                val key = pendingNodeKeys.content[i] as UpdateKey
                if (node.isAttached) {
                    NodeUpdateQueue.collectUpdates(node, key, nodesToUpdate)
                }
            }
            pendingNodes.clear()
            pendingNodeKeys.clear()
            for (requiredNode in nodesToUpdate) {
                requiredNode.onUpdate()
            }
            Unit
        }
        // The module's `g` value must be set before its content is queried. Otherwise
        // Failures.raise reports the module id and this case returns null. The contains and
        // isInitialized results are discarded, and each dependency's `h` value feeds one
        // CompositePackageFragmentProvider named after the module.
        24 -> {
            val moduleDescriptor = payload as ModuleDescriptorImpl
            val moduleDependencies = moduleDescriptor.g
            if (moduleDependencies != null) {
                val allDependencies = moduleDependencies.allDependencies
                moduleDescriptor.assertValid()
                allDependencies.contains(moduleDescriptor)
                for (moduleDescriptorImpl in allDependencies) {
                    ModuleDescriptorImpl.`_access$isInitialized`(moduleDescriptorImpl)
                }
                val packageFragmentProviders = allDependencies.map {
                    it.h
                }
                val str = "CompositeProvider@ModuleDescriptor for ${moduleDescriptor.name}"
                CompositePackageFragmentProvider(packageFragmentProviders, str)
            } else {
                Failures.raise(
                    "Dependencies of module ",
                    ModuleDescriptorImpl.`_access$getId`(moduleDescriptor),
                    " were not set before querying module content"
                )
                null
            }
        }
        25 -> {
            (payload as ValueBox).value
        }
        26 -> {
            (payload as LazySource).compute()
        }
        // Parsing starts just after the first '?' in the URI. For "/a?x=1" the '?' is at index 2,
        // so parsing begins at index 3. A URI without '?' yields ParameterDefaults.EMPTY.
        27 -> {
            val requestLine = payload as RequestLine
            val uri = requestLine.uri
            val queryStart = uri.indexOf('?')
            if (queryStart != -1) {
                QueryStrings.parse(queryStart + 1, 4, uri)
            } else {
                ParameterDefaults.EMPTY
            }
        }
        // The scheme is "https" exactly when the channel pipeline has a handler named "ssl", and
        // "http" otherwise.
        28 -> {
            val call = payload as ChannelCall
            val cctx = call.context as ChannelHandlerContext
            val sslCtx = cctx.pipeline().context("ssl")
            if (sslCtx == null) {
                "http"
            } else {
                "https"
            }
        }
        else -> {
            // Returns null when the constructor's `b` value is null, and otherwise returns
            // whatever invoking it produces.
            val constructor = payload as NewCapturedTypeConstructor
            constructor.b?.invoke()
        }
    }
}
