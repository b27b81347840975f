package unnamed;

/**
 * Holds one of three composable bodies, picked by kind, which the constructor's parameter order
 * sets. Kind 0 provides the resolved target state around a PageContentLambda. Kind 1 shows a pager
 * host whose content is a new kind 0 instance, so the two run nested. Kind 2 emits a layout node
 * with a top-start box measure policy and runs content inside it. Each branch runs only when the
 * composer's shouldExecute allows it and otherwise skips to the group end.
 */
public final class ComposableContent implements SuspendFunction2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final ComposableLambda3 content;

    public ComposableContent(PendingMarkerPair first, TargetPair second, ComposableLambda3 content) {
        // The kind 0 and kind 1 constructors take the same types in a different order, so the
        // argument order alone decides which branch invoke takes.
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.content = content;
    }

    public ComposableContent(TargetPair second, ComposableLambda3 content, PendingMarkerPair first) {
        this.kind = 0;
        this.second = second;
        this.content = content;
        this.first = first;
    }

    public ComposableContent(Modifier2 second, StateValue first, ComposableLambda3 content) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposableLambda3 content = this.content;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                // shouldExecute gets bit 0 of flags and whether the low two bits equal 2. For
                // example, flags 2 gives 0 and false, and flags 3 gives 1 and true.
                int flags = ((Number) o1).intValue();
                if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    Lambdas.provide(TargetStates.INSTANCE.resolve((TargetPair) second), ComposableLambda2.create(610483127, new PageContentLambda(content, 6, (PendingMarkerPair) first), composer), composer, 56);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) o;
                int flags = ((Number) o1).intValue();
                if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    PendingMarkerPair pageState = (PendingMarkerPair) first;
                    // The pager's content is a kind 0 ComposableContent built from the same pair,
                    // content and page state, so this branch renders kind 0 inside the pager.
                    PagerHost.show(pageState, ComposableLambda2.create(-284825865, new ComposableContent((TargetPair) second, content, pageState), composer), composer, 48);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) o;
                int flags = ((Number) o1).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Modifier2 modifier = (Modifier2) second;
                    StateValue state = (StateValue) first;
                    Object cached = composer.rememberedValue();
                    // DEFAULT_CONFIG marks an empty remembered slot. The StateWriter is created
                    // once and stored, so later recompositions pass the same function instance to
                    // the layout modifier.
                    if (cached == ImageConstants.DEFAULT_CONFIG) {
                        cached = new StateWriter(state, 2);
                        composer.updateRememberedValue(cached);
                    }
                    Modifier2 withLayout = androidx.compose.ui.layout.a.d(modifier, (Function1) cached);
                    MeasurePolicy policy = BoxPolicies.measurePolicy(CipherProvider.topStart, true);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap density = composer.currentLocals();
                    Modifier2 combined = ModifierUtils.materialize(composer, withLayout);
                    UiNodeSpec.COMPANION.getClass();
                    NodeFactory initializer = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    // While inserting, a new node is built with the node constructor. Otherwise
                    // the existing node is reused, and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(initializer);
                    } else {
                        composer.useNode();
                    }
                    CtaScreenKt.setComposerValue(composer, UiNodeSetters.SET_MEASURE_POLICY, policy);
                    CtaScreenKt.setComposerValue(composer, UiNodeSetters.SET_LOCALS, density);
                    KeyHashSetter block = UiNodeSetters.SET_KEY_HASH;
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, which avoids rewriting an unchanged value.
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                        ExceptionUtilsKt.applyKeyHash(hashCode, composer, hashCode, block);
                    }
                    CtaScreenKt.setComposerValue(composer, UiNodeSetters.SET_MODIFIER, combined);
                    // content runs before endNode, so any nodes it emits become children of this
                    // one.
                    content.invoke(composer, 0);
                    composer.endNode(true);
                } else {
                    ((Composer) o).skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
