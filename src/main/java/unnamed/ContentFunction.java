/*
 * Composable body called with a composer and an int of change flags. It renders text through
 * TextComposables.text, using a semantics modifier layered on modifier, and remembers the
 * semantics action across recompositions. Variant 0 builds that action with argument 9 and every
 * other variant with argument 8; apart from that, the two branches are identical.
 */
package unnamed;

// Composable content: shows the text with a semantics modifier; the variant selects the semantics action.
public final class ContentFunction implements TwoArgFunction {
    public final int variant;
    public final UiModifier modifier;
    public final String description;
    public final String text;

    public ContentFunction(UiModifier modifier, String description, String text, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.description = description;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = ComposerSlots.EMPTY;
        String description = this.description;
        UiModifier modifier = this.modifier;
        switch (variant) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // Passes the lowest flag bit and whether the low two bits differ from 2. When
                // shouldRun declines, skipRemaining is called instead of rendering.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.hasChanged(description);
                    Object remembered = composer.getRemembered();
                    // The action is rebuilt only when description changed or the slot still holds
                    // the EMPTY marker, as on first composition. Recompositions with the same
                    // description reuse the remembered instance.
                    if (changed || remembered == empty) {
                        remembered = new SemanticsAction(description, 9);
                        composer.setRemembered(remembered);
                    }
                    TextComposables.text(SemanticsModifiers.semantics(modifier, false, (OneArgFunction) remembered), text, 0L, 0, null, composer, 0, 28);
                } else {
                    composer.skipRemaining();
                }
                return unit;
            }
            // Any variant other than 0 lands here.
            default: {
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean changed2 = composer2.hasChanged(description);
                    Object remembered2 = composer2.getRemembered();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new SemanticsAction(description, 8);
                        composer2.setRemembered(remembered2);
                    }
                    TextComposables.text(SemanticsModifiers.semantics(modifier, false, (OneArgFunction) remembered2), text, 0L, 0, null, composer2, 0, 28);
                } else {
                    composer2.skipRemaining();
                }
                return unit;
            }
        }
    }
}
