/*
 * Captures every argument of one LazyLayouts.render call so that render can be repeated later with
 * a new Composer. invoke takes the Composer and an Integer and unboxes the Integer. It builds the
 * render flags from the captured $changed value with bit 0 set, passed through
 * MiscUtils.interleaveBits.
 */
package unnamed;

public final class BoundCallFactory implements Function2 {
    public final LazyScope $scope;
    public final Modifier2 $modifier;
    public final ItemSource $source;
    public final UtilityHelper $helper;
    public final int $index;
    public final AlignmentSpec $options;
    public final AnimationTarget $state;
    public final boolean $enabled;
    public final StateResolver $resolver;
    public final CipherProvider $cipher;
    public final KeyHandle $key;
    public final ComposableLambda3 $content;
    public final int $changed;

    public BoundCallFactory(
        LazyScope scope,
        Modifier2 modifier,
        ItemSource source,
        UtilityHelper helper,
        int index,
        AlignmentSpec options,
        AnimationTarget state,
        boolean enabled,
        StateResolver resolver,
        CipherProvider cipher,
        KeyHandle key,
        ComposableLambda3 content,
        int changed) {
        this.$scope = scope;
        this.$modifier = modifier;
        this.$source = source;
        this.$helper = helper;
        this.$index = index;
        this.$options = options;
        this.$state = state;
        this.$enabled = enabled;
        this.$resolver = resolver;
        this.$cipher = cipher;
        this.$key = key;
        this.$content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. A null second argument throws NullPointerException when unboxed.
        Composer arg2 = (Composer) composer;
        ((Integer) changedArg).intValue();
        // Example: a captured $changed of 6 becomes 7 before interleaving, so bit 0 is always set
        // in the value passed on.
        final int flags = MiscUtils.interleaveBits(this.$changed | 1);
        LazyLayouts.render(
            this.$scope,
            this.$modifier,
            this.$source,
            this.$helper,
            this.$index,
            this.$options,
            this.$state,
            this.$enabled,
            this.$resolver,
            this.$cipher,
            this.$key,
            this.$content,
            arg2,
            flags);
        return Unit.INSTANCE;
    }
}
