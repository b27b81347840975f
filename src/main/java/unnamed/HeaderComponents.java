/*
 * Builds header layouts by emitting layout nodes through a Composer. Each method follows the same
 * cycle: open a restart group, fold argument-change bits into a flags word, then either emit nodes
 * or skip to the group end, and finally register a restart callback built from its arguments and
 * the caller's changed/defaults words. Every node is emitted the same way: startNode, then
 * createNode or useNode depending on composer.inserting, then measure policy, composition-local
 * map, composite key hash and modifier written in that order, and end(true) to close it.
 * Caller-supplied slot lambdas are invoked inside those nodes, with change bits shifted into the
 * slot's first-parameter position. SurfaceWithTitlesAndIcon resolves its defaults and then
 * delegates to SurfaceWithTitles, remapping its flags to match that method's parameter order.
 */
package unnamed;

import com.welsarix.duomobile.R;

/**
 * Holds only static functions and no fields, so all state a call relies on lives in the Composer
 * passed to it.
 */
public abstract class HeaderComponents {
    /**
     * Emits a centred column with an optional title and an optional clickable subtitle. When both
     * strings are null it emits no node and only registers a restart. Each argument owns three
     * bits of the flags word: titleEnabled uses 0xe (4 changed, 2 unchanged), title uses 0x70
     * (32/16), contextSubtitle uses 0x380 (256/128) and onSubtitleClicked uses 0x1c00 (2048/1024).
     */
    public static final void TitledHeader(boolean titleEnabled, String title, String contextSubtitle,
                                          Action onSubtitleClicked, Composer composer, int changed) {
        composer.startRestartGroup(674013897);
        // Bit flags recording which arguments changed since the last composition.
        int flags = changed | (composer.changed(titleEnabled) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
                | (composer.changed(contextSubtitle) ? 256 : 128)
                | (composer.changedInstance(onSubtitleClicked) ? 2048 : 1024);
        // These are declared up front because both the early-return path and the normal ending
        // register a restart through them.
        RecomposeDispatcher scope;
        SecondaryButtonLambda restart;
        // 0x493 masks bit 0 plus the four unchanged bits 2, 16, 128 and 1024, and 1170 is the sum
        // of those four. The second argument is therefore false only when every argument reports
        // unchanged and bit 0 is clear. For example, a caller passing changed 0 with nothing
        // changed gives flags 1170, so the test is false, and the else branch skips the body when
        // shouldExecute returns false.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            // With neither string present the restart group is closed here without starting any
            // node. The restart lambda is built with trailing tag 1, whereas the normal ending
            // uses tag 2.
            if (title == null && contextSubtitle == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new SecondaryButtonLambda(titleEnabled, title, contextSubtitle, onSubtitleClicked, changed, 1);
                    scope.callback = restart;
                    // Returning here matters, because falling through would reach the
                    // endRestartGroup at the bottom and end the group a second time.
                    return;
                }
                return;
            }
            // The spacing_3 dimension becomes the vertical gap between title and subtitle through
            // the SpacingSpec given to the column policy.
            float spacing = DimensionResources.dimensionResource(R.dimen.spacing_3, composer);
            ColumnMeasurePolicy columnMeasurePolicy = BoxMeasurePolicies.columnMeasurePolicy(
                    new SpacingSpec(spacing, true, new ScreenContentLambda2(4)), CipherProvider.ALIGN_CENTER, composer, 0);
            // compositeKeyHash is a long, and Long.hashCode folds it to an int as (int)(value ^
            // (value >>> 32)).
            int compositeHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier materializedModifier = ComposedModifiers.materialize(composer, emptyModifier);
            NodeFactory factory = LayoutNodeConstants.FACTORY;
            composer.startNode();
            // On first insertion a new node is created from the factory; on recomposition useNode
            // reuses the node already at this position.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, LayoutNodeConstants.SET_MEASURE_POLICY, columnMeasurePolicy);
            CtaScreenKt.setComposerValue(composer, LayoutNodeConstants.SET_COMPOSITION_LOCAL_MAP, currentCompositionLocalMap);
            NodeUpdater setCompositeKeyHash = LayoutNodeConstants.SET_COMPOSITE_KEY_HASH;
            // The key hash is only written on insertion, or when the remembered value no longer
            // equals the current hash, so unchanged recompositions skip the update.
            if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), compositeHash)) {
                ExceptionUtilsKt.applyCompositeKeyHash(compositeHash, composer, compositeHash, setCompositeKeyHash);
            }
            CtaScreenKt.setComposerValue(composer, LayoutNodeConstants.SET_MODIFIER, materializedModifier);
            // EMPTY is the sentinel rememberedValue returns for a slot never filled, which is what
            // triggers first-time creation below.
            EmptyValue empty = ComposerConstants.EMPTY;
            // Each branch opens its replaceable group under its own key, so a title that switches
            // between null and non-null is treated as a different group instead of reusing the
            // other branch's remembered value.
            if (title == null) {
                composer.startReplaceableGroup(1520694633);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1520694634);
                // The remembered lambda is invalid only when titleEnabled's bits equal 4
                // (changed). With unchanged bits of 2 the stored ToggleLambda is reused, so the
                // semantics block keeps its identity across recompositions.
                boolean invalid = (flags & 0xe) == 4;
                Object rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == empty) {
                    // ToggleLambda captures the current titleEnabled, which is why it must be
                    // rebuilt whenever that value changes.
                    rememberedValue = new ToggleLambda(titleEnabled, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                TextKt.titleText(PointerInputHelpers.semantics(emptyModifier, false, (PropertiesBlock) rememberedValue),
                        title, 0L, 0, null, false, composer, 0, 60);
                composer.end(false);
            }
            // The null branch opens a group but does not close it here. The end(false) after this
            // if/else closes whichever replaceable group was opened, and the end(true) after that
            // closes the column node, so those two calls must stay in that order.
            if (contextSubtitle == null) {
                composer.startReplaceableGroup(1520899202);
            } else {
                composer.startReplaceableGroup(1520899203);
                // The lambda is invalid when onSubtitleClicked's bits (0x1c00) equal 2048, that
                // is, when the click handler instance changed. The ActionLambda wrapping it is
                // then rebuilt; otherwise the remembered one is passed again.
                boolean invalid = (flags & 0x1c00) == 2048;
                Object rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == empty) {
                    rememberedValue = new ActionLambda(onSubtitleClicked, 10);
                    composer.updateRememberedValue(rememberedValue);
                }
                TextKt.subtitleText(androidx.compose.foundation.a.c(emptyModifier, null, (Action) rememberedValue, 15),
                        contextSubtitle, 0L, 0, composer, 0);
            }
            composer.end(false);
            composer.end(true);
        } else {
            // Skipping leaves the previously emitted nodes in place untouched.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing requested a restart, so no callback is stored.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The callback receives the caller's original changed word rather than flags, so a restart
        // recomputes every change bit from scratch.
        restart = new SecondaryButtonLambda(titleEnabled, title, contextSubtitle, onSubtitleClicked, changed, 2);
        scope.callback = restart;
    }

    /**
     * Emits a row, with a background colour taken from ColorTokens.LightPalette, holding two
     * columns. The left column is a semantic wrapper around a centred column with the optional
     * logo image, then the logo, title and subtitle slots. The right column holds an optional
     * action box and a centred column for extraContent. The logo slot's change state is never
     * queried here, so its 0xe bits come only from the caller's changed word.
     */
    public static final void LogoHeaderWithSlots(ComposableLambda3 logo, ComposableLambda3 title,
                                                 SuspendFunction2 action, SuspendFunction2 subtitle,
                                                 ComposableLambda3 extraContent, boolean showCiscoLogo,
                                                 Composer composer, int changed) {
        composer.startRestartGroup(-1484553665);
        // Flags layout: title 0x70, action 0x380, subtitle 0x1c00, extraContent 0xe000, and
        // showCiscoLogo 0x70000 (131072 changed, 65536 unchanged).
        int flags = changed | (composer.changedInstance(title) ? 32 : 16) | (composer.changedInstance(action) ? 256 : 128)
                | (composer.changedInstance(subtitle) ? 2048 : 1024)
                | (composer.changedInstance(extraContent) ? 16384 : 8192)
                | (composer.changed(showCiscoLogo) ? 131072 : 65536);
        // 0x12493 masks bit 0 plus the six unchanged bits 2, 16, 128, 1024, 8192 and 65536, which
        // sum to 74898. The body runs unless all six slots, including the caller-supplied logo
        // bits, report unchanged and bit 0 is clear.
        if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
            Modifier backgroundModifier = androidx.compose.foundation.a.a(androidx.compose.foundation.layout.b.c,
                    ((RowColorRole) composer.consume(ColorTokens.LightPalette)).background, Shapes.RECTANGLE);
            float rowSpacing = DimensionResources.dimensionResource(R.dimen.spacing_4, composer);
            RowMeasurePolicy rowMeasurePolicy = RowMeasurePolicyFactory.rowMeasurePolicy(
                    new SpacingSpec(rowSpacing, true, new ScreenContentLambda2(4)), CipherProvider.ROW_ALIGNMENT, composer, 0);
            int compositeHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifiers.materialize(composer, backgroundModifier);
            NodeFactory factory = LayoutNodeConstants.FACTORY;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The node updaters are held in locals because all five nested nodes below reuse them.
            NodeUpdater setMeasurePolicy = LayoutNodeConstants.SET_MEASURE_POLICY;
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, rowMeasurePolicy);
            NodeUpdater setCompositionLocalMap = LayoutNodeConstants.SET_COMPOSITION_LOCAL_MAP;
            CtaScreenKt.setComposerValue(composer, setCompositionLocalMap, currentCompositionLocalMap);
            NodeUpdater setCompositeKeyHash = LayoutNodeConstants.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), compositeHash)) {
                ExceptionUtilsKt.applyCompositeKeyHash(compositeHash, composer, compositeHash, setCompositeKeyHash);
            }
            NodeUpdater setModifier = LayoutNodeConstants.SET_MODIFIER;
            CtaScreenKt.setComposerValue(composer, setModifier, materializedModifier);

            // Left column: logo and titles.
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier headerColumnModifier = SizeModifierFactory.applySize(
                    androidx.compose.foundation.layout.b.c(emptyModifier, 1.0F), 1.0F);
            // No invalidation check is made here, so SemanticsLambda(23) is created once, when the
            // slot still holds EMPTY, and reused on every later recomposition.
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == ComposerConstants.EMPTY) {
                semanticsBlock = new SemanticsLambda(23);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier headerSemantics = PointerInputHelpers.semantics(headerColumnModifier, false,
                    (PropertiesBlock) semanticsBlock);
            HorizontalAlignment centerAlignment = CipherProvider.ALIGN_CENTER;
            VerticalArrangement columnArrangement = Arrangements.COLUMN_ARRANGEMENT;
            ColumnMeasurePolicy headerColumnPolicy = BoxMeasurePolicies.columnMeasurePolicy(columnArrangement,
                    centerAlignment, composer, 6);
            // The hash, local map and materialized modifier are read again for each nested node
            // instead of reusing the row's values from above.
            int headerHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap headerLocalMap = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifiers.materialize(composer, headerSemantics);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, headerColumnPolicy);
            CtaScreenKt.setComposerValue(composer, setCompositionLocalMap, headerLocalMap);
            if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), headerHash)) {
                ExceptionUtilsKt.applyCompositeKeyHash(headerHash, composer, headerHash, setCompositeKeyHash);
            }
            CtaScreenKt.setComposerValue(composer, setModifier, headerMaterialized);

            // This title column is nested inside the header column just started; both stay open
            // until the two end(true) calls after the slots.
            float titleSpacing = DimensionResources.dimensionResource(R.dimen.spacing_3, composer);
            ColumnMeasurePolicy titleColumnPolicy = BoxMeasurePolicies.columnMeasurePolicy(
                    new SpacingSpec(titleSpacing, true, new ScreenContentLambda2(4)), centerAlignment, composer, 0);
            int titleHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap titleLocalMap = composer.currentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifiers.materialize(composer, emptyModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, titleColumnPolicy);
            CtaScreenKt.setComposerValue(composer, setCompositionLocalMap, titleLocalMap);
            if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), titleHash)) {
                ExceptionUtilsKt.applyCompositeKeyHash(titleHash, composer, titleHash, setCompositeKeyHash);
            }
            CtaScreenKt.setComposerValue(composer, setModifier, titleMaterialized);
            // When the flag is true, the logo drawable is drawn as an image. Otherwise an empty
            // group is opened under a different key. The end(false) that follows closes whichever
            // group was opened.
            if (showCiscoLogo) {
                composer.startReplaceableGroup(502789147);
                IconKt.image(PainterResources.painterResource(R.drawable.action_bar_logo_cisco, composer, 0), null, null,
                        null, null, 0.0F, null, composer, 48, 124);
            } else {
                composer.startReplaceableGroup(496495155);
            }
            composer.end(false);
            // The logo slot always receives the constant 6 rather than bits derived from flags.
            logo.invoke(composer, Integer.valueOf(6));
            // Title bits sit at 0x70, and shifting right by 3 moves them into the callee's 0xe
            // slot. For example, changed 32 becomes 4 and unchanged 16 becomes 2.
            title.invoke(composer, Integer.valueOf(flags >> 3 & 0xe));
            // Subtitle bits at 0x1c00 shifted right by 9 land in 0xe, so 2048 becomes 4. The int
            // is passed directly here, while the ComposableLambda3 slots receive Integer.valueOf.
            subtitle.invoke(composer, flags >> 9 & 0xe);
            // These two calls close the title column and then the header column, so the right
            // column below becomes a sibling inside the row.
            composer.end(true);
            composer.end(true);

            // Right column: optional action box and extra content.
            Modifier sideColumnModifier = SizeModifierFactory.applySize(
                    androidx.compose.foundation.layout.b.c(emptyModifier, 1.0F), 1.0F);
            ColumnMeasurePolicy sideColumnPolicy = BoxMeasurePolicies.columnMeasurePolicy(columnArrangement,
                    CipherProvider.FOOTER_ALIGNMENT, composer, 54);
            int sideHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap sideLocalMap = composer.currentCompositionLocalMap();
            Modifier sideMaterialized = ComposedModifiers.materialize(composer, sideColumnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, sideColumnPolicy);
            CtaScreenKt.setComposerValue(composer, setCompositionLocalMap, sideLocalMap);
            if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), sideHash)) {
                ExceptionUtilsKt.applyCompositeKeyHash(sideHash, composer, sideHash, setCompositeKeyHash);
            }
            CtaScreenKt.setComposerValue(composer, setModifier, sideMaterialized);
            // A null action yields an empty group under its own key. Otherwise a box node with
            // BOX_ALIGNMENT is emitted and the action is invoked with 0, so no change bits are
            // forwarded to it. That branch's end(true) closes the box and its end(false) closes
            // the group.
            if (action == null) {
                composer.startReplaceableGroup(-1056622020);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1056622019);
                Modifier actionModifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.b.d(emptyModifier, 0.5F), 0.0F, 0.0F, 0.0F,
                        DimensionResources.dimensionResource(R.dimen.spacing_3, composer), 7);
                BoxMeasurePolicy boxMeasurePolicy = BoxMeasurePolicyFactory.boxMeasurePolicy(CipherProvider.BOX_ALIGNMENT, false);
                int actionHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap actionLocalMap = composer.currentCompositionLocalMap();
                Modifier actionMaterialized = ComposedModifiers.materialize(composer, actionModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                CtaScreenKt.setComposerValue(composer, setMeasurePolicy, boxMeasurePolicy);
                CtaScreenKt.setComposerValue(composer, setCompositionLocalMap, actionLocalMap);
                if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), actionHash)) {
                    ExceptionUtilsKt.applyCompositeKeyHash(actionHash, composer, actionHash, setCompositeKeyHash);
                }
                CtaScreenKt.setComposerValue(composer, setModifier, actionMaterialized);
                action.invoke(composer, 0);
                composer.end(true);
                composer.end(false);
            }
            Modifier extraModifier = androidx.compose.foundation.layout.b.d(emptyModifier, 1.0F);
            float extraSpacing = DimensionResources.dimensionResource(R.dimen.spacing_2, composer);
            ColumnMeasurePolicy extraColumnPolicy = BoxMeasurePolicies.columnMeasurePolicy(
                    new SpacingSpec(extraSpacing, true, new ScreenContentLambda2(4)), centerAlignment, composer, 0);
            int extraHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap extraLocalMap = composer.currentCompositionLocalMap();
            Modifier extraMaterialized = ComposedModifiers.materialize(composer, extraModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, extraColumnPolicy);
            CtaScreenKt.setComposerValue(composer, setCompositionLocalMap, extraLocalMap);
            if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), extraHash)) {
                ExceptionUtilsKt.applyCompositeKeyHash(extraHash, composer, extraHash, setCompositeKeyHash);
            }
            CtaScreenKt.setComposerValue(composer, setModifier, extraMaterialized);
            // extraContent bits at 0xe000 shifted right by 12 land in 0xe, so 16384 becomes 4.
            extraContent.invoke(composer, Integer.valueOf(flags >> 12 & 0xe));
            // The three closes end the extra-content column, the right column and the row, in that
            // order. Their count must match the three nodes still open at this point.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // LogoHeaderLambda gets tag 0 here; LogoHeader registers the same class with tag 1.
        RecomposeDispatcher scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new LogoHeaderLambda(logo, title, action, subtitle, extraContent, showCiscoLogo, changed, 0);
        }
    }

    /**
     * Wraps content in SurfaceKt.surface, resolving defaults only when the body runs. The defaults
     * word marks omitted arguments: 1 is modifier, 4 is subtitle, 0x10 is isEnabled and 0x20 is
     * subtitleAction. mainTitle, mainTitleAction, leadingAction and content have no default bit.
     */
    public static final void SurfaceWithTitles(Modifier modifier, String mainTitle, String subtitle,
                                               ComposableLambda3 mainTitleAction, boolean isEnabled,
                                               SuspendFunction2 subtitleAction, SuspendFunction2 leadingAction,
                                               ComposableLambda3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-658559442);
        int modifierDefault = defaults & 1;
        int flags;
        Modifier actualModifier;
        // For a defaulted modifier, its slot is filled with 6 so the composer is never queried for
        // it. The 2 bit inside 6 also counts as unchanged in the skip test.
        if (modifierDefault != 0) {
            flags = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            flags = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(mainTitle) ? 32 : 16;
        }
        // subtitle follows the same pattern in slot 0x380: 0x180 when defaulted, or a composer
        // query only if the caller supplied no bits.
        int subtitleDefault = defaults & 4;
        String actualSubtitle;
        if (subtitleDefault != 0) {
            flags |= 0x180;
            actualSubtitle = subtitle;
        } else if ((changed & 0x180) == 0) {
            actualSubtitle = subtitle;
            flags |= composer.changed(subtitle) ? 256 : 128;
        } else {
            actualSubtitle = subtitle;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(mainTitleAction) ? 2048 : 1024;
        }
        // isEnabled occupies slot 0xe000 and is set to 0x6000 when defaulted.
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= composer.changed(isEnabled) ? 16384 : 8192;
        }
        int subtitleActionDefault = defaults & 0x20;
        SuspendFunction2 actualSubtitleAction;
        if (subtitleActionDefault != 0) {
            flags |= 0x30000;
            actualSubtitleAction = subtitleAction;
        } else if ((0x30000 & changed) == 0) {
            actualSubtitleAction = subtitleAction;
            flags |= composer.changedInstance(subtitleAction) ? 131072 : 65536;
        } else {
            actualSubtitleAction = subtitleAction;
        }
        // leadingAction (slot 0x380000) and content (slot 0x1c00000) have no defaults, so they are
        // only queried when the caller's bits are zero.
        if ((0x180000 & changed) == 0) {
            flags |= composer.changedInstance(leadingAction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            flags |= composer.changedInstance(content) ? 8388608 : 4194304;
        }
        Modifier restartModifier;
        // 0x492493 masks bit 0 plus eight unchanged bits, one per parameter, and 4793490 is
        // 0x492492, their sum without bit 0.
        if (composer.shouldExecute(flags & 1, (0x492493 & flags) != 4793490)) {
            // Default values are substituted only inside the executing branch: modifier becomes
            // ModifierCompanion.INSTANCE, subtitle becomes null, isEnabled becomes false and
            // subtitleAction becomes DefaultSlots.DEFAULT_SURFACE_ACTION.
            if (modifierDefault != 0) {
                actualModifier = ModifierCompanion.INSTANCE;
            }
            if (subtitleDefault != 0) {
                actualSubtitle = null;
            }
            if (enabledDefault != 0) {
                isEnabled = false;
            }
            if (subtitleActionDefault != 0) {
                actualSubtitleAction = DefaultSlots.DEFAULT_SURFACE_ACTION;
            }
            restartModifier = actualModifier;
            // The surface modifier chains the caller's modifier, a LightPalette background drawn
            // with Shapes.RECTANGLE, and then androidx.compose.foundation.layout.b.c. The content
            // lambda captures all resolved values under key 1184891464.
            SurfaceKt.surface(androidx.compose.foundation.a.a(actualModifier,
                            ((RowColorRole) composer.consume(ColorTokens.LightPalette)).background, Shapes.RECTANGLE)
                            .then(androidx.compose.foundation.layout.b.c),
                    ComposableLambda2.composableLambda(1184891464, new SurfaceContentLambda(mainTitleAction, leadingAction,
                            actualSubtitleAction, content, isEnabled, restartModifier, actualSubtitle, mainTitle), composer),
                    composer, 384);
        } else {
            composer.skipToGroupEnd();
            // On skip, the raw modifier argument is kept for the restart callback.
            restartModifier = actualModifier;
        }
        RecomposeDispatcher scope = composer.endRestartGroup();
        if (scope != null) {
            // The original changed and defaults words are passed back, so defaulted arguments are
            // re-resolved on restart regardless of the values carried in the callback.
            scope.callback = new ComposeLambda(restartModifier, mainTitle, actualSubtitle, mainTitleAction, isEnabled,
                    actualSubtitleAction, leadingAction, content, changed, defaults);
        }
    }

    /**
     * Resolves its own defaults and then delegates to SurfaceWithTitles by position: the built
     * title lambda becomes mainTitleAction, actualShowIcon becomes isEnabled, actualContent
     * becomes subtitleAction, subtitleAction becomes leadingAction and leadingContent becomes
     * content. Defaults bits: 1 modifier, 4 subtitle, 8 leadingContentText, 0x10 iconProps, 0x20
     * leadingDescription, 0x40 leadingAction, 0x80 showIcon and 0x100 content.
     */
    public static final void SurfaceWithTitlesAndIcon(Modifier modifier, String mainTitle, String subtitle,
                                                      String leadingContentText, boolean iconProps,
                                                      String leadingDescription, Action leadingAction, boolean showIcon,
                                                      SuspendFunction2 content, SuspendFunction2 subtitleAction,
                                                      ComposableLambda3 leadingContent, Composer composer,
                                                      int changed, int defaults) {
        composer.startRestartGroup(-348893441);
        int modifierDefault = defaults & 1;
        int flags;
        if (modifierDefault != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(mainTitle) ? 32 : 16;
        }
        int subtitleDefault = defaults & 4;
        String actualSubtitle;
        if (subtitleDefault != 0) {
            flags |= 0x180;
            actualSubtitle = subtitle;
        } else if ((changed & 0x180) == 0) {
            actualSubtitle = subtitle;
            flags |= composer.changed(subtitle) ? 256 : 128;
        } else {
            actualSubtitle = subtitle;
        }
        // leadingContentText uses slot 0x1c00, which is filled with 0xc00 when defaulted.
        int textDefault = defaults & 8;
        String actualText;
        if (textDefault != 0) {
            flags |= 0xc00;
            actualText = leadingContentText;
        } else if ((changed & 0xc00) == 0) {
            actualText = leadingContentText;
            flags |= composer.changed(leadingContentText) ? 2048 : 1024;
        } else {
            actualText = leadingContentText;
        }
        int iconPropsDefault = defaults & 0x10;
        if (iconPropsDefault != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= composer.changed(iconProps) ? 16384 : 8192;
        }
        int descriptionDefault = defaults & 0x20;
        String actualDescription;
        if (descriptionDefault != 0) {
            flags |= 0x30000;
            actualDescription = leadingDescription;
        } else if ((0x30000 & changed) == 0) {
            actualDescription = leadingDescription;
            flags |= composer.changed(leadingDescription) ? 131072 : 65536;
        } else {
            actualDescription = leadingDescription;
        }
        // leadingAction uses slot 0x1c0000 (0x180000 when defaulted), and showIcon below uses
        // 0x1c00000.
        int actionDefault = defaults & 0x40;
        if (actionDefault != 0) {
            flags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            flags |= composer.changedInstance(leadingAction) ? 1048576 : 524288;
        }
        int showIconDefault = defaults & 0x80;
        if (showIconDefault != 0) {
            flags |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            flags |= composer.changed(showIcon) ? 8388608 : 4194304;
        }
        int contentDefault = defaults & 0x100;
        if (contentDefault != 0) {
            flags |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            flags |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        // subtitleAction has no default and sits in slot 0x70000000. leadingContent's change state
        // is never checked in this method.
        if ((changed & 0x30000000) == 0) {
            flags |= composer.changedInstance(subtitleAction) ? 536870912 : 268435456;
        }
        // Starting at false means a defaulted showIcon stays false, because it is only overwritten
        // when its default bit is clear.
        boolean actualShowIcon = false;
        Modifier actualModifier;
        SuspendFunction2 actualContent;
        Action actualAction;
        // 0x12492493 masks bit 0 plus the unchanged bits of the ten parameters before
        // leadingContent, and 306783378 is 0x12492492, their sum.
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378)) {
            if (modifierDefault != 0) {
                actualModifier = ModifierCompanion.INSTANCE;
            } else {
                actualModifier = modifier;
            }
            if (subtitleDefault != 0) {
                actualSubtitle = null;
            }
            if (textDefault != 0) {
                actualText = null;
            }
            if (iconPropsDefault != 0) {
                iconProps = false;
            }
            if (descriptionDefault != 0) {
                actualDescription = null;
            }
            if (actionDefault != 0) {
                actualAction = null;
            } else {
                actualAction = leadingAction;
            }
            if (showIconDefault == 0) {
                actualShowIcon = showIcon;
            }
            if (contentDefault != 0) {
                actualContent = DefaultSlots.DEFAULT_ICON_SURFACE_ACTION;
            } else {
                actualContent = content;
            }
            // The leading-content arguments are bundled into one ComposableLambda3 under key
            // 1583092937, built with the four-argument SecondaryButtonLambda constructor rather
            // than the six-argument one TitledHeader uses for restarts.
            ComposableLambda3 titleContent = ComposableLambda2.composableLambda(1583092937,
                    new SecondaryButtonLambda(iconProps, actualText, actualDescription, actualAction), composer);
            // Flags are remapped to SurfaceWithTitles' parameter slots. modifier, mainTitle and
            // subtitle keep 0xe, 0x70 and 0x380. showIcon's 0x1c00000 shifted right by 9 lands in
            // isEnabled's 0xe000, content's 0xe000000 lands in 0x70000, and subtitleAction's
            // 0x70000000 lands in 0x380000. The new lambda slot gets the constant 0xc00 and
            // leadingContent gets 0xc00000. For example, showIcon changed gives 0x800000, shifted
            // to 0x4000, which is 16384, the changed value for isEnabled. defaults is 0 because
            // everything is already resolved.
            int shiftedFlags = flags >> 9;
            SurfaceWithTitles(actualModifier, mainTitle, actualSubtitle, titleContent, actualShowIcon, actualContent,
                    subtitleAction, leadingContent, composer,
                    shiftedFlags & 0x380000 | (flags & 0xe | 0xc00 | flags & 0x70 | flags & 0x380 | 0xe000 & shiftedFlags
                            | 0x70000 & shiftedFlags) | 0xc00000, 0);
        } else {
            // On skip, the raw arguments are kept so the restart callback rebuilds from the
            // caller's values.
            composer.skipToGroupEnd();
            actualModifier = modifier;
            actualShowIcon = showIcon;
            actualContent = content;
            actualAction = leadingAction;
        }
        RecomposeDispatcher scope = composer.endRestartGroup();
        if (scope != null) {
            // As in SurfaceWithTitles, the original changed and defaults words go back, so the
            // restart repeats default resolution.
            scope.callback = new ModifierLambdaWrapper(actualModifier, mainTitle, actualSubtitle, actualText, iconProps,
                    actualDescription, actualAction, actualShowIcon, actualContent, subtitleAction, leadingContent,
                    changed, defaults);
        }
    }

    /**
     * Emits three sibling nodes directly into the caller's parent rather than wrapping them in a
     * row. First comes a centred header column with the optional logo image, logo and title, then
     * an optional action box, then a centred column holding subtitle and extraContent. The flags
     * layout and skip test match LogoHeaderWithSlots.
     */
    public static final void LogoHeader(ComposableLambda3 logo, ComposableLambda3 title,
                                        SuspendFunction2 action, SuspendFunction2 subtitle,
                                        ComposableLambda3 extraContent, boolean showCiscoLogo,
                                        Composer composer, int changed) {
        composer.startRestartGroup(-210501053);
        int flags = changed | (composer.changedInstance(title) ? 32 : 16) | (composer.changedInstance(action) ? 256 : 128)
                | (composer.changedInstance(subtitle) ? 2048 : 1024)
                | (composer.changedInstance(extraContent) ? 16384 : 8192)
                | (composer.changed(showCiscoLogo) ? 131072 : 65536);
        if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier headerModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.b.d(emptyModifier, 1.0F), 0.0F, 0.0F, 0.0F,
                    DimensionResources.dimensionResource(R.dimen.spacing_3, composer), 7);
            // The same spacing_3 dimension serves as the column gap here and in the header
            // modifier above.
            float headerSpacing = DimensionResources.dimensionResource(R.dimen.spacing_3, composer);
            SpacingSpec headerArrangement = new SpacingSpec(headerSpacing, true, new ScreenContentLambda2(4));
            HorizontalAlignment centerAlignment = CipherProvider.ALIGN_CENTER;
            ColumnMeasurePolicy columnMeasurePolicy = BoxMeasurePolicies.columnMeasurePolicy(headerArrangement,
                    centerAlignment, composer, 0);
            int compositeHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifiers.materialize(composer, headerModifier);
            NodeFactory factory = LayoutNodeConstants.FACTORY;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = LayoutNodeConstants.SET_MEASURE_POLICY;
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, columnMeasurePolicy);
            NodeUpdater setCompositionLocalMap = LayoutNodeConstants.SET_COMPOSITION_LOCAL_MAP;
            CtaScreenKt.setComposerValue(composer, setCompositionLocalMap, currentCompositionLocalMap);
            NodeUpdater setCompositeKeyHash = LayoutNodeConstants.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), compositeHash)) {
                ExceptionUtilsKt.applyCompositeKeyHash(compositeHash, composer, compositeHash, setCompositeKeyHash);
            }
            NodeUpdater setModifier = LayoutNodeConstants.SET_MODIFIER;
            CtaScreenKt.setComposerValue(composer, setModifier, materializedModifier);
            // The logo image branch mirrors LogoHeaderWithSlots, opening a group under a distinct
            // key for each case.
            if (showCiscoLogo) {
                composer.startReplaceableGroup(-23814491);
                IconKt.image(PainterResources.painterResource(R.drawable.action_bar_logo_cisco, composer, 0), null, null,
                        null, null, 0.0F, null, composer, 48, 124);
            } else {
                composer.startReplaceableGroup(-28867863);
            }
            composer.end(false);
            logo.invoke(composer, Integer.valueOf(6));
            // Title bits move from 0x70 into 0xe by shifting right 3, exactly as in
            // LogoHeaderWithSlots.
            title.invoke(composer, Integer.valueOf(flags >> 3 & 0xe));
            // This closes the header column, so the action box and content column that follow
            // become its siblings rather than its children.
            composer.end(true);
            if (action == null) {
                composer.startReplaceableGroup(-383975907);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-383975906);
                // The action box here uses only androidx.compose.foundation.layout.b.d at 0.5F,
                // while LogoHeaderWithSlots additionally wraps it in
                // androidx.compose.foundation.layout.a.o with spacing_3.
                Modifier actionModifier = androidx.compose.foundation.layout.b.d(emptyModifier, 0.5F);
                BoxMeasurePolicy boxMeasurePolicy = BoxMeasurePolicyFactory.boxMeasurePolicy(CipherProvider.BOX_ALIGNMENT, false);
                int actionHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap actionLocalMap = composer.currentCompositionLocalMap();
                Modifier actionMaterialized = ComposedModifiers.materialize(composer, actionModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                CtaScreenKt.setComposerValue(composer, setMeasurePolicy, boxMeasurePolicy);
                CtaScreenKt.setComposerValue(composer, setCompositionLocalMap, actionLocalMap);
                if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), actionHash)) {
                    ExceptionUtilsKt.applyCompositeKeyHash(actionHash, composer, actionHash, setCompositeKeyHash);
                }
                CtaScreenKt.setComposerValue(composer, setModifier, actionMaterialized);
                action.invoke(composer, 0);
                composer.end(true);
                composer.end(false);
            }
            // spacing_2 is used both inside the content column's modifier and as the gap between
            // its children.
            Modifier contentModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.a.m(
                    emptyModifier, 0.0F, DimensionResources.dimensionResource(R.dimen.spacing_2, composer), 1), 1.0F);
            float contentSpacing = DimensionResources.dimensionResource(R.dimen.spacing_2, composer);
            ColumnMeasurePolicy contentColumnPolicy = BoxMeasurePolicies.columnMeasurePolicy(
                    new SpacingSpec(contentSpacing, true, new ScreenContentLambda2(4)), centerAlignment, composer, 0);
            int contentHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap contentLocalMap = composer.currentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifiers.materialize(composer, contentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, contentColumnPolicy);
            CtaScreenKt.setComposerValue(composer, setCompositionLocalMap, contentLocalMap);
            if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), contentHash)) {
                ExceptionUtilsKt.applyCompositeKeyHash(contentHash, composer, contentHash, setCompositeKeyHash);
            }
            CtaScreenKt.setComposerValue(composer, setModifier, contentMaterialized);
            // subtitle bits move by 9 and extraContent bits by 12, each landing in its slot's 0xe
            // position, and both render inside the content column.
            subtitle.invoke(composer, flags >> 9 & 0xe);
            extraContent.invoke(composer, Integer.valueOf(flags >> 12 & 0xe));
            // Only one close is needed here, because the header column and the action box were
            // each closed where they were emitted.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeDispatcher scope = composer.endRestartGroup();
        if (scope != null) {
            // Tag 1 tells this restart apart from the tag 0 that LogoHeaderWithSlots passes to the
            // same LogoHeaderLambda class.
            scope.callback = new LogoHeaderLambda(logo, title, action, subtitle, extraContent, showCiscoLogo, changed, 1);
        }
    }
}
