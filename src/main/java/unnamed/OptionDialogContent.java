/*
 * Captures every argument of one of two EnrollmentComposables renderers so the call can be
 * repeated as a Function2 of composer and Integer. Variant 0 calls renderDefault and any other
 * variant calls renderAlternate, each time with the same modifier, two texts, option state and two
 * actions.
 */
package unnamed;

public final class OptionDialogContent implements Function2 {
    public final int variant;
    public final Modifier2 modifier;
    public final String firstText;
    public final String secondText;
    public final OptionState option;
    public final Action firstAction;
    public final Action secondAction;
    /**
     * Flags captured at creation; invoke ORs in 1 before passing them through
     * MiscUtils.interleaveBits.
     */
    public final int changedFlags;

    public OptionDialogContent(Modifier2 modifier, String firstText, String secondText, OptionState option, Action firstAction, Action secondAction, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.firstText = firstText;
        this.secondText = secondText;
        this.option = option;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int flags = this.changedFlags;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentComposables.renderDefault(this.modifier, this.firstText, this.secondText, this.option, this.firstAction, this.secondAction, composer, MiscUtils.interleaveBits(flags | 1));
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EnrollmentComposables.renderAlternate(this.modifier, this.firstText, this.secondText, this.option, this.firstAction, this.secondAction, composer, MiscUtils.interleaveBits(flags | 1));
                return unit;
            }
        }
    }
}
