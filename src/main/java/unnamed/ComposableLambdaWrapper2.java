/*
 * Adapts a fixed set of composable calls to one two-argument function. Each constructor stores up
 * to three arguments in slot0, slot1 and slot2, along with a flags value and an arity code that
 * picks the target. When invoke runs, it receives the composer and a change value, casts the slots
 * back to the types the chosen target expects, derives change bits through
 * ComposeFlags.updateChanged and forwards the call. Slot types are checked only inside invoke, so
 * a slot holding the wrong type for its arity fails there with ClassCastException, not at
 * construction. Every path returns the shared UnitResult instance.
 */
package unnamed;

public final class ComposableLambdaWrapper2 implements SuspendFunction2 {
    /**
     * Selector for the switch in invoke, not a parameter count. The dedicated constructors fix it
     * to 5, 9, 6, 4 or 1. The general constructor accepts any value, and any value without its own
     * case falls to the default branch.
     */
    public final int arity;
    /**
     * slot1 and slot2 carry the first two arguments of the target call, and slot0 usually carries
     * the third, in most cases a content lambda. Case 5 instead calls slot0 itself, with slot1 and
     * slot2 as its arguments.
     */
    public final Object slot1;
    public final Object slot2;
    public final Object slot0;
    /**
     * Change bits handed to the target call; most branches OR in bit 0 before passing them through
     * ComposeFlags.updateChanged.
     */
    public final int flags;

    /**
     * Arity 5: invoke calls content.render(action, modifier, ...), so content is the function and
     * the other two values are its arguments.
     */
    public ComposableLambdaWrapper2(ComposableLambda3 content, Object action, Object modifier, int flags){
        this.arity = 5;
        this.slot0 = content;
        this.slot1 = action;
        this.slot2 = modifier;
        this.flags = flags;
    }

    /**
     * Arity 9: extra is not stored; invoke forwards condition, attribute, flags and content to
     * AnimatedContentHost.animatedContent.
     */
    public ComposableLambdaWrapper2(AnimatedState condition, Object attribute, int flags, Object content, int extra) {
        this.arity = 9;

        this.slot1 = condition;
        this.slot2 = attribute;
        this.flags = flags;
        this.slot0 = content;
    }

    /**
     * Arity 6 for ShadowPanelWithDefaults; extra is dropped, and flags travels as the last
     * argument of that call.
     */
    public ComposableLambdaWrapper2(Modifier2 type, ElevationLevel attribute, OneArgFunction content, int extra, int flags)
    {
        this.arity = 6;
        this.slot1 = type;
        this.slot2 = attribute;
        this.slot0 = content;
        this.flags = flags;
    }

    /**
     * General form where the caller chooses the arity. Mind the order: first goes to slot1, second
     * to slot2 and third to slot0, which matches how invoke reads them.
     */
    public ComposableLambdaWrapper2(int flags, int arity, Object first, Object second, Object third) {
        this.arity = arity;
        this.slot1 = first;
        this.slot2 = second;
        this.slot0 = third;
        this.flags = flags;
    }

    /**
     * Arity 4: of1 becomes the Integer argument of InfoBoxWithContent, and a null of1 is stored as
     * is.
     */
    public ComposableLambdaWrapper2(String content, ComposableLambda3 action, Integer of1, int flags){
        this.arity = 4;
        this.slot1 = content;
        this.slot0 = action;
        this.slot2 = of1;
        this.flags = flags;
    }

    /**
     * Arity 1: invoke passes type, attribute and content to OverlayComposables.ShowOverlay.
     */
    public ComposableLambdaWrapper2(Modifier2 type, androidx.compose.runtime.e attribute, ComposableLambda3 content, int flags)
    {
        this.arity = 1;
        ComposableLambda3 type1 = DefaultComposables.CONTENT;
        this.slot1 = type;
        this.slot2 = attribute;
        this.slot0 = content;
        this.flags = flags;

    }

    /**
     * first must be a ComposerHandle. Each branch casts second to Integer and calls intValue, so a
     * non-Integer throws ClassCastException and null throws NullPointerException.
     */
    @Override
    public Object invoke(Object first, Object second){
        int firstInt = this.arity;
        UnitResult unit = UnitResult.INSTANCE;

        int flags = this.flags;
        Object initialState = this.slot0;

        Object position = this.slot2;

        Object startKey = this.slot1;

        switch (firstInt) {
            case 0:
                LayoutHost content = (LayoutHost) startKey;
                Combiner layout = (Combiner) position;
                ComposableLambda3 modifier = (ComposableLambda3) initialState;

                ComposerHandle composer = (ComposerHandle) first;

                ((Integer) second).intValue();

                // ORing 1 sets bit 0 of the stored flags before updateChanged, so stored flags 6
                // become 7. Cases 0, 1, 2, 3, 4, 7, 8, 10, 11, 12 and default all use this same
                // pattern.
                int updatedFlags = ComposeFlags.updateChanged(flags | 1);

                MultiMapUtils.Layout(content, layout, modifier, composer, updatedFlags);
                break;
            case 2:

                LazyScope items = (LazyScope) startKey;
                ThreeArgFunction itemContent = (ThreeArgFunction) position;

                OneArgFunction index = (OneArgFunction) initialState;
                ComposerHandle composer2 = (ComposerHandle) first;

                ((Integer) second).intValue();

                int updatedFlags2 = ComposeFlags.updateChanged(flags | 1);

                CtaScreenKt.CtaPager(items, itemContent, index, composer2, updatedFlags2);
                break;
            case 1:
                Modifier2 elevation = (Modifier2) startKey;
                androidx.compose.runtime.e clipBounds = (androidx.compose.runtime.e) position;

                ComposableLambda3 actionField = DefaultComposables.CONTENT;

                ComposableLambda3 contentWithScroll = (ComposableLambda3) initialState;


                ComposerHandle composer1 = (ComposerHandle) first;


                ((Integer) second).intValue();


                int composedFlags = ComposeFlags.updateChanged(this.flags | 1);



                OverlayComposables.ShowOverlay(elevation, clipBounds, contentWithScroll, composer1, composedFlags);

                break;
            case 3:
                String title = (String) startKey;
                String desc = (String) position;

                Integer icon = (Integer) initialState;

                ComposerHandle composer3 = (ComposerHandle) first;

                ((Integer) second).intValue();


                int combinedFlags = ComposeFlags.updateChanged(flags | 1);

                InfoBoxKt.InfoBox(title, desc, icon, composer3, combinedFlags);
                break;
            case 4:

                String text = (String) startKey;
                ComposableLambda3 contentDescription = (ComposableLambda3) initialState;
                Integer limitMaxLines = (Integer) position;

                ComposerHandle composer6 = (ComposerHandle) first;


                ((Integer) second).intValue();

                int flagsUpdated = ComposeFlags.updateChanged(this.flags | 1);

                InfoBoxKt.InfoBoxWithContent(text, contentDescription, limitMaxLines, composer6, flagsUpdated);
                break;
            case 5:


                ComposableLambda3 addressField = (ComposableLambda3) initialState;

                ComposerHandle composer5 = (ComposerHandle) first;


                ((Integer) second).intValue();

                // Here updateChanged receives the raw flags and bit 0 is set on its result
                // instead, so stored flags 6 give updateChanged(6) | 1.
                addressField.render(startKey, position, composer5, ComposeFlags.updateChanged(flags) | 1);
                break;
            case 6:
                Modifier2 elevation2 = (Modifier2) startKey;
                ElevationLevel elevationLevel = (ElevationLevel) position;
                OneArgFunction contentWithScroll2 = (OneArgFunction) initialState;


                ComposerHandle composer7 = (ComposerHandle) first;


                ((Integer) second).intValue();

                // Case 6 passes updateChanged(1) as the change argument and the stored flags as a
                // separate final argument.
                int factor2 = 1;

                int updated2 = ComposeFlags.updateChanged(factor2);

                ShadowPanelKt.ShadowPanelWithDefaults(elevation2, elevationLevel, contentWithScroll2, composer7, updated2, this.flags);
                break;
            case 7:
                ElevationLevel elevationLevel3 = (ElevationLevel) startKey;
                Modifier2 elevation3 = (Modifier2) position;
                ComposableLambda3 contentWithScroll3 = (ComposableLambda3) initialState;

                ComposerHandle composer8 = (ComposerHandle) first;

                ((Integer) second).intValue();
                int combined3 = ComposeFlags.updateChanged(flags | 1);

                ShadowPanelKt.ShadowPanel(elevationLevel3, elevation3, contentWithScroll3, composer8, combined3);
                break;
            case 9:
                AnimatedState condition2 = (AnimatedState) startKey;
                ComposerHandle composer9 = (ComposerHandle) first;

                ((Integer) second).intValue();
                Object statusField = this.slot2;

                // As in case 6, the change argument comes from updateChanged(1), while the stored
                // flags are passed as an ordinary earlier argument.
                int count1 = ComposeFlags.updateChanged(1);

                AnimatedContentHost.animatedContent(condition2, statusField, this.flags, this.slot0, composer9, count1);
                break;
            case 8:
                PanelScope layout2 = (PanelScope) startKey;
                PanelState action8 = (PanelState) position;
                Action actionField2 = (Action) initialState;


                ComposerHandle composerPanel = (ComposerHandle) first;

                ((Integer) second).intValue();
                int combined8 = ComposeFlags.updateChanged(flags | 1);

                PanelComposables.ActionPanel(layout2, action8, actionField2, composerPanel, combined8);
                break;

            case 10:
                SlotContent limit = (SlotContent) startKey;
                Object modifierObj = position;
                ComposableLambda3 actionField10 = (ComposableLambda3) initialState;

                ComposerHandle composer10 = (ComposerHandle) first;

                ((Integer) second).intValue();
                int combinedFactor10 = ComposeFlags.updateChanged(flags | 1);
                limit.Content(modifierObj, actionField10, composer10, combinedFactor10);
                break;
            case 11:

                Action leftIcon = (Action) startKey;
                Action rightIcon = (Action) position;
                StateSource textConfig = (StateSource) initialState;


                ComposerHandle composer11 = (ComposerHandle) first;
                ((Integer) second).intValue();

                int combinedFactor11 = ComposeFlags.updateChanged(flags | 1);

                TopBarKt.TopBar(leftIcon, rightIcon, textConfig, composer11, combinedFactor11);
                break;
            case 12:


                SlotHost contentComposable = (SlotHost) startKey;
                Object modifierRef = position;
                ComposableLambda3 actionField12 = (ComposableLambda3) initialState;

                ComposerHandle composer12 = (ComposerHandle) first;

                ((Integer) second).intValue();

                int combinedFactor12 = ComposeFlags.updateChanged(flags | 1);


                contentComposable.Content(modifierRef, actionField12, composer12, combinedFactor12);
                break;
            // Reached by any arity without its own case, for example 13 from the general
            // constructor; slot2 must then hold an Object array.
            default:

                KeyedContentHost arranger = (KeyedContentHost) startKey;
                Object[] resourceIds = (Object[]) position;
                OneArgFunction content14 = (OneArgFunction) initialState;

                ComposerHandle composer14 = (ComposerHandle) first;

                ((Integer) second).intValue();

                int flags14 = ComposeFlags.updateChanged(flags | 1);

                arranger.Content(resourceIds, content14, composer14, flags14);
                break;


        }


        return unit;
    }

}
