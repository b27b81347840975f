/*
 * Builds composable menu pieces: a row with icon, label and optional count badge, a list section
 * drawn on a surface, a footer that feeds that section from a flow and a view model, and a
 * clickable text link. Each function opens a restart group, packs per-parameter change codes into
 * an int and skips its body when that int shows nothing changed. On exit it gives the restart
 * scope a block holding the original arguments. FooterSection calls ItemListSection, and
 * MenuItemRow calls CountBadge only for positive counts, passing on the relevant change codes
 * shifted into the callee's slots.
 */
package unnamed;

import com.welsarix.duomobile.R;

import java.util.List;

public abstract class ComposeMenuBadges {

    public static final ComposableLambda3 fastFadeSpec;
    public static final ComposableLambda3 slowFadeSpec;
    public static final ComposableLambda3 fastSlideSpec;
    public static final ComposableLambda3 slowSlideSpec;

    static {
        // Each spec wraps a content lambda with its own case number, 10 to 13, a false flag and a
        // fixed integer key; all four are created once when the class loads.
        ScreenContentLambda2 fastFadeContent = new ScreenContentLambda2(10);
        fastFadeSpec = new ComposableLambda3(fastFadeContent, false, -1353264028);

        ScreenContentLambda2 slowFadeContent = new ScreenContentLambda2(11);
        slowFadeSpec = new ComposableLambda3(slowFadeContent, false, 1994636060);

        ScreenContentLambda2 fastSlideContent = new ScreenContentLambda2(12);
        fastSlideSpec = new ComposableLambda3(fastSlideContent, false, 725965981);

        ScreenContentLambda2 slowSlideContent = new ScreenContentLambda2(13);
        slowSlideSpec = new ComposableLambda3(slowSlideContent, false, -542704098);
    }

    /**
     * Draws count as text inside a padded, clipped box in the palette's badge colours; i carries
     * the caller's change codes, bits 1–2 for the implicit modifier slot and bits 4–5 for count.
     */
    public static final void CountBadge(int count, Composer composer, int i) {
        composer.startRestartGroup(-1848468945);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        int changed;
        // When the caller left the modifier slot empty, it records 4 if the modifier changed or 2
        // if not, keeping the caller's other bits by OR-ing i.
        if ((i & 6) == 0) {
            changed = (composer.changed(modifierCompanion) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // Count slot: 32 when composer.changed(count) reports a change, 16 otherwise; the check is
        // skipped when the caller already filled bits 4–5.
        if ((i & 0x30) == 0) {
            changed |= composer.changed(count) ? 32 : 16;
        }
        // (changed & 0x13) equals 18 only for modifier code 2, count code 16 and bit 0 clear,
        // meaning both slots are unchanged and no run is forced; every other combination runs the
        // body.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // Modifiers chain in order: spacing_2 padding, clip to the default shape, the badge
            // background, then spacing_1 padding.
            Modifier2 clipped = ClipModifiers.clip(androidx.compose.foundation.layout.b.m(modifierCompanion, DimensionResources.dimen(R.dimen.spacing_2, composer), DimensionResources.dimen(R.dimen.spacing_2, composer), 0.0f, 12), ClipShapes.DEFAULT);
            CompositionLocalKey colorKey = ColorTokens.LOCAL_COLORS;
            Modifier2 modifierA = androidx.compose.foundation.a.a(clipped, ((ColorPalette) composer.consume(colorKey)).badgeBackground, ShapeTokens.DEFAULT);
            Modifier2 combined = androidx.compose.foundation.layout.a.m(modifierA, DimensionResources.dimen(R.dimen.spacing_1, composer), 0.0f, 2);

            MeasurePolicy boxMeasure = BoxLayout.measurePolicy(Alignments.BOX_ALIGNMENT, false);

            // The layout node is emitted inline: a new node while inserting, otherwise the
            // existing one is reused, then its measure policy, locals, key hash and modifier are
            // set.
            int hashCode = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = Objects2.materialize(composer, combined);
            ComposeNodes.COMPANION.getClass();
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.setComposerValue(composer, NodeFactories.SET_MEASURE_POLICY, boxMeasure);
            ComposeNodeSetter.setComposerValue(composer, NodeFactories.SET_LOCALS, localMap);
            Updater setCompositeKeyHash = NodeFactories.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written only when inserting or when the remembered value
            // no longer matches the current hash.
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), hashCode)) {
                ExceptionUtilsKt.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            ComposeNodeSetter.setComposerValue(composer, NodeFactories.SET_MODIFIER, materialized);

            String strValueOf = String.valueOf(count);
            long textColor = ((ColorPalette) composer.consume(colorKey)).badgeContent;
            SimpleTexts.plainText(null, strValueOf, textColor, 0, null, false, composer, 196608, 25);
            // Closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope may be null; when present, its block captures count and the caller's i rather
        // than the locally computed changed value.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IntArgsLambda(count, i, 1);
        }
    }

    /**
     * Lays out an outer row with an icon, then an inner row holding the label and, when i > 0, a
     * CountBadge for i. Change-code slots: modifier bits 1–2, composeNode 4–5, name 7–8, i 10–11.
     */
    public static final void MenuItemRow(ComposeNode composeNode, String name, int i, Composer composer, int i2) {
        composer.startRestartGroup(-1046708628);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Unlike CountBadge, every slot is checked unconditionally and OR-ed onto i2.
        int changed = i2 | (composer.changed(modifierCompanion) ? 4 : 2) | (composer.changedInstance(composeNode) ? 32 : 16) | (composer.changed(name) ? 256 : 128) | (composer.changed(i) ? 2048 : 1024);

        // 1170 is 2|16|128|1024, all four slots unchanged; only that value with bit 0 clear skips
        // the body.
        if (composer.shouldExecute(changed & 1, (changed & 0x493) != 1170)) {
            String string;
            // Positive counts get a plural content description using i as both quantity and format
            // argument, while zero or negative counts get none; each branch opens its own replace
            // group with a different key.
            if (i > 0) {
                composer.startReplaceGroup(-1033999952);
                string = PluralResources.quantityString(R.plurals.menu_overrides_badge_content_description, i, new Object[]{i}, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1033864792);
                composer.end(false);
                string = null;
            }

            // Start padding
            Modifier2 modifierO = androidx.compose.foundation.layout.a.o(modifierCompanion, DimensionResources.dimen(R.dimen.spacing_2, composer), 0.0f, 0.0f, 0.0f, 14);

            Modifier2 modifierNoOpOrCombine;
            if (string != null) {
                composer.startReplaceGroup(-1033702011);
                // The semantics lambda is rebuilt only when name's code is 256 (changed), when the
                // description string changed, or when nothing is remembered yet.
                boolean invalid = (changed & 0x380) == 256 | composer.changed(string);
                Object composerKCached2 = composer.rememberedValue();
                if (invalid || composerKCached2 == ComposerEmpty.EMPTY) {
                    composerKCached2 = new MultiCaseLambda(name, 12, string);
                    composer.updateRememberedValue(composerKCached2);
                }
                modifierNoOpOrCombine = SemanticsModifiers.semantics(modifierCompanion, (Function1) composerKCached2);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1033494280);
                composer.end(false);
                // Without a description the plain companion is used, so the later then() adds no
                // semantics.
                modifierNoOpOrCombine = modifierCompanion;
            }

            Modifier2 modifierE = modifierO.then(modifierNoOpOrCombine);
            VerticalAlignment rowAlignment = Alignments.ROW_ALIGNMENT;
            float dimen3 = DimensionResources.dimen(R.dimen.spacing_3, composer);
            // Outer row items are spaced by spacing_3.
            SpacingArrangement arrangementO = new SpacingArrangement(dimen3, true, new ScreenContentLambda2(4));
            RowMeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(arrangementO, rowAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 modifierC = Objects2.materialize(composer, modifierE);
            ComposeNodes.COMPANION.getClass();
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.setComposerValue(composer, NodeFactories.SET_MEASURE_POLICY, rowMeasurePolicy);
            ComposeNodeSetter.setComposerValue(composer, NodeFactories.SET_LOCALS, localMap);
            Updater setCompositeKeyHash = NodeFactories.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), hashCode)) {
                ExceptionUtilsKt.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            ComposeNodeSetter.setComposerValue(composer, NodeFactories.SET_MODIFIER, modifierC);

            float dimen4 = DimensionResources.dimen(R.dimen.spacing_3, composer);
            Modifier2 modifier = androidx.compose.foundation.layout.b.j(modifierCompanion, dimen4);
            // (changed >> 3) & 0xe moves composeNode's code into the callee's first slot, e.g. 32
            // becomes 4, dropping bit 0; 0x30 fills the second slot, which receives null.
            IconComposables.icon(composeNode, null, modifier, 0L, composer, (changed >> 3) & 0xe | 0x30, 8);

            Modifier2 start = androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f);
            VerticalAlignment innerRowAlignment = Alignments.INNER_ROW_ALIGNMENT;
            RowMeasurePolicy rowMeasurePolicy2 = RowLayout.rowMeasurePolicy(PaddingSpacing.ROW_ARRANGEMENT, innerRowAlignment, composer, 54);
            int hashCode2 = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            Modifier2 e = Objects2.materialize(composer, start);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.setComposerValue(composer, NodeFactories.SET_MEASURE_POLICY, rowMeasurePolicy2);
            ComposeNodeSetter.setComposerValue(composer, NodeFactories.SET_LOCALS, localMap2);
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), hashCode2)) {
                ExceptionUtilsKt.updateCompositeKeyHash(hashCode2, composer, hashCode2, setCompositeKeyHash);
            }
            ComposeNodeSetter.setComposerValue(composer, NodeFactories.SET_MODIFIER, e);

            Modifier2 modifierP = androidx.compose.foundation.layout.b.p(androidx.compose.foundation.layout.b.b(modifierCompanion, DimensionResources.dimen(R.dimen.spacing_3, composer), 1));

            TextStyle textStyle = ((StateHolder2) composer.consume(TypeStyles.LOCAL_TYPOGRAPHY)).labelStyle;

            // Shifting by 6 brings name's codes 128/256 down to 2/4, the text call's first slot.
            int shifted = changed >> 6;
            StyledText.text(name, modifierP, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, shifted & 0xe, 0, 65532);

            // Both branches open a replace group with distinct keys and share the end(false)
            // below.
            if (i > 0) {
                composer.startReplaceGroup(-292254343);
                // (changed & 0xe) forwards the modifier codes and (shifted & 0x70) moves i's codes
                // into CountBadge's count slot; an unchanged i gives 1024 >> 6 = 16. With bits 4–5
                // already filled, CountBadge skips its own check.
                CountBadge(i, composer, (changed & 0xe) | (shifted & 0x70));
            } else {
                composer.startReplaceGroup(-298811122);
            }
            composer.end(false);

            // The first end(true) closes the inner row node, the second the outer row node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures composeNode, name, i and the caller's i2.
            scope.block = new PushBarLambda(composeNode, name, i, i2);
        }
    }

    /**
     * Rejects a null function1, list or function0 via getClass, then draws a surface with the
     * palette surface colour, the divider colour, padding of spacing_8 on top and spacing_4 at the
     * bottom, and a content lambda built from function0, list, index and function1.
     */
    public static final void ItemListSection(int index, Function1 function1, List list, Function0 function0, Composer composer, int i5) {
        function1.getClass();
        list.getClass();
        function0.getClass();
        composer.startRestartGroup(1555748587);
        int changed = i5;
        // Each slot is computed only when the caller left its two code bits empty; a constant
        // string takes the fifth slot, bits 13–14.
        if ((i5 & 6) == 0) {
            changed |= (composer.changed(ModifierCompanion.INSTANCE) ? 4 : 2) | i5;
        }
        if ((i5 & 0x30) == 0) {
            changed |= (composer.changed(index) ? 32 : 16) | i5;
        }
        if ((i5 & 0x180) == 0) {
            changed |= (composer.changedInstance(function1) ? 256 : 128) | i5;
        }
        if ((i5 & 0xc00) == 0) {
            changed |= (composer.changedInstance(list) ? 2048 : 1024) | i5;
        }
        if ((i5 & 0x6000) == 0) {
            changed |= (composer.changed("4.126.0.0") ? 16384 : 8192) | i5;
        }
        if ((i5 & 0x30000) == 0) {
            changed |= (composer.changedInstance(function0) ? 131072 : 65536) | i5;
        }
        // 74898 is 2|16|128|1024|8192|65536: all six slots unchanged with bit 0 clear is the only
        // state that skips.
        if (composer.shouldExecute(changed & 1, (0x12493 & changed) != 74898)) {
            long background = ((ColorPalette) composer.consume(ColorTokens.LOCAL_COLORS)).surface;
            long dividerColor = ColorResources.color(R.color.illustration_divider, composer);

            float top = DimensionResources.dimen(R.dimen.spacing_8, composer);
            float bottom = DimensionResources.dimen(R.dimen.spacing_4, composer);
            VerticalPadding edgeInsets = new VerticalPadding(top, bottom);

            // The content lambda is passed through rememberLambda under a fixed key.
            SurfaceContainer.surface(1572912, background, dividerColor, ComposableLambdas.rememberLambda(-650846833, new ItemLambda(function0, list, index, function1), composer), composer, null, ShapeTokens.DEFAULT, edgeInsets);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemListRestartLambda(index, function1, list, function0, i5);
        }
    }

    /**
     * Collects the lazy scope's items flow as state and passes the current list to ItemListSection
     * with a remembered footer-click action bound to viewModel.
     */
    public static final void FooterSection(Modifier2 modifier, int index, Function1 function1, LazyScope lazyScope, MainMenuViewModel viewModel, Composer composer, int i) {
        function1.getClass();
        lazyScope.getClass();
        viewModel.getClass();
        composer.startRestartGroup(1174313952);
        // The modifier slot is forced to 6 rather than checked, so the modifier's value never
        // affects skipping.
        int i4 = i | 6 | (composer.changed(index) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128) | (composer.changedInstance(lazyScope) ? 2048 : 1024) | (composer.changedInstance(viewModel) ? 16384 : 8192);

        // 9362 is 2|16|128|1024|8192: all five slots unchanged.
        if (composer.shouldExecute(i4 & 1, (i4 & 0x2493) != 9362)) {
            List list = (List) StateCollector.collectAsState(lazyScope.itemsFlow, composer).getValue();

            // The footer action is a function reference to onFooterClick on viewModel, rebuilt
            // only when viewModel is a different instance or nothing is remembered.
            boolean isC4 = composer.changedInstance(viewModel);
            Object composerKCached2 = composer.rememberedValue();
            if (isC4 || composerKCached2 == ComposerEmpty.EMPTY) {
                ComposableLambda footerClick = new ComposableLambda(0, viewModel, MainMenuViewModel.class, "onFooterClick", "onFooterClick()V", 0, 10);
                composer.updateRememberedValue(footerClick);
                composerKCached2 = footerClick;
            }

            // index and function1 codes pass through at the same positions (0x70, 0x380), 6 fills
            // the modifier slot, and 24576 (0x6000) fills the constant-string slot so
            // ItemListSection skips that check; list and function0 stay zero, so the callee checks
            // them itself.
            ItemListSection(index, function1, list, (Function0) ((Action) composerKCached2), composer, (i4 & 0x70) | 6 | 24576 | (i4 & 0x380));

            // After running, modifier is replaced by the companion, so the restart block captures
            // the default modifier rather than the one passed in.
            modifier = ModifierCompanion.INSTANCE;
        } else {
            composer.skipToGroupEnd();
        }
        Modifier2 restartModifier = modifier;
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the caller's i, not the computed i4.
            scope.block = new DispatchLambda5(restartModifier, index, function1, lazyScope, viewModel, i);
        }
    }

    /**
     * Renders name as clickable text, padded by spacing_4 at the start, with a remembered click
     * lambda that calls function0 and remembered semantics built from name and function0.
     */
    public static final void ActionLink(String name, Function0 function0, Composer composer, int i2) {
        composer.startRestartGroup(-62944009);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        int changed = (composer.changed(modifierCompanion) ? 4 : 2) | i2 | (composer.changed(name) ? 32 : 16) | (composer.changedInstance(function0) ? 256 : 128);
        // 146 is 2|16|128: all three slots unchanged.
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            float dimen = DimensionResources.dimen(R.dimen.spacing_4, composer);
            Modifier2 paddedModifier = androidx.compose.foundation.layout.a.o(modifierCompanion, dimen, 0.0f, 0.0f, 0.0f, 14);

            // A code of 256 in bits 7–9 means function0 is a new instance, which forces both
            // remembered lambdas to rebuild.
            boolean callbackChanged = (changed & 0x380) == 256;
            Object composerKCached = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (callbackChanged || composerKCached == empty) {
                composerKCached = new ClickLambda(function0, 13);
                composer.updateRememberedValue(composerKCached);
            }
            Modifier2 clickableModifier = androidx.compose.foundation.a.c(paddedModifier, null, (Function0) composerKCached, 15);

            int nameFlags = changed & 0x70;
            // The semantics lambda also depends on name, so a name code of 32 rebuilds it too.
            boolean isC2 = nameFlags == 32 | callbackChanged;
            Object composerKCached2 = composer.rememberedValue();
            if (isC2 || composerKCached2 == empty) {
                composerKCached2 = new MultiCaseLambda(name, 13, function0);
                composer.updateRememberedValue(composerKCached2);
            }
            Modifier2 modifierA = SemanticsModifiers.semantics(clickableModifier, (Function1) composerKCached2);

            // Only the name slot's codes are passed to clickableText.
            SimpleTexts.clickableText(modifierA, name, 0L, 0, composer, nameFlags);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableLambdaBox(name, function0, i2, 3);
        }
    }
}
