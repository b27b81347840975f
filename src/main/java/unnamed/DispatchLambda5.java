/*
 * One class stands in for four composable callbacks, chosen by kind. Each instance stores up to
 * four captured objects and a flags int, and invoke(composer, changed) forwards them to the
 * matching composable and returns Unit. The typed constructors fix kind at 3 and 1, while the
 * generic constructor takes kind as its last argument. Slot types differ per kind, so a
 * constructor and its switch branch must agree on which slot holds what.
 */
package unnamed;

public final class DispatchLambda5 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * Kind 3 is served by the default branch, which reads the lambda from first and the modifier,
     * padding and function from second to fourth.
     */
    public DispatchLambda5(Modifier2 modifier2, PaddingSpec paddingSpec, UnaryFunction unaryFunction, ComposableLambda3 composableLambda3, int i) {
        this.kind = 3;
        this.second = modifier2;
        this.third = paddingSpec;
        this.fourth = unaryFunction;
        this.first = composableLambda3;
        this.flags = i;
    }

    public DispatchLambda5(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flags = i;
    }

    /**
     * The last int parameter is ignored and kind is always 1.
     */
    public DispatchLambda5(Modifier2 modifier2, int i, UnaryFunction unaryFunction, MainMenuViewModel mainMenuViewModel, TimedSessionViewModel timedSessionViewModel, int unusedKind) {
        this.kind = 1;
        this.first = modifier2;
        this.flags = i;
        this.second = unaryFunction;
        this.third = mainMenuViewModel;
        this.fourth = timedSessionViewModel;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0:
                ComposableLambda3 content = (ComposableLambda3) this.first;
                LambdaScope scope = (LambdaScope) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 ORs 1 into the result after interleaveBits. Kinds 2 and 3 OR 1 into flags
                // before it. Kind 1 passes interleaveBits(1) and hands flags over as an ordinary
                // argument.
                int changed = MiscUtils.interleaveBits(this.flags) | 1;
                content.b(scope, this.third, this.fourth, composer, changed);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeMenuBadges.FooterSection((Modifier2) this.first, this.flags, (UnaryFunction) this.second, (MainMenuViewModel) this.third, (TimedSessionViewModel) this.fourth, composer2, MiscUtils.interleaveBits(1));
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                PermissionScreenKt.PermissionRationale((RationaleModel) this.first, (Action) this.second, (Action) this.third, (Action) this.fourth, composer3, MiscUtils.interleaveBits(this.flags | 1));
                return unit;
            default:
                Modifier2 modifier = (Modifier2) this.second;
                PaddingSpec paddingSpec = (PaddingSpec) this.third;
                UnaryFunction unaryFunction = (UnaryFunction) this.fourth;
                ComposableLambda3 composableLambda3 = (ComposableLambda3) this.first;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                MagnifierLayout.b(modifier, paddingSpec, unaryFunction, composableLambda3, composer4, MiscUtils.interleaveBits(this.flags | 1));
                return unit;
        }
    }
}
