/*
 * UnaryFunction that holds a target object and a kind code, both fixed at construction. invoke
 * switches on the kind to run one of many unrelated small callbacks, casting the target and the
 * argument to the types that branch expects. The branches cover Kotlin reflection descriptor and
 * type lookups, layout alignment-line collection, drawing and clipping, color conversion,
 * node-tree traversal, session cleanup, future completion and one-shot resumption. Side-effect
 * branches return UnitValue.INSTANCE, lookups return their result or null, and predicates return a
 * boxed Boolean. A kind paired with a target or argument of another type fails with
 * ClassCastException at the cast.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaLoadingKt;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class LambdaDispatcher extends BaseLambda implements UnaryFunction {
    /**
     * Selects the branch in invoke. Codes 0 to 28 each have their own branch, and any other value
     * falls to the default.
     */
    public final int kind;
    public final Object target;
    /**
     * Starts false; only kind 16 reads or sets it.
     */
    private final AtomicBoolean resumed = new AtomicBoolean(false);

    public LambdaDispatcher(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object x) {
        // Stays null for lookups that find nothing, and in kind 23 when the requirement check
        // returns.
        Object result = null;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Looks up the package fragment for the FqName argument. A found fragment is
                // initialized with the provider's components before it is returned; an absent one
                // yields null.
                AbstractDeserializedPackageFragmentProvider provider = (AbstractDeserializedPackageFragmentProvider)this.target;
                DeserializedPackageFragmentImpl fragment = provider.findPackage(((FqName)x));
                if(fragment != null) {
                    DeserializationComponents components = provider.components;
                    // An unset components field ends the branch through throwUninitialized before
                    // the fragment is touched.
                    if(components == null) {
                        Objects2.throwUninitialized("components");
                        throw null;
                    }
                    fragment.initialize(components);
                    result = fragment;
                }
                return result;
            }
            case 1: {
                // Refines the target type alias with the refiner argument and returns its default
                // type, or null when refinement gives no descriptor.
                ClassifierDescriptor descriptor = ((KotlinTypeRefiner)x).refineDescriptor((DeserializedTypeAliasDescriptor)this.target);
                if(descriptor != null) {
                    return descriptor.getDefaultType();
                }
                else {
                    return result;
                }
            }
            case 2: {
                // Predicate that is true only for a non-error type whose constructor's declaration
                // is a type parameter declared somewhere other than the target alias. Error types
                // and all other classifiers give false.
                KotlinType type = (UnwrappedType)x;
                boolean b = false;
                if(!KotlinTypeKt.isError(type)) {
                    AbstractTypeAliasDescriptor alias = (AbstractTypeAliasDescriptor)this.target;
                    ClassifierDescriptor dc = type.getConstructor().getDeclarationDescriptor();
                    if(dc instanceof TypeParameterDescriptor && !Objects2.areEqual(((TypeParameterDescriptor)dc).getContainingDeclaration(), alias)) {
                        b = true;
                    }
                }
                return b;
            }
            case 3: {
                // Only placed owners add alignment lines; an unplaced owner contributes nothing.
                AlignmentOwner owner = (AlignmentOwner)x;
                AlignmentLineCollector collector = (AlignmentLineCollector)this.target;
                if(owner.isPlaced()) {
                    // Dirty lines are refreshed by laying out children before the line map is
                    // read.
                    if(owner.alignmentLines().dirty) {
                        owner.layoutChildren();
                    }
                    for(Map.Entry entry : (Set<Map.Entry>)owner.alignmentLines().lineMap.entrySet()) {
                        AlignmentLineCollector.addLine(collector, (AlignmentKey)entry.getKey(), ((Number)entry.getValue()).intValue(), owner.innerCoordinator());
                    }
                    // Walk up from the owner's coordinator, collecting lines until the collector's own coordinator
                    LayoutCoordinator coordinator = owner.innerCoordinator().wrappedBy;
                    // The loop relies on the wrappedBy chain reaching the collector owner's inner
                    // coordinator. At each step, every line that coordinator holds is added again
                    // at its position there.
                    while(!coordinator.equals(collector.owner.innerCoordinator())) {
                        for(AlignmentKey key : (Set<AlignmentKey>)collector.linesFor(coordinator).keySet()) {
                            AlignmentLineCollector.addLine(collector, key, collector.positionFor(coordinator, key), coordinator);
                        }
                        coordinator = coordinator.wrappedBy;
                    }
                }
                return unit;
            }
            case 4: {
                // Passes only the request's argument to the target handler and returns whatever
                // the handler returns.
                ResourceRequest request = (ResourceRequest)x;
                return ((RequestHandler)this.target).handle(request.argument);
            }
            case 5: {
                return ResourceResolver.resolve((ResourceRequest)x, (Resources)this.target);
            }
            case 6: {
                EffectSource source = (EffectSource)this.target;
                // Ignores the argument; each call makes a new EffectDisposer over the same source
                // with the constant 1.
                return new EffectDisposer(source, 1);
            }
            case 7: {
                DrawPass pass = (DrawPass)x;
                ((DrawNode)this.target).onDraw(pass);
                return unit;
            }
            case 8: {
                // Returns whether the argument equals the target, as decided by Objects2.areEqual.
                return Objects2.areEqual(x, this.target);
            }
            case 9: {
                ModuleDescriptor module = (ModuleDescriptor)x;
                // Builds an invariant array-of-String type. The element type comes from the target
                // built-ins, while the array type comes from the argument module's built-ins.
                SimpleType arrayType = module.getBuiltIns().getArrayType(Variance.INVARIANT, ((KotlinBuiltIns)this.target).getStringType());
                return arrayType;
            }
            case 10: {
                ((ClearableHolder)this.target).items.clear();
                return unit;
            }
            case 11: {
                JavaMethod method = (JavaMethod)x;
                // Keeps a method only when invoking b on it yields true and it is not an Object
                // method declared in an interface. && skips the second check when b yields false.
                return ((Boolean)((ClassDeclaredMemberIndex)this.target).b.invoke(method)).booleanValue() && !JavaLoadingKt.isObjectMethodInInterface(method);
            }
            case 12: {
                ClassLookupKey key = (ClassLookupKey)x;
                // Delegates class creation for the lookup key to the target deserializer.
                return ClassDeserializer._access$createClass((ClassDeserializer)this.target, key);
            }
            case 13: {
                LabColor color = (LabColor)x;
                // Clamps each channel before the Lab color is built: lightness and alpha to 0..1,
                // axisA and axisB to -0.5..0.5. For example, (1.3, -0.8, 0.2, 2.0) becomes (1.0,
                // -0.5, 0.2, 1.0). NaN fails both comparisons and passes through unchanged.
                float lightness = color.lightness;
                if(lightness < 0.0F) {
                    lightness = 0.0F;
                }
                if(lightness > 1.0F) {
                    lightness = 1.0F;
                }
                float axisA = color.axisA;
                if(axisA < -0.5F) {
                    axisA = -0.5F;
                }
                if(axisA > 0.5F) {
                    axisA = 0.5F;
                }
                float axisB = color.axisB;
                if(axisB < -0.5F) {
                    axisB = -0.5F;
                }
                if(axisB > 0.5F) {
                    axisB = 0.5F;
                }
                float alpha = color.alpha;
                if(alpha < 0.0F) {
                    alpha = 0.0F;
                }
                if(alpha > 1.0F) {
                    alpha = 1.0F;
                }
                // The clamped Lab color is converted to the target color space, and the packed
                // long result is wrapped in a new ColorValue.
                long converted = ColorValue.convert(ColorFactory.create(lightness, axisA, axisB, alpha, ColorSpaceConstants.LAB_SPACE), (TargetColorSpace)this.target);
                return new ColorValue(converted);
            }
            case 14: {
                ModuleDescriptor module = (ModuleDescriptor)x;
                // Primitive array type for the target PrimitiveType, taken from the argument
                // module's built-ins.
                SimpleType primitiveArrayKotlinType = module.getBuiltIns().getPrimitiveArrayKotlinType((PrimitiveType)this.target);
                return primitiveArrayKotlinType;
            }
            case 15: {
                TreeNode treeNode = (TreeNode)x;
                TraversalDecision decision;
                // A detached node is skipped together with its whole subtree, and its active child
                // and pending target are left as they are.
                if(!treeNode.node.isAttached) {
                    decision = TraversalDecision.SkipSubtreeAndContinueTraversal;
                }
                else {
                    // Clear the active child and, recursively, its descendants
                    TreeNode child = treeNode.activeChild;
                    decision = TraversalDecision.ContinueTraversal;
                    if(child != null) {
                        TraversalTarget traversalTarget = (TraversalTarget)this.target;
                        // A fresh kind-15 visitor on the same target clears the child. The child's
                        // descendants are visited only when the child itself returned
                        // ContinueTraversal, that is, when it was attached.
                        LambdaDispatcher visitor = new LambdaDispatcher(traversalTarget, 15);
                        if(visitor.invoke(child) == decision) {
                            TreeTraversal.traverseDescendants(child, visitor);
                        }
                    }
                    // Every attached node has both references cleared, whether or not it had an
                    // active child.
                    treeNode.activeChild = null;
                    treeNode.pendingTarget = null;
                }
                return decision;
            }
            case 16: {
                // The flag belongs to this dispatcher, so resume runs at most once per dispatcher.
                // Later calls only return unit.
                if(this.resumed.compareAndSet(false, true)) {
                    ((ContinuationHandle)this.target).resume(unit);
                }
                return unit;
            }
            case 17: {
                ContentScope scope = (ContentScope)x;
                ClippedDrawNode node = (ClippedDrawNode)this.target;
                ClipOutline outline = node.clipOutline;
                // Clipping applies only when clipping is enabled, the node is active and an
                // outline exists; otherwise the content draws unclipped.
                if(node.clipEnabled && node.isActive && outline != null) {
                    DrawContextState context = scope.drawContext();
                    long size = context.getSize();
                    // The save here and the restore in finally keep the clip from reaching later
                    // drawing even when drawContent throws. size is read before the save and
                    // passed to restore.
                    context.getCanvas().save();
                    try {
                        ((DrawContextState)((ContextHolder)context.holder).context).getCanvas().clip(outline);
                        node.drawContent(scope);
                    }
                    finally {
                        DrawHelpers.restore(context, size);
                    }
                }
                else {
                    node.drawContent(scope);
                }
                return unit;
            }
            case 18: {
                ContentScope scope = (ContentScope)x;
                DrawCallbackNode node = (DrawCallbackNode)this.target;
                DrawingCanvas canvas = scope.drawContext().getCanvas();
                BinaryFunction onDraw = node.onDraw;
                // A null onDraw makes this branch do nothing; otherwise onDraw receives the canvas
                // and the draw context's node.
                if(onDraw != null) {
                    onDraw.invoke(canvas, (ClippedDrawNode)scope.drawContext().node);
                }
                return unit;
            }
            case 19: {
                TextResult textResult = (TextResult)x;
                ResultObserverNode observer = (ResultObserverNode)this.target;
                // update runs before the optional callback is invoked with the same result.
                observer.update(textResult);
                UnaryFunction callback = observer.callback;
                if(callback != null) {
                    callback.invoke(textResult);
                }
                return unit;
            }
            case 20: {
                ConnectionSession session = (ConnectionSession)x;
                // The connection is closed and cleared at most once per session; a session with no
                // connection skips this step.
                ConnectionHandle connection = session.connection;
                if(connection != null) {
                    connection.closeConnection();
                    session.connection = null;
                }
                SessionTracker tracker = (SessionTracker)this.target;
                ObjectVector sessions = tracker.sessions;
                Object[] content = sessions.content;
                int size = sessions.size;
                int index = 0;
                // Linear search for the first sessions entry equal to the session, leaving -1 when
                // none matches; only that first match is removed.
                while(true) {
                    if(index >= size) {
                        index = -1;
                        break;
                    }
                    if(Objects2.areEqual((SessionRef)content[index], session)) {
                        break;
                    }
                    index++;
                }
                if(index >= 0) {
                    sessions.removeAt(index);
                }
                // onEmpty fires whenever the list is empty afterwards, even if the session was
                // never in it. For example, removing the only session, or searching an already
                // empty list, both call it.
                if(sessions.size == 0) {
                    tracker.onEmpty.invoke();
                }
                return unit;
            }
            case 21: {
                UiEvent event = (UiEvent)x;
                ((EventBridge)this.target).host.dispatcher().dispatch(event);
                return unit;
            }
            case 22: {
                KotlinTypeRefiner refiner = (KotlinTypeRefiner)x;
                // Refines the target intersection constructor and builds a type from the result.
                return ((IntersectionTypeConstructor)this.target).refine(refiner).createType();
            }
            case 23: {
                Throwable error = (Throwable)x;
                SettableResult future = ((FutureBridge)this.target).future;
                // A null error means normal completion, which requires the future to be done
                // already. Otherwise failRequirement is called and, if it returns, the branch
                // returns null instead of unit.
                if(error == null) {
                    if(!future.isDone()) {
                        Requirements.failRequirement("Failed requirement.");
                        return result;
                    }
                }
                else if(error instanceof CancellationException) {
                    // A cancellation cancels the future rather than failing it.
                    future.cancel(true);
                }
                else {
                    Throwable cause = error.getCause();
                    // Other errors fail the future with their cause when there is one, else with
                    // the error itself. For example, a wrapper whose cause is an IOException fails
                    // the future with that IOException.
                    future.fail(cause != null ? cause : error);
                }
                result = unit;
                return result;
            }
            case 24: {
                JavaAnnotation annotation = (JavaAnnotation)x;
                JavaAnnotationMapper mapper = JavaAnnotationMapper.INSTANCE;
                LazyJavaAnnotations annotations = (LazyJavaAnnotations)this.target;
                return mapper.mapOrResolveJavaAnnotation(annotation, annotations.a, annotations.c);
            }
            case 25: {
                LazyJavaClassDescriptor descriptor = (LazyJavaClassDescriptor)this.target;
                // Builds a fresh member scope on each call; the fourth argument is true when the
                // descriptor's j is non-null.
                return new LazyJavaClassMemberScope(descriptor.k, descriptor, descriptor.getJClass(), descriptor.j != null, descriptor.t);
            }
            case 26: {
                JavaTypeParameter parameter = (JavaTypeParameter)x;
                LazyJavaTypeParameterResolver resolver = (LazyJavaTypeParameterResolver)this.target;
                // Only parameters found in the target's d map get a descriptor; any other
                // parameter gives null.
                Number index = (Integer)resolver.d.get(parameter);
                if(index != null) {
                    int intValue = index.intValue();
                    // The new descriptor's index is resolver.c plus the stored index, so c = 2 and
                    // a stored 1 give 3. Its context is a child of resolver.a, with default type
                    // qualifiers copied from the annotations of resolver.b.
                    result = new LazyJavaTypeParameterDescriptor(ContextKt.copyWithNewDefaultTypeQualifiers(ContextKt.child(resolver.a, resolver), resolver.b.getAnnotations()), parameter, resolver.c + intValue, resolver.b);
                }
                return result;
            }
            case 27: {
                ((CancellableJob)this.target).cancel(false);
                return unit;
            }
            case 28: {
                // Returns the target as an Integer; a target that is not an Integer fails the
                // cast.
                return (Integer)this.target;
            }
            default: {
                // Every kind not handled above, negative values included, reaches this branch and
                // returns the lifecycle of the dialog reference obtained from the target.
                LifecycleTracker lifecycle = ((ModalDialogRef)com.squareup.workflow1.ui.modal.b.a((com.squareup.workflow1.ui.modal.b)this.target)).lifecycle;
                return lifecycle;
            }
        }
    }
}
