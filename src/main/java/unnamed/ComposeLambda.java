/*
 * Captures every argument of one HeaderComponents.headerButton call so the call can be replayed
 * with a composer supplied later. invoke casts its first argument to the composer, null-checks the
 * second as an Integer without using its value, then calls headerButton again with the captured
 * modifier, strings, content lambdas, enabled flag, click actions, shape and flags. It always
 * returns the unit value.
 */
package unnamed;

public final class ComposeLambda implements BinaryFunction {
    public final Modifier2 $buttonRow;
    public final String $contentDescription;
    public final ComposableLambda3 $contentView;
    public final int $flags;
    public final boolean $isEnabled;
    public final BinaryFunction $onClickAction;
    public final BinaryFunction $onLongClickAction;
    public final ComposableLambda3 $shape;
    public final String $testTag;
    public final int $$changed;

    public ComposeLambda(Modifier2 modifier, String str, String str2, ComposableLambda3 composableLambda3, boolean z, BinaryFunction function2, BinaryFunction function22, ComposableLambda3 composableLambda32, int i, int i2) {
        this.$buttonRow = modifier;
        this.$contentDescription = str;
        this.$testTag = str2;
        this.$contentView = composableLambda3;
        this.$isEnabled = z;
        this.$onClickAction = function2;
        this.$onLongClickAction = function22;
        this.$shape = composableLambda32;
        this.$flags = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The captured flags are ORed with 1 and transformed by MiscUtils.interleaveBits before
        // being passed to headerButton; $$changed is passed through unchanged.
        int wrapProgressIfNeeded = MiscUtils.interleaveBits(this.$flags | 1);
        HeaderComponents.headerButton(this.$buttonRow, this.$contentDescription, this.$testTag, this.$contentView, this.$isEnabled, this.$onClickAction, this.$onLongClickAction, this.$shape, composer, wrapProgressIfNeeded, this.$$changed);
        return UnitValue.INSTANCE;
    }
}
