/*
 * Wraps one captured value and an integer kind as a no-argument function. invoke casts the value
 * and computes one of many small results: Kotlin reflection descriptor queries, a toggled boolean
 * state, an annotation-style hash, an SQLite open helper, an input method manager, and several
 * pass-through or delegating cases. Each call recomputes its result, since nothing here is kept
 * between calls. A captured value of the wrong type for its kind fails with ClassCastException.
 */
package unnamed

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.util.Objects
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.computeConstructorTypeParameters
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/**
 * A shared no-argument function over one captured value whose behaviour is selected by [kind].
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val captured = this.captured
        // Kinds 9, 11, 13, 18, 23 and 26 return the captured value itself, 19, 24 and 27 run a
        // nested DispatchLambda, kind 4 does nothing, and 28 and every unlisted kind invoke the
        // captured function.
        return when (kind) {
            0 -> SupertypeList((captured as AbstractTypeConstructor).b())
            1 -> {
                ScopeCancellation.cancel((captured as ScopeOwner).scope, null)
                Unit
            }
            2 -> {
                val state = (captured as ToggleStateHolder).toggled
                // Flips the holder's boolean state in place, so two calls restore the original
                // value.
                state.value = !state.value
                Unit
            }
            3 -> {
                ActionTargets.perform(captured as ActionTarget)
                Unit
            }
            4 -> Unit
            5 -> {
                val state = captured as ExitTransitionState
                // True only when both the transition's current state and its target are PostExit;
                // either one in another state gives false.
                state.transition.currentState() == VisibilityState.PostExit &&
                    state.targetState.value == VisibilityState.PostExit
            }
            6 -> {
                // Hash code in the form used for annotation values: array contents are hashed.
                var hash = 0
                for ((key, value) in captured as Map<String, Any>) {
                    val valueHash = when (value) {
                        is BooleanArray -> value.contentHashCode()
                        is CharArray -> value.contentHashCode()
                        is ByteArray -> value.contentHashCode()
                        is ShortArray -> value.contentHashCode()
                        is IntArray -> value.contentHashCode()
                        is FloatArray -> value.contentHashCode()
                        is LongArray -> value.contentHashCode()
                        is DoubleArray -> value.contentHashCode()
                        is Array<*> -> value.contentHashCode()
                        else -> value.hashCode()
                    }
                    // Because the terms are added, the result does not depend on map iteration
                    // order; for example, the single entry "a" to 1 gives 1 xor (97 * 127) = 1 xor
                    // 12319 = 12318, and an empty map gives 0.
                    hash += valueHash xor (key.hashCode() * 127)
                }
                hash
            }
            7 -> {
                val descriptor = captured as BuiltInAnnotationDescriptor
                descriptor.a.getBuiltInClassByFqName(descriptor.fqName).defaultType
            }
            8 -> {
                val elements = (captured as ElementsHolder).elements as IndexedElements
                // The LinkedHashSet keeps the first-seen order of the elements' string forms and
                // drops repeated strings; its capacity is preset to the element count.
                val names = LinkedHashSet<String>(elements.size)
                val count = elements.size
                for (index in 0 until count) {
                    names.add(elements.elementAt(index).toString())
                }
                names
            }
            9 -> captured
            10 -> (captured as TypeProjection).type
            11 -> captured
            12 -> (captured as DescriptorRendererImpl).withOptions(RendererOptionLambdas.adjustOptions)
                as DescriptorRendererImpl
            13 -> captured
            14 -> {
                val scope = captured as ClassMemberScope
                scope.kotlinTypeRefiner.refineSupertypes(scope.classDescriptor)
            }
            15 -> (captured as DeserializedClassDescriptor).computeConstructorTypeParameters()
            16 -> {
                val holder = captured as ClassDescriptorHolder
                val names = HashSet<Name>()
                val descriptor = holder.classDescriptor
                for (type in descriptor.typeConstructor.supertypes) {
                    for (member in type.memberScope.getContributedDescriptors()) {
                        // Only function and property members are counted; every other kind of
                        // descriptor in a supertype scope is skipped.
                        if (member !is SimpleFunctionDescriptor && member !is PropertyDescriptor) {
                            continue
                        }
                        names.add(member.name)
                    }
                }
                // Adds the names of the functions and properties declared in the class's
                // serialized proto, resolved through its name resolver, so the set covers both
                // declared and supertype callable names.
                for (function in descriptor.classProto.functionList) {
                    names.add(descriptor.c.nameResolver.getName(function.name))
                }
                for (property in descriptor.classProto.propertyList) {
                    names.add(descriptor.c.nameResolver.getName(property.name))
                }
                names + names
            }
            17 -> {
                val scope = captured as DeserializedMemberScope
                val nonDeclaredNames = scope.f()
                // When f() yields null the whole result is null rather than a partial union.
                if (nonDeclaredNames != null) {
                    scope.classNames + (scope.b.a() as Iterable<Name>) + nonDeclaredNames
                } else {
                    null
                }
            }
            18 -> captured
            19 -> (captured as DispatchLambda).invoke()
            20 -> {
                (captured as PendingAction).execute()
                Unit
            }
            21 -> {
                val factory = captured as OpenHelperFactory
                val context = factory.context
                val name = factory.name
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name is given and the factory asks
                // for it; requireNonNull throws if noBackupFilesDir is null.
                if (name != null && factory.useNoBackupDirectory) {
                    val file = File(Objects.requireNonNull(context.noBackupFilesDir), name)
                    helper = DatabaseOpenHelper(
                        context,
                        file.absolutePath,
                        DatabaseRefHolder(21),
                        factory.callback,
                        factory.allowDataLossOnRecovery,
                    )
                } else {
                    // Otherwise the factory's name, possibly null, is passed through unchanged.
                    helper = DatabaseOpenHelper(
                        context,
                        factory.name,
                        DatabaseRefHolder(21),
                        factory.callback,
                        factory.allowDataLossOnRecovery,
                    )
                }
                // Write-ahead logging is set on each new helper, because every invoke builds a
                // fresh helper instead of reusing one.
                helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
                helper
            }
            22 -> {
                val scope = captured as GivenFunctionsMemberScope
                val functions = scope.a()
                // Returns the scope's functions followed by the fake overrides created from that
                // same list.
                functions + scope.createFakeOverrides(functions)
            }
            23 -> captured
            24 -> (captured as DispatchLambda).invoke()
            25 -> {
                // Looks up the service under the "input_method" name from the wrapped view's
                // context; the cast to the non-null manager type throws if the service is missing
                // or of another type.
                val systemService = ((captured as ViewWrapper).view as View).context
                    .getSystemService("input_method")
                systemService as InputMethodManager
            }
            26 -> captured
            27 -> (captured as DispatchLambda).invoke()
            28 -> (captured as () -> Any?).invoke()
            else -> (captured as () -> Any?).invoke()
        }
    }
}
