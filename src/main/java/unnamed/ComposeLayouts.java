/*
 * Compose-runtime composable functions that draw enrollment screens: an animation, a label/value
 * node, a status item built from five integer values and two callbacks, two info cards that adapt
 * fragment argument objects into that status item, and two three-slot logo layouts. Every function
 * follows the same sequence. It opens a restart group, folds parameter change checks into dirty
 * bits, then either runs its body or skips to the group end. Finally it closes the group and, when
 * the composer returns a scope, stores a lambda that re-calls the function with the same
 * arguments. drawInfoCard and drawStepInfoCard call drawStatusItem, which calls drawScaffold.
 */
package unnamed;

import com.welsarix.duomobile.R;

public abstract class ComposeLayouts {
    /**
     * Shows the animation identified by num, sized from the enrollment_animation_size dimension
     * and tagged "animation_test_tag" for tests; a null num draws nothing.
     */
    public static final void drawAnimation(final Integer num, Composer composer, int flags) {
        composer.startRestartGroup(109118878);
        // The num slot gets 4 when the composer reports a change and 2 otherwise, OR-ed with the
        // caller's flags. With flags 0 and an unchanged num, dirty is 2 and dirty & 3 is 2, so the
        // change argument is false. A changed num gives 4, dirty & 3 is 0, and the change argument
        // is true.
        int dirty = (composer.changed(num) ? 4 : 2) | flags;
        ScopeUpdateScope endRestartGroup;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // A null id closes the restart group at once and registers the restart lambda with
            // variant 0, so nothing is remembered or emitted on that pass.
            if (num == null) {
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new AnimationScopeLambda(num, flags, 0);
                    return;
                }
                return;
            }
            final int intValue = num;
            // The animation state is remembered per id and read twice: once to build the
            // controller and once for the composable that draws it.
            State animationState = StateUtils.rememberAnimationState(new AnimationResSpec(intValue), composer);
            AnimationController createAnimationController = AnimationFactory.create((AnimationState) animationState.getValue(), composer, 1020);
            float dimensionResource = DimensionResolver.dimensionResource(R.dimen.enrollment_animation_size, composer);
            Modifier testTagModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.j(ModifierCompanion.INSTANCE, dimensionResource), "animation_test_tag");
            AnimationState value = (AnimationState) animationState.getValue();
            boolean controllerChanged = composer.changed(createAnimationController);
            Object rememberedValue = composer.rememberedValue();
            // The action lambda wrapping the controller is rebuilt only on first composition
            // (EMPTY slot) or when the controller instance changes, so ordinary recompositions
            // reuse the same Function0.
            if (controllerChanged || rememberedValue == ComposerCompanion.EMPTY) {
                rememberedValue = new AnimationActionLambda(createAnimationController, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            LottieAnimationKt.LottieAnimation(value, (Function0) rememberedValue, testTagModifier, null, composer, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached after a normal or skipped pass; a non-null scope gets a lambda that re-invokes
        // drawAnimation with the same num and flags, using variant 1.
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new AnimationScopeLambda(num, flags, 1);
    }

    /**
     * Draws one layout node holding the label text and the value text; either may be null and is
     * then left out.
     */
    public static final void drawLabelAndValue(final String label, final String value, Composer composer, int flags) {
        composer.startRestartGroup(1538223133);
        // The label slot uses 4 or 2 and the value slot 32 or 16. With flags 0 and neither
        // changed, dirty is 18 and dirty & 19 is 18, so the change argument is false. A changed
        // label gives 20, masked to 16, and the change argument is true.
        int dirty = (composer.changed(label) ? 4 : 2) | flags | (composer.changed(value) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            float dimensionResource = DimensionResolver.dimensionResource(R.dimen.spacing_2, composer);
            Modifier modifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.a.m(ModifierCompanion.INSTANCE, 0.0f, dimensionResource, 1), 1.0f);
            float spacing = DimensionResolver.dimensionResource(R.dimen.spacing_3, composer);
            MeasurePolicy buildBoxMeasurePolicy = BoxMeasurePolicies.buildBoxMeasurePolicy(new PaddingSpec(spacing, true, new ScreenContentLambda2(4)), CipherProvider.topStart, composer, 0);
            // The composite key hash and the current composition-local map are captured before the
            // node opens so they can be written onto it below.
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ModifierUtils.materialize(composer, modifier);
            NodeConstructor constructor = ComposeNodeConstants.nodeFactory;
            // On first composition (inserting) a new node is created from nodeFactory; on
            // recomposition the existing node at this position is reused and the setters below
            // update it. The node stays open until endGroup(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, ComposeNodeConstants.setMeasurePolicy, buildBoxMeasurePolicy);
            CtaScreenKt.setComposerValue(composer, ComposeNodeConstants.setLocalMap, currentCompositionLocalMap);
            ComposeSetter version = ComposeNodeConstants.setVersion;
            // The key hash is written only when inserting or when the remembered hash differs,
            // which avoids a redundant node update on ordinary recomposition.
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), currentCompositeKeyHash)) {
                ExceptionUtilsKt.updateNode(currentCompositeKeyHash, composer, currentCompositeKeyHash, version);
            }
            CtaScreenKt.setComposerValue(composer, ComposeNodeConstants.setModifier, materialize);
            // Null and non-null labels open replaceable groups with different keys, so switching
            // between them replaces the group contents instead of matching the text's slots
            // against an empty group.
            if (label == null) {
                composer.startReplaceableGroup(1259385123);
            } else {
                composer.startReplaceableGroup(1259385124);
                TextComposables.text(null, label, 0L, 0, TextStyles.defaultStyle, composer, 24576, 13);
            }
            composer.endGroup(false);
            // The same keyed split applies to the value text.
            if (value == null) {
                composer.startReplaceableGroup(1259481316);
            } else {
                composer.startReplaceableGroup(1259481317);
                TextComposables.plainText(null, value, 0L, 0, null, false, composer, 0, 61);
            }
            composer.endGroup(false);
            // Closes the node opened by startReusableNode; the two endGroup(false) calls above
            // closed only the replaceable groups.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda captures label, value and the caller's flags rather than dirty, so a
        // restart recomputes the change bits.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StringAction(label, flags, 0, value);
        }
    }

    /**
     * Wraps its inputs into three composable slots for drawScaffold: the header value, the title
     * and body pair, and both buttons with their callbacks.
     */
    public static final void drawStatusItem(int header, int title, int body, int primaryButton, int secondaryButton, final Function0 onPrimary, final Function0 onSecondary, Composer composer, int flags) {
        composer.startRestartGroup(-218165126);
        int dirty;
        // Each parameter owns a bit pair in flags (6, 48, 384, 3072, 24576, 196608, 1572864). The
        // composer is queried only for slots where the caller left both bits clear; otherwise the
        // caller's bits are kept as given.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(header) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            if (composer.changed(title)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        if ((flags & 384) == 0) {
            if (composer.changed(body)) {
                dirty |= 256;
            } else {
                dirty |= 128;
            }
        }
        if ((flags & 3072) == 0) {
            if (composer.changed(primaryButton)) {
                dirty |= 2048;
            } else {
                dirty |= 1024;
            }
        }
        if ((flags & 24576) == 0) {
            if (composer.changed(secondaryButton)) {
                dirty |= 16384;
            } else {
                dirty |= 8192;
            }
        }
        if ((flags & 196608) == 0) {
            if (composer.changedObject(onPrimary)) {
                dirty |= 131072;
            } else {
                dirty |= 65536;
            }
        }
        if ((flags & 1572864) == 0) {
            dirty |= composer.changedObject(onSecondary) ? 1048576 : 524288;
        }
        // 599186 is the sum of every slot's low bit (2 + 16 + 128 + 1024 + 8192 + 65536 + 524288),
        // and 599187 adds bit 0. The change argument is false only when every slot carries its low
        // bit alone. If title changed, its slot holds 32 instead of 16, the masked value drops to
        // 599170, and the change argument is true.
        if (!composer.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            composer.skipToGroupEnd();
        } else {
            // 438 is 2|4|16|32|128|256, both bits of each of drawScaffold's three slots.
            // drawScaffold masks it with 147 and gets 146.
            drawScaffold(ComposableLambda2.composableLambda(-29638575, new IntLambda(header, 0), composer), ComposableLambda2.composableLambda(-1012631952, new PairLambda(title, body, 0), composer), ComposableLambda2.composableLambda(-1995625329, new DualActionLambda(primaryButton, onPrimary, secondaryButton, onSecondary), composer), composer, 438);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StatusItemLambda(header, title, body, primaryButton, secondaryButton, onPrimary, onSecondary, flags);
        }
    }

    /**
     * Draws a surface filled with the LightPalette background color and the medium shape, whose
     * content lambda hosts the three slots. It reads change bits only from flags and never queries
     * the composer about its arguments.
     */
    public static final void drawScaffold(final ComposableLambda3 first, final ComposableLambda3 second, final ComposableLambda3 third, Composer composer, int flags) {
        composer.startRestartGroup(405254448);
        if (!composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            Surface.draw(androidx.compose.foundation.a.a(androidx.compose.foundation.layout.b.c, ((ColorScheme) composer.consume(ColorTokens.LightPalette)).backgroundColor, ShapeDefaults.medium), ComposableLambda2.composableLambda(2074351178, new MessageLambda(first, second, third, 3), composer), composer, 384);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ThreeWayDispatcher is shared by three functions here, told apart by the last
            // argument: 0 here, 1 in drawLogoCardLayout, 2 in drawHeaderWithLogo.
            endRestartGroup.block = new ThreeWayDispatcher(first, second, third, flags, 0);
        }
    }

    /**
     * Adapts deny-success fragment arguments into drawStatusItem, with function0 as the primary
     * callback and a remembered WearableExtenderFactory(19) as the secondary one.
     */
    public static final void drawInfoCard(final EnrollmentPracticeDenySuccessFragmentArgs enrollmentPracticeDenySuccessFragmentArgs, final Function0 function0, final Composer composer, final int flags) {
        composer.startRestartGroup(-1658986728);
        int dirty = (composer.changed(enrollmentPracticeDenySuccessFragmentArgs) ? 4 : 2) | flags | (composer.changedObject(function0) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            int header = enrollmentPracticeDenySuccessFragmentArgs.header;
            int title = enrollmentPracticeDenySuccessFragmentArgs.title;
            int body = enrollmentPracticeDenySuccessFragmentArgs.body;
            int primaryButton = enrollmentPracticeDenySuccessFragmentArgs.primaryButton;
            int secondaryButton = enrollmentPracticeDenySuccessFragmentArgs.secondaryButton;
            // This remembered value has no key, so the secondary callback is created once on first
            // composition and reused for as long as this group stays in the composition.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.EMPTY) {
                rememberedValue = new WearableExtenderFactory(19);
                composer.updateRememberedValue(rememberedValue);
            }
            // dirty << 12 moves function0's bits (16 or 32) into onPrimary's slot (65536 or
            // 131072), kept by the 458752 mask. For example, a changed function0 gives 32, then
            // 131072, which drawStatusItem keeps instead of calling changedObject. 1572864 sets
            // both bits of onSecondary's slot, so drawStatusItem never queries it. The five int
            // slots are left clear, so drawStatusItem queries each itself.
            drawStatusItem(header, title, body, primaryButton, secondaryButton, function0, (Function0) rememberedValue, composer, dirty << 12 & 458752 | 1572864);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new InfoCardLambda(enrollmentPracticeDenySuccessFragmentArgs, function0, flags, 12);
        }
    }

    /**
     * Same adaptation for step fragment arguments, except both callbacks come from the caller.
     */
    public static final void drawStepInfoCard(final EnrollmentStepFragmentArgs enrollmentStepFragmentArgs, final Function0 function0, final Function0 function02, final Composer composer, final int flags) {
        composer.startRestartGroup(-1274584360);
        int dirty = (composer.changed(enrollmentStepFragmentArgs) ? 4 : 2) | flags | (composer.changedObject(function0) ? 32 : 16) | (composer.changedObject(function02) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Shifting by 12 maps function0's slot (16/32) onto onPrimary's (65536/131072) and
            // function02's slot (128/256) onto onSecondary's (524288/1048576). The masks 458752
            // and 3670016 keep only those two ranges, leaving the five int slots for
            // drawStatusItem to query.
            drawStatusItem(enrollmentStepFragmentArgs.header, enrollmentStepFragmentArgs.title, enrollmentStepFragmentArgs.body, enrollmentStepFragmentArgs.primaryButton, enrollmentStepFragmentArgs.secondaryButton, function0, function02, composer, 0 | (dirty << 12 & 458752) | ((dirty << 12) & 3670016));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SwitchLambda2(enrollmentStepFragmentArgs, function0, function02, flags);
        }
    }

    /**
     * Emits a row holding two nodes: the first shows the logo image followed by second, and the
     * other holds first and then third. Each slot lambda receives its own three change bits
     * shifted down to the 2–8 range.
     */
    public static final void drawHeaderWithLogo(final ComposableLambda3 first, final ComposableLambda3 second, final ComposableLambda3 third, Composer composer, int flags) {
        composer.startRestartGroup(232695599);
        int dirty = flags | (composer.changedObject(first) ? 4 : 2) | (composer.changedObject(second) ? 32 : 16) | (composer.changedObject(third) ? 256 : 128);
        if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            Modifier m = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.b.c, 0.0f, DimensionResolver.dimensionResource(R.dimen.spacing_3, composer), 1);
            float dimensionResource = DimensionResolver.dimensionResource(R.dimen.spacing_8, composer);
            RowMeasurePolicy buildRowMeasurePolicy = RowMeasurePolicies.buildRowMeasurePolicy(new PaddingSpec(dimensionResource, true, new ScreenContentLambda2(4)), CipherProvider.centerVertically, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ModifierUtils.materialize(composer, m);
            NodeConstructor constructor = ComposeNodeConstants.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The setters are fetched once and reused for all three nodes, each of which repeats
            // the same create-or-reuse, policy, locals, key hash and modifier sequence.
            ComposeSetter setMeasurePolicy = ComposeNodeConstants.setMeasurePolicy;
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, buildRowMeasurePolicy);
            ComposeSetter localCompositionMap = ComposeNodeConstants.setLocalMap;
            CtaScreenKt.setComposerValue(composer, localCompositionMap, currentCompositionLocalMap);
            ComposeSetter version = ComposeNodeConstants.setVersion;
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), currentCompositeKeyHash)) {
                ExceptionUtilsKt.updateNode(currentCompositeKeyHash, composer, currentCompositeKeyHash, version);
            }
            ComposeSetter modifierSetter = ComposeNodeConstants.setModifier;
            CtaScreenKt.setComposerValue(composer, modifierSetter, materialize);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier m1 = ModifierFactory.fraction(companion, 1.0f);
            float dimensionResource2 = DimensionResolver.dimensionResource(R.dimen.spacing_3, composer);
            MeasurePolicy buildBoxMeasurePolicy = BoxMeasurePolicies.buildBoxMeasurePolicy(new PaddingSpec(dimensionResource2, true, new ScreenContentLambda2(4)), CipherProvider.topStart, composer, 0);
            int currentCompositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ModifierUtils.materialize(composer, m1);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, buildBoxMeasurePolicy);
            CtaScreenKt.setComposerValue(composer, localCompositionMap, currentCompositionLocalMap2);
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), currentCompositeKeyHash2)) {
                ExceptionUtilsKt.updateNode(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, version);
            }
            CtaScreenKt.setComposerValue(composer, modifierSetter, materialize2);
            ImageComposables.image(ImageResources.painterResource(R.drawable.action_bar_logo_cisco, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
            // second's bits sit at 16/32/64 in dirty; >> 3 and & 14 move them to 2/4/8, the
            // positions first's bits already occupy.
            second.invoke(composer, Integer.valueOf((dirty >> 3) & 14));
            // Closes the logo node; everything after this belongs to the second inner node.
            composer.endGroup(true);
            Modifier m2 = ModifierFactory.fraction(companion, 1.0f);
            float dimensionResource3 = DimensionResolver.dimensionResource(R.dimen.spacing_3, composer);
            MeasurePolicy buildBoxMeasurePolicy2 = BoxMeasurePolicies.buildBoxMeasurePolicy(new PaddingSpec(dimensionResource3, true, new ScreenContentLambda2(4)), CipherProvider.centerHorizontally, composer, 48);
            int currentCompositeKeyHash3 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialize3 = ModifierUtils.materialize(composer, m2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, buildBoxMeasurePolicy2);
            CtaScreenKt.setComposerValue(composer, localCompositionMap, currentCompositionLocalMap3);
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), currentCompositeKeyHash3)) {
                ExceptionUtilsKt.updateNode(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, version);
            }
            CtaScreenKt.setComposerValue(composer, modifierSetter, materialize3);
            // Only first is wrapped in a replaceable group inside the second node; third follows
            // outside that group.
            composer.startReplaceableGroup(-1935321944);
            first.invoke(composer, Integer.valueOf(dirty & 14));
            composer.endGroup(false);
            third.invoke(composer, Integer.valueOf((dirty >> 6) & 14));
            // The first endGroup(true) closes the second inner node and the next closes the outer
            // row, matching the startReusableNode calls.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ThreeWayDispatcher(first, second, third, flags, 2);
        }
    }

    /**
     * Builds an outer node arranged by Arrangements.center and centerHorizontally. It contains a
     * full-width row with the logo and header, followed by content and footer placed directly in
     * the outer node.
     */
    public static final void drawLogoCardLayout(final ComposableLambda3 header, final ComposableLambda3 content, final ComposableLambda3 footer, Composer composer, int flags) {
        composer.startRestartGroup(-2046652757);
        int dirty = flags | (composer.changedObject(header) ? 4 : 2) | (composer.changedObject(content) ? 32 : 16) | (composer.changedObject(footer) ? 256 : 128);
        if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            Modifier columnModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.b.c, 0.0f, DimensionResolver.dimensionResource(R.dimen.spacing_8, composer), 0.0f, DimensionResolver.dimensionResource(R.dimen.spacing_4, composer), 5);
            HorizontalAlignment centerHorizontally = CipherProvider.centerHorizontally;
            CipherProvider center = Arrangements.center;
            // The same center arrangement object is reused for the row built below.
            MeasurePolicy buildBoxMeasurePolicy = BoxMeasurePolicies.buildBoxMeasurePolicy(center, centerHorizontally, composer, 54);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ModifierUtils.materialize(composer, columnModifier);
            NodeConstructor constructor = ComposeNodeConstants.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeConstants.setMeasurePolicy;
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, buildBoxMeasurePolicy);
            ComposeSetter localCompositionMap = ComposeNodeConstants.setLocalMap;
            CtaScreenKt.setComposerValue(composer, localCompositionMap, currentCompositionLocalMap);
            ComposeSetter version = ComposeNodeConstants.setVersion;
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), currentCompositeKeyHash)) {
                ExceptionUtilsKt.updateNode(currentCompositeKeyHash, composer, currentCompositeKeyHash, version);
            }
            ComposeSetter modifierSetter = ComposeNodeConstants.setModifier;
            CtaScreenKt.setComposerValue(composer, modifierSetter, materialize);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillMaxWidth = androidx.compose.foundation.layout.b.d(companion, 1.0f);
            RowMeasurePolicy buildRowMeasurePolicy = RowMeasurePolicies.buildRowMeasurePolicy(center, CipherProvider.top, composer, 54);
            int currentCompositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ModifierUtils.materialize(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, buildRowMeasurePolicy);
            CtaScreenKt.setComposerValue(composer, localCompositionMap, currentCompositionLocalMap2);
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), currentCompositeKeyHash2)) {
                ExceptionUtilsKt.updateNode(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, version);
            }
            CtaScreenKt.setComposerValue(composer, modifierSetter, materialize2);
            // This modifier adds spacing_4 padding to the logo only; header is emitted right after
            // it in the row.
            Modifier logoModifier = androidx.compose.foundation.layout.a.o(companion, 0.0f, DimensionResolver.dimensionResource(R.dimen.spacing_4, composer), 0.0f, 0.0f, 13);
            ImageComposables.image(ImageResources.painterResource(R.drawable.action_bar_logo_cisco, composer, 0), null, logoModifier, null, null, 0.0f, null, composer, 48, 120);
            composer.startReplaceableGroup(-603030407);
            header.invoke(composer, Integer.valueOf(dirty & 14));
            composer.endGroup(false);
            // Closes the row, so content and footer become children of the outer node.
            composer.endGroup(true);
            // content's bits move from 16/32/64 to 2/4/8 and footer's from 128/256/512 the same
            // way with >> 6.
            content.invoke(composer, Integer.valueOf((dirty >> 3) & 14));
            footer.invoke(composer, Integer.valueOf((dirty >> 6) & 14));
            composer.endGroup(true);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new ThreeWayDispatcher(header, content, footer, flags, 1);
    }
}
