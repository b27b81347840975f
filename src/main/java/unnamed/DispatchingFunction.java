/*
 * Runs one of thirty small bodies chosen by an integer id, each a deferred computation over two
 * captured objects, so one Function0 class carries many unrelated computations. These cover type
 * refinement and resolution, key and scroll handling, layout placement, file opening, server
 * bootstrap setup and state handling. The constructor stores the target, the id and the argument.
 * invoke switches on the id, casts target and argument to the types that id expects, and returns
 * the body's result or Unit.INSTANCE. Any Throwable, checked or not, leaves invoke unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.EventLoopGroup;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefinerKt;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public final class DispatchingFunction extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. Ids 0 to 28 have their own bodies, and every other value,
     * negative ones included, takes the default branch. A target or argument of the wrong type for
     * its id fails with ClassCastException at the casts.
     */
    public final int dispatchId;
    /**
     * Cast to a different type in each branch. It may be null only where a branch checks it, as id
     * 4 does.
     */
    public final Object target;
    public final Object argument;

    public DispatchingFunction(Object obj, int i, Object obj2) {
        // Passes arity 0 to Lambda, matching the no-argument Function0 that this class implements.
        super(0);
        this.dispatchId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.dispatchId) {
                case 0: {
                    KotlinTypeRefiner kotlinTypeRefiner = ((RefinerHolder) this.target).refiner;
                    AbstractTypeConstructor abstractTypeConstructor = (AbstractTypeConstructor) this.argument;
                    // Refines every supertype of the type constructor with the holder's refiner
                    // and returns the refined collection.
                    return KotlinTypeRefinerKt.refineTypes(kotlinTypeRefiner, abstractTypeConstructor.getSupertypes());
                }
                case 1:
                    // Hands the key event to the static KeyDispatcher handler, whose return value
                    // becomes the result.
                    return KeyDispatcher.dispatchKeyEvent((KeyDispatcher) this.target, (KeyEvent) this.argument);
                case 2: {
                    ScrollOwner scrollOwner = (ScrollOwner) this.argument;
                    DragState dragState = (DragState) this.target;
                    OffsetProvider offsetProvider = dragState.startOffsetProvider;
                    OffsetProvider offsetProvider2 = dragState.endOffsetProvider;
                    Float f3 = dragState.startOffset;
                    Float f4 = dragState.endOffset;
                    Float f;
                    Float f2;
                    // Each end's delta is the provider's current value minus the recorded
                    // baseline, and a missing provider or baseline counts as 0. Example: a
                    // provider reading 12.5 with a stored 10.0 gives 2.5.
                    if (offsetProvider == null || f3 == null) {
                        f = Float.valueOf(0.0f);
                    } else {
                        f = Float.valueOf(((Number) offsetProvider.provider.invoke()).floatValue() - f3.floatValue());
                    }
                    if (offsetProvider2 == null || f4 == null) {
                        f2 = Float.valueOf(0.0f);
                    } else {
                        f2 = Float.valueOf(((Number) offsetProvider2.provider.invoke()).floatValue() - f4.floatValue());
                    }
                    // Bounds and registries are refreshed only when at least one end moved. The
                    // baselines further down are refreshed either way.
                    if (f.floatValue() != 0.0f || f2.floatValue() != 0.0f) {
                        int findSlot = scrollOwner.findSlot(dragState.nodeId);
                        NodeEntry nodeEntry = (NodeEntry) scrollOwner.getSlots().get(scrollOwner.startKey);
                        if (nodeEntry != null) {
                            // An IllegalStateException while computing bounds is swallowed, so the
                            // other end's update and the invalidate still run.
                            try {
                                BoundsHolder boundsHolder = scrollOwner.startInfo;
                                if (boundsHolder != null) {
                                    boundsHolder.info.setBoundsInScreen(scrollOwner.boundsOf(nodeEntry));
                                }
                            } catch (IllegalStateException unused) {
                            }
                        }
                        NodeEntry nodeEntry2 = (NodeEntry) scrollOwner.getSlots().get(scrollOwner.endKey);
                        if (nodeEntry2 != null) {
                            try {
                                BoundsHolder boundsHolder2 = scrollOwner.endInfo;
                                if (boundsHolder2 != null) {
                                    boundsHolder2.info.setBoundsInScreen(scrollOwner.boundsOf(nodeEntry2));
                                }
                            } catch (IllegalStateException unused2) {
                            }
                        }
                        // Requests a redraw after both bounds updates, whether or not either
                        // holder was present.
                        scrollOwner.view.invalidate();
                        NodeEntry nodeEntry3 = (NodeEntry) scrollOwner.getSlots().get(findSlot);
                        if (nodeEntry3 != null) {
                            NodeSlot nodeSlot = nodeEntry3.slot;
                            LayoutTreeNode layoutNode = nodeSlot == null ? null : nodeSlot.layoutNode;
                            if (layoutNode != null) {
                                // Providers are recorded under the node's slot before updateNode,
                                // so they are already registered when that call runs.
                                if (offsetProvider != null) {
                                    scrollOwner.startRegistry.put(findSlot, offsetProvider);
                                }
                                if (offsetProvider2 != null) {
                                    scrollOwner.endRegistry.put(findSlot, offsetProvider2);
                                }
                                scrollOwner.updateNode(layoutNode);
                            }
                        }
                    }
                    // Stores the current readings as the new baselines, so the next run measures
                    // only movement since this one. An end without a provider keeps its old
                    // baseline.
                    if (offsetProvider != null) {
                        dragState.startOffset = (Float) offsetProvider.provider.invoke();
                    }
                    if (offsetProvider2 != null) {
                        dragState.endOffset = (Float) offsetProvider2.provider.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Class cls = (Class) this.target;
                    Map map = (Map) this.argument;
                    // Builds annotation-style text: '@', the class's canonical name, then the map
                    // entries in parentheses, separated by ', ' and each formatted by
                    // AnnotationFormatter.formatEntry. getCanonicalName returns null for local and
                    // anonymous classes, and StringBuilder appends that as the text 'null'.
                    StringBuilder sb = new StringBuilder();
                    sb.append('@');
                    sb.append(cls.getCanonicalName());
                    CollectionUtils.joinTo((Iterable) map.entrySet(), sb, ", ", "(", ")", AnnotationFormatter.formatEntry, 48);
                    return sb.toString();
                }
                case 4: {
                    // The optional supplier takes priority. The coordinator's size is used only
                    // when the supplier is null or yields null.
                    Function0 function0 = (Function0) this.target;
                    if (function0 != null) {
                        PointOffset offset = (PointOffset) function0.invoke();
                        if (offset != null) {
                            return offset;
                        }
                    }
                    Coordinator coordinator = (Coordinator) this.argument;
                    // A detached coordinator counts as absent, and the branch then returns null.
                    if (!coordinator.getNodeState().isAttached) {
                        coordinator = null;
                    }
                    Object result = null;
                    if (coordinator != null) {
                        // Combines 0L with the packed coordinator size through PointOps.combine.
                        result = PointOps.combine(0L, SizeOps.pack(coordinator.size));
                    }
                    return result;
                }
                case 5: {
                    PollingFlag pollingFlag = (PollingFlag) this.target;
                    // After disposal, the message 'Already disposed' goes to
                    // DebugLog.throwIllegalStateMessage. If that call returns, null is returned
                    // and no file is opened.
                    if (pollingFlag.disposed) {
                        DebugLog.throwIllegalStateMessage("Already disposed");
                        return null;
                    }
                    File file = (File) this.argument;
                    // A FileNotFoundException from opening the file leaves invoke through the
                    // outer catch. On success, the open stream is handed to the returned
                    // FileStreamReader together with the shared pool.
                    FileInputStream inputStream = new FileInputStream(file);
                    AtomicReferenceFieldUpdater updater = UpdaterHolder.stateUpdater;
                    BufferPool pool = PoolHolder.pool;
                    pool.getClass();
                    return new FileStreamReader(inputStream, pool);
                }
                // Runs the node's draw block with the given scope.
                case 6:
                    ((DrawCacheNode) this.target).drawBlock.invoke((DrawCacheScope) this.argument);
                    return Unit.INSTANCE;
                case 7: {
                    StateMachine stateMachine = ((ConnectionController) this.target).stateMachine;
                    StateSubscriber stateSubscriber = (StateSubscriber) this.argument;
                    // Under the state machine's lock, onNoSubscribers runs only when this
                    // subscriber was in the set and removing it left the set empty. Removing an
                    // absent subscriber, or one with others still subscribed, has no further
                    // effect.
                    synchronized (stateMachine.lock) {
                        boolean z = true;
                        if (!((LinkedHashSet) stateMachine.subscribers).remove(stateSubscriber) || !((LinkedHashSet) stateMachine.subscribers).isEmpty()) {
                            z = false;
                        }
                        if (z) {
                            stateMachine.onNoSubscribers();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Ids 8 and 9 both compute default type qualifiers from annotations. Id 8
                    // reads them from a class or package fragment descriptor, and id 9 receives
                    // the Annotations directly.
                    LazyJavaResolverContext lazyJavaResolverContext = (LazyJavaResolverContext) this.target;
                    return ContextKt.computeNewDefaultTypeQualifiers(lazyJavaResolverContext, ((ClassOrPackageFragmentDescriptor) this.argument).getAnnotations());
                }
                case 9: {
                    LazyJavaResolverContext lazyJavaResolverContext2 = (LazyJavaResolverContext) this.target;
                    return ContextKt.computeNewDefaultTypeQualifiers(lazyJavaResolverContext2, (Annotations) this.argument);
                }
                // Copies the source's current value into the reference and returns Unit.
                case 10:
                    ((ValueRef) this.target).value = ((ValueSource) this.argument).readValue();
                    return Unit.INSTANCE;
                // Attaches the modifier node to the registry and returns Unit.
                case 11:
                    ((ModifierRegistry) this.target).attach((ModifierNode) this.argument);
                    return Unit.INSTANCE;
                case 12: {
                    // Forces the lazy value. If it is a FactoryProvider with a non-null factory,
                    // that factory is returned; otherwise the branch falls back to calling e() on
                    // the target.
                    ValueProvider value = (ValueProvider) ((LazyValue) this.argument).getValue();
                    FactoryProvider factoryProvider = null;
                    if (value instanceof FactoryProvider) {
                        factoryProvider = (FactoryProvider) value;
                    }
                    if (factoryProvider != null) {
                        ComponentFactory factory = factoryProvider.getComponentFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    return ((com.jalrador.sdk2.inquiry.internal.a) this.target).e();
                }
                case 13: {
                    // Looks up the built-in class whose fully qualified name matches the
                    // annotation's and returns its default type. The getClass call throws at once
                    // on a null type.
                    SimpleType defaultType = ((LazyJavaResolverContext) this.target).getModule().getBuiltIns().getBuiltInClassByFqName(((JavaAnnotationDescriptor) this.argument).getFqName()).getDefaultType();
                    defaultType.getClass();
                    return defaultType;
                }
                case 14: {
                    JvmBuiltInClassDescriptorFactory jvmBuiltInClassDescriptorFactory = (JvmBuiltInClassDescriptorFactory) this.target;
                    // Builds an abstract interface descriptor named
                    // JvmBuiltInClassDescriptorFactory.f, contained in the result of applying b to
                    // a. Its only supertype is the built-in Any type, it has no source element,
                    // and it uses the given storage manager.
                    DeclarationDescriptor declarationDescriptor = (DeclarationDescriptor) jvmBuiltInClassDescriptorFactory.b.invoke(jvmBuiltInClassDescriptorFactory.a);
                    Name name = JvmBuiltInClassDescriptorFactory.f;
                    Collection supertypes = (Collection) CollectionsHelper.listOf(jvmBuiltInClassDescriptorFactory.a.getBuiltIns().getAnyType());
                    StorageManager storageManager = (StorageManager) this.argument;
                    ClassDescriptorImpl classDescriptorImpl = new ClassDescriptorImpl(declarationDescriptor, name, Modality.ABSTRACT, ClassKind.INTERFACE, supertypes, SourceElement.NO_SOURCE, false, storageManager);
                    // Initializes the descriptor before returning it, using a CloneableClassScope
                    // over the same storage manager as its member scope, with EmptyMarker.INSTANCE
                    // and null as the other arguments.
                    classDescriptorImpl.initialize(new CloneableClassScope(storageManager, classDescriptorImpl), EmptyMarker.INSTANCE, null);
                    return classDescriptorImpl;
                }
                case 15: {
                    LazyJavaClassDescriptor lazyJavaClassDescriptor = (LazyJavaClassDescriptor) this.target;
                    JavaResolverCache javaResolverCache = JavaResolverCache.EMPTY;
                    // Copies the lazy class descriptor against the given descriptor, using the
                    // empty resolver cache.
                    return lazyJavaClassDescriptor.copy$descriptors_jvm(javaResolverCache, (ClassDescriptor) this.argument);
                }
                case 16: {
                    SignatureLookup signatureLookup = (SignatureLookup) this.target;
                    ClassMembers classMembers = signatureLookup.scope;
                    String str = (String) this.argument;
                    String str2 = signatureLookup.jvmDesc;
                    classMembers.getClass();
                    str2.getClass();
                    // The name '<init>' selects the class's constructors, and any other name
                    // selects the functions with that identifier.
                    Collection members = str.equals("<init>") ? (Collection) CollectionUtils.toList((Iterable) classMembers.getConstructors()) : (Collection) classMembers.getFunctions(Name.identifier(str));
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : members) {
                        // Keeps only members whose computed JVM signature string equals the wanted
                        // descriptor exactly.
                        if (Checks.areEqual(JvmSignatures.computeSignature((FunctionDescriptor) obj).asString(), str2)) {
                            arrayList.add(obj);
                        }
                    }
                    // Zero matches and several matches both throw. The message lists every
                    // candidate, one per line through MessageFormatter.memberText, or says 'no
                    // members found' when the joined text is empty. Example: a descriptor that
                    // matches no overload leaves size 0 and throws.
                    if (arrayList.size() != 1) {
                        String joined = CollectionUtils.joinToString(members, "\n", null, null, 0, null, MessageFormatter.memberText, 30);
                        boolean z3 = joined.length() == 0;
                        String message = StringBuilders.of("Function '", str, "' (JVM signature: ", str2, ") not resolved in ")
                                .append(classMembers)
                                .append(':')
                                .append(z3 ? " no members found" : "\n".concat(joined))
                                .toString();
                        throw new NotResolvedException(message);
                    }
                    // Exactly one element remains at this point, so single returns it.
                    return (FunctionDescriptor) CollectionUtils.single(arrayList);
                }
                case 17: {
                    LazyTypeArgument lazyTypeArgument = (LazyTypeArgument) this.target;
                    List<TypeProjection> arguments = lazyTypeArgument.type.getArguments();
                    // With no type arguments, the branch returns the shared empty list without
                    // creating the lazy value.
                    if (arguments.isEmpty()) {
                        return EmptyItems.INSTANCE;
                    }
                    // The lazy value is created once per invocation and shared by every argument's
                    // type function built in the loop.
                    LazyValue lazy = LazyUtils.lazy(LazyMode.PUBLICATION, new ParameterizedTypeArgsLambda(lazyTypeArgument, 0));
                    Function0 function02 = (Function0) this.argument;
                    ArrayList arrayList2 = new ArrayList(CollectionsHelper.collectionSizeOrDefault(10, arguments));
                    int i = 0;
                    for (TypeProjection typeProjection : arguments) {
                        int next = i + 1;
                        // i goes negative only after int overflow, and that case is reported
                        // through throwIndexOverflow.
                        if (i < 0) {
                            CollectionsHelper.throwIndexOverflow();
                            throw null;
                        }
                        Projection projection;
                        // Star projections map to Projection.STAR. Every other projection wraps
                        // its type in a new LazyTypeArgument.
                        if (typeProjection.isStarProjection()) {
                            projection = Projection.STAR;
                        } else {
                            Object placeholder = LazyTypeArgument.PLACEHOLDER;
                            KotlinType type = typeProjection.getType();
                            type.getClass();
                            // An argument gets a type function only when this branch's argument
                            // function is non-null. The function captures the argument's index and
                            // the shared lazy value.
                            ArgumentTypeFunction argumentType = function02 == null ? null : new ArgumentTypeFunction(lazyTypeArgument, i, lazy);
                            LazyTypeArgument lazyTypeArgument2 = new LazyTypeArgument(type, argumentType);
                            Variance projectionKind = typeProjection.getProjectionKind();
                            // Variance maps one to one: invariant through
                            // ProjectionUtils.invariant, and in and out to the matching
                            // ProjectionVariance. Any other value goes to reportUnknownVariance,
                            // and the branch returns null.
                            switch (projectionKind) {
                                case INVARIANT: {
                                    Projection star = Projection.STAR;
                                    projection = ProjectionUtils.invariant(lazyTypeArgument2);
                                    break;
                                }
                                case IN_VARIANCE: {
                                    Object star = Projection.STAR;
                                    projection = new Projection(ProjectionVariance.IN, lazyTypeArgument2);
                                    break;
                                }
                                case OUT_VARIANCE: {
                                    Object star = Projection.STAR;
                                    projection = new Projection(ProjectionVariance.OUT, lazyTypeArgument2);
                                    break;
                                }
                                default:
                                    ErrorCheckers.reportUnknownVariance();
                                    return null;
                            }
                        }
                        arrayList2.add(projection);
                        i = next;
                    }
                    return arrayList2;
                }
                case 18: {
                    NodeChain nodeChain = ((LayoutTreeNode) this.target).nodeChain;
                    ValueRef holder = (ValueRef) this.argument;
                    // Checking the head's aggregate kind set first skips the whole walk when it
                    // lacks bit 8.
                    if ((((ModifierNode) nodeChain.head).aggregateChildKindSet & 8) != 0) {
                        // Walks the chain from the head through child links. Each node whose own
                        // kind set has bit 8 starts a depth-first visit of that node and its
                        // delegates.
                        for (ModifierNode node3 = (HeadNode) nodeChain.head; node3 != null; node3 = node3.child) {
                            if ((node3.kindSet & 8) != 0) {
                                ModifierNode node4 = node3;
                                NodeStack nodeStack = null;
                                // nodeStack holds delegates still to visit. It is created, with
                                // room for 16, only when a node has two or more matching
                                // delegates.
                                while (node4 != null) {
                                    if (node4 instanceof ObservableNode) {
                                        ObservableNode observableNode = (ObservableNode) node4;
                                        // An invalidating node puts a fresh ObserverState, marked
                                        // invalidated, into the holder. A node with pending state
                                        // marks whatever state the holder currently has, so later
                                        // nodes share that state until the next invalidation.
                                        if (observableNode.shouldInvalidate()) {
                                            ObserverState observerState = new ObserverState();
                                            holder.value = observerState;
                                            observerState.invalidated = true;
                                        }
                                        if (observableNode.hasPendingState()) {
                                            ((ObserverState) holder.value).pending = true;
                                        }
                                        observableNode.setObserver((ObserverState) holder.value);
                                    } else if ((node4.kindSet & 8) != 0 && (node4 instanceof DelegatingNodeHolder)) {
                                        ModifierNode node5 = ((DelegatingNodeHolder) node4).delegateChild;
                                        int i3 = 0;
                                        for (; node5 != null; node5 = node5.sibling) {
                                            if ((node5.kindSet & 8) != 0) {
                                                // The first matching delegate becomes the current
                                                // node. From the second match on, the current node,
                                                // if any, is pushed first, then each further match,
                                                // and the current node becomes null.
                                                if (++i3 == 1) {
                                                    node4 = node5;
                                                } else {
                                                    if (nodeStack == null) {
                                                        nodeStack = new NodeStack(new ModifierNode[16]);
                                                    }
                                                    if (node4 != null) {
                                                        nodeStack.push(node4);
                                                        node4 = null;
                                                    }
                                                    nodeStack.push(node5);
                                                }
                                            }
                                        }
                                        // A single matching delegate replaces the current node and is visited next.
                                        if (i3 == 1) {
                                            continue;
                                        }
                                    }
                                    // Reached for observable nodes, nodes without delegates, and
                                    // nodes with zero or several matching delegates. It takes the
                                    // next pending node from the stack.
                                    node4 = StackUtils.pop(nodeStack);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    // Builds a package fragment for the Java package from the provider's field a.
                    Object fragmentCompanion = LazyJavaPackageFragment.p;
                    LazyJavaPackageFragmentProvider lazyJavaPackageFragmentProvider = (LazyJavaPackageFragmentProvider) this.target;
                    return new LazyJavaPackageFragment(lazyJavaPackageFragmentProvider.a, (JavaPackage) this.argument);
                }
                case 20: {
                    LazyJavaPackageScope lazyJavaPackageScope = (LazyJavaPackageScope) this.argument;
                    // Asks the components' finder for the class names known in the package whose
                    // fully qualified name comes from the scope's field n.
                    return ((LazyJavaResolverContext) this.target).getComponents().getFinder().knownClassNamesInPackage(lazyJavaPackageScope.n.getFqName());
                }
                case 21:
                    // Invokes the wrapped type's c function to get the type, then refines it with
                    // the target refiner.
                    return ((KotlinTypeRefiner) this.target).refineType_2((KotlinTypeMarker) ((LazyWrappedType) this.argument).c.invoke());
                case 22: {
                    LookaheadPass lookaheadPass = (LookaheadPass) this.target;
                    PassState passState = lookaheadPass.passState;
                    // Resets the parent's child place counter before any child is placed in this
                    // pass.
                    passState.childPlaceOrder = 0;
                    NodeStack children = passState.owner.getChildStack();
                    Object[] content = children.content;
                    int size = children.size;
                    // Before placement, each child saves its place order and has it set to
                    // Integer.MAX_VALUE. A child measured in a layout block reverts to NotUsed.
                    for (int i4 = 0; i4 < size; i4++) {
                        LookaheadPass child = ((LayoutTreeNode) content[i4]).layoutDelegate.lookaheadPass;
                        child.previousPlaceOrder = child.placeOrder;
                        child.placeOrder = Integer.MAX_VALUE;
                        if (child.measuredByParent == UsageState.InLayoutBlock) {
                            child.measuredByParent = UsageState.NotUsed;
                        }
                    }
                    LayoutTreeNode owner = passState.owner;
                    NodeStack children2 = owner.getChildStack();
                    Object[] content2 = children2.content;
                    int size2 = children2.size;
                    for (int i4 = 0; i4 < size2; i4++) {
                        LookaheadPass child = ((LayoutTreeNode) content2[i4]).layoutDelegate.lookaheadPass;
                        child.alignmentLines.getClass();
                    }
                    LookaheadState lookaheadState = lookaheadPass.getInnerCoordinator().lookaheadState;
                    // When the inner coordinator has lookahead state, its placingForAlignment flag
                    // is copied to each child's outer lookahead state before placeChildren. The
                    // check below clears it to false afterwards, so children carry the flag only
                    // during placement.
                    if (lookaheadState != null) {
                        boolean placingForAlignment = lookaheadState.placingForAlignment;
                        Collection childList = owner.getChildren();
                        int count = childList.size();
                        for (int i4 = 0; i4 < count; i4++) {
                            LookaheadState childState = ((Coordinator) ((LayoutTreeNode) ((ChildList) childList).get(i4)).nodeChain.outerCoordinator).getLookaheadState();
                            if (childState != null) {
                                childState.placingForAlignment = placingForAlignment;
                            }
                        }
                    }
                    ((LookaheadMeasurer) this.argument).getMeasureResult().placeChildren();
                    if (lookaheadPass.getInnerCoordinator().lookaheadState != null) {
                        Collection childList = owner.getChildren();
                        int count = childList.size();
                        for (int i4 = 0; i4 < count; i4++) {
                            LookaheadState childState = ((Coordinator) ((LayoutTreeNode) ((ChildList) childList).get(i4)).nodeChain.outerCoordinator).getLookaheadState();
                            if (childState != null) {
                                childState.placingForAlignment = false;
                            }
                        }
                    }
                    NodeStack children3 = owner.getChildStack();
                    Object[] content3 = children3.content;
                    int size3 = children3.size;
                    // Compares each child's saved order with its order after placement. A child
                    // that still holds Integer.MAX_VALUE was not placed in this pass.
                    for (int i4 = 0; i4 < size3; i4++) {
                        LookaheadPass child = ((LayoutTreeNode) content3[i4]).layoutDelegate.lookaheadPass;
                        int previousPlaceOrder = child.previousPlaceOrder;
                        int placeOrder = child.placeOrder;
                        // Children that were placed before but not during this pass become unplaced.
                        if (previousPlaceOrder != placeOrder && placeOrder == Integer.MAX_VALUE) {
                            child.markUnplaced(true);
                        }
                    }
                    NodeStack children4 = owner.getChildStack();
                    Object[] content4 = children4.content;
                    int size4 = children4.size;
                    // Ends the pass by clearing usedInPlacement on every child's alignment lines.
                    for (int i4 = 0; i4 < size4; i4++) {
                        LookaheadPass child = ((LayoutTreeNode) content4[i4]).layoutDelegate.lookaheadPass;
                        AlignmentLinesState alignmentLines = child.alignmentLines;
                        alignmentLines.usedInPlacement = false;
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    Iterable iterable = (Iterable) ((EngineEnvironment) this.target).connections;
                    NettyEngine engine = (NettyEngine) this.argument;
                    // Produces one ServerBootstrap per connector in the environment. Each is
                    // cloned from the engine's prototype, so per-connector settings do not change
                    // the prototype.
                    int collectionSizeOrDefault = CollectionsHelper.collectionSizeOrDefault(10, iterable);
                    ArrayList arrayList3 = new ArrayList(collectionSizeOrDefault);
                    for (ConnectorConfig connector : (Iterable<ConnectorConfig>) iterable) {
                        EngineConfiguration configuration = engine.configuration;
                        ServerBootstrap bootstrap = ((ServerBootstrap) engine.bootstrapPrototype.getValue()).clone();
                        // Event loop groups are applied only when both group and childGroup are
                        // unset. A clone with either one already set is left as it is.
                        if (bootstrap.config().group() == null && bootstrap.config().childGroup() == null) {
                            bootstrap.group((EventLoopGroup) engine.bossGroup.getValue(), (EventLoopGroup) engine.workerGroup.getValue());
                        }
                        // The channel type falls back to one chosen from the detected transport
                        // only when the clone has no channel factory.
                        if (bootstrap.config().channelFactory() == null) {
                            bootstrap.channel(ClassMappings.channelFor(TransportDetector.detect()));
                        }
                        CallHooks callHooks = engine.callHooks;
                        EngineEnvironment environment = engine.environment;
                        EventLoopGroup callGroup = (EventLoopGroup) engine.callGroup.getValue();
                        CallContext callContext = (CallContext) engine.callContext.getValue();
                        PipelineHandler pipeline = engine.pipeline;
                        int queueLimit = configuration.queueLimit;
                        int runningLimit = configuration.runningLimit;
                        int requestReadTimeout = configuration.requestReadTimeout;
                        int responseWriteTimeout = configuration.responseWriteTimeout;
                        CodecFactory codecFactory = configuration.codecFactory;
                        PipelineConfigurer pipelineConfigurer = configuration.pipelineConfigurer;
                        // Each child handler receives this connector together with engine-wide
                        // hooks, groups and pipeline, plus queue limits, timeouts and codec
                        // settings read from the same configuration.
                        bootstrap.childHandler(new ChildInitializer(callHooks, environment, callGroup, callContext, pipeline, connector, queueLimit, runningLimit, requestReadTimeout, responseWriteTimeout, codecFactory, pipelineConfigurer));
                        arrayList3.add(bootstrap);
                    }
                    return arrayList3;
                }
                case 24: {
                    StateMachineHost stateMachineHost = (StateMachineHost) this.target;
                    StateHandle stateHandle = (StateHandle) this.argument;
                    Countdown countdown = stateHandle.lock;
                    // countdown.release(null) runs on every path. It runs after runState succeeds,
                    // after handleFailure handles a failure, or before the error is rethrown when
                    // handleFailure itself throws. A failure that handleFailure handles is not
                    // rethrown.
                    try {
                        StateMachineHost.runState(stateMachineHost, stateHandle);
                    } catch (Throwable th) {
                        try {
                            StateMachineHost.handleFailure(stateHandle, th);
                        } catch (Throwable th2) {
                            countdown.release(null);
                            throw th2;
                        }
                    }
                    countdown.release(null);
                    return Unit.INSTANCE;
                }
                case 25: {
                    Iterable<UnwrappedType> supertypes = (Iterable) ((NewCapturedTypeConstructor) this.target).getSupertypes();
                    KotlinTypeRefiner kotlinTypeRefiner2 = (KotlinTypeRefiner) this.argument;
                    ArrayList arrayList4 = new ArrayList(CollectionsHelper.collectionSizeOrDefault(10, supertypes));
                    // Refines each supertype of the captured type constructor with the given
                    // refiner and collects the results in their original order.
                    for (UnwrappedType unwrappedType : supertypes) {
                        arrayList4.add(unwrappedType.refine_2(kotlinTypeRefiner2));
                    }
                    return arrayList4;
                }
                case 26: {
                    Context context = (Context) this.target;
                    String str3 = ((DataStoreDelegate) this.argument).name;
                    // Throws NullPointerException for a null store name. The name is joined with
                    // '.preferences_pb' and then with 'datastore/' through Checks.concat, and the
                    // resulting path lies under the application context's files directory.
                    str3.getClass();
                    String fileName = Checks.concat(".preferences_pb", str3);
                    File filesDir = context.getApplicationContext().getFilesDir();
                    return new File(filesDir, Checks.concat(fileName, "datastore/"));
                }
                case 27: {
                    ValueEncoder encoder = ParameterValues.ENCODER;
                    RequestSource requestSource = (RequestSource) this.target;
                    ParameterMap parameterValues = (ParameterValues) this.argument;
                    // Collects the request's own parameters first and the given values second into
                    // one grouped store, through ParameterCollector modes 0 and 1. The resulting
                    // map is wrapped, and requireNonNull throws if the store produced no map.
                    GroupedStore groupedStore = new GroupedStore(29);
                    ParameterMap parameters = requestSource.request.getParameters();
                    parameters.getClass();
                    parameters.forEachEntry(new ParameterCollector(groupedStore, 0));
                    parameterValues.getClass();
                    parameterValues.forEachEntry(new ParameterCollector(groupedStore, 1));
                    Map values = (Map) groupedStore.values;
                    return new RequestParameters(Objects.requireNonNull(values));
                }
                case 28: {
                    ScopesHolderForClass scopesHolderForClass = (ScopesHolderForClass) this.target;
                    // Applies the holder's function b to the refiner and returns the resulting
                    // member scope.
                    return (MemberScope) scopesHolderForClass.b.invoke((KotlinTypeRefiner) this.argument);
                }
                // Every id outside 0 to 28 lands here and removes the listener from the container
                // view.
                default:
                    ((ContainerView) this.target).removeOnAttachStateChangeListener((AttachListener) this.argument);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Opening a file in id 5 can throw a checked exception that invoke cannot declare.
            // Every Throwable is therefore passed on as the same object, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown. The RuntimeException
        // return type is never produced and only lets callers write 'throw sneakyThrow(...)'.
        throw (T) thrown;
    }
}
