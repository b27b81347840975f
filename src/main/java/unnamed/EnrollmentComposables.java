/*
 * Compose UI for an enrollment screen offering two actions, one labelled with the use_qr_code
 * string and one with the enrollment_link_button_2_label string. enrollmentScreen checks the
 * configuration's orientation and hands off to landscapeLayout, a row of header beside an
 * image-and-buttons column, or to portraitLayout, a box holding header, image and buttons; both
 * scroll with one remembered scroll state. Each layout calls header for its title and subtitle and
 * enrollmentButtons for the two stacked buttons. Every function packs per-parameter change bits
 * into its int flags, forwards the relevant bits to each child, and registers a restart callback
 * holding its arguments.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.welsarix.duomobile.R;

import java.util.WeakHashMap;

public abstract class EnrollmentComposables {
    /**
     * Draws a full-width column, spaced by spacing_2, holding two secondary-style AlertButtons:
     * primaryButtonText with onScanQrCode, then secondaryButtonText with onEnterLinkCode.
     * optionsState carries three bits per parameter starting at bit 1 (modifier bits 1-3,
     * primaryButtonText 4-6, and so on up to onEnterLinkCode at 13-15); a slot the caller left
     * zero is filled here with 4 when the composer reports a change or 2 when it does not, shifted
     * into place.
     */
    public static final void enrollmentButtons(final Modifier primaryButtonModifier, final String primaryButtonText, final String secondaryButtonText, final Function0 onScanQrCode, final Function0 onEnterLinkCode, Composer composer, final int optionsState) {
        int i2;

        composer.startRestartGroup(-119336773);
        // Bits the caller already set for a slot are kept as is; only an empty slot makes the
        // composer compare the argument. Example: optionsState 0 and an unchanged modifier give i2
        // = 2.
        if ((optionsState & 6) == 0) {
            if (composer.changed(primaryButtonModifier)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= optionsState;
        } else {
            i2 = optionsState;
        }
        if ((optionsState & 48) == 0) {
            if (composer.changed(primaryButtonText)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((optionsState & 384) == 0) {
            if (composer.changed(secondaryButtonText)) {
                i2 |= 256;
            } else {
                i2 |= 128;
            }
        }
        if ((optionsState & 3072) == 0) {
            if (composer.changedInstance(onScanQrCode)) {
                i2 |= 2048;
            } else {
                i2 |= 1024;
            }
        }
        if ((optionsState & 24576) == 0) {
            if (composer.changedInstance(onEnterLinkCode)) {
                i2 |= 16384;
            } else {
                i2 |= 8192;
            }
        }
        // Mask 9363 picks bit 0 plus the low bit of each of the five slots (2, 16, 128, 1024,
        // 8192, summing to 9362). The second argument is false only when all five report unchanged
        // and bit 0 is clear: i2 = 9362 gives false, while a changed primaryButtonText (32 instead
        // of 16) gives 9346 and true.
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            Modifier paddedModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.b.d(primaryButtonModifier, 1.0f), DimensionResources.dimension(R.dimen.spacing_2, composer));
            CrossAxisAlignment crossAxisAlignment = Alignments.columnAlignment;
            float spacing = DimensionResources.dimension(R.dimen.spacing_2, composer);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(spacing, true, new SpacingAlignment(4)), crossAxisAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
            LayoutCompiler4 layoutCompiler4 = UiNodeOps.nodeFactory;
            // Emits one layout node, creating it while inserting and reusing the existing one
            // otherwise; measure policy, composition locals, key hash and modifier are then
            // written to it, and composer.end(true) closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutCompiler4);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, UiNodeOps.setMeasurePolicy, measurePolicy);
            CtaScreenKt.setComposerValue(composer, UiNodeOps.setCompositionLocals, localMap);
            NodeSetter keyHashSetter = UiNodeOps.setCompositeKeyHash;
            // The key hash is rewritten only on insertion or when the remembered value differs, so
            // an unchanged node skips that update.
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                AnchorUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            CtaScreenKt.setComposerValue(composer, UiNodeOps.setModifier, materialized);
            Modifier firstButtonModifier = androidx.compose.foundation.layout.b.d(primaryButtonModifier, 1.0f);
            ButtonStyle buttonStyle = ButtonStyle.SECONDARY;
            // Flags for render: primaryButtonText's slot moves from bits 4-6 left by 3 to bits
            // 7-9, the text parameter's slot; 48 fills the buttonStyle slot; onScanQrCode's slot
            // stays at bits 10-12, render's fourth parameter.
            AlertButton.render(firstButtonModifier, buttonStyle, primaryButtonText, onScanQrCode, false, false, false, null, composer, i2 << 3 & 896 | 48 | i2 & 7168, 496);
            // Here secondaryButtonText's slot already sits at bits 7-9, and onEnterLinkCode's slot
            // moves down from bits 13-15 to 10-12.
            AlertButton.render(androidx.compose.foundation.layout.b.d(primaryButtonModifier, 1.0f), buttonStyle, secondaryButtonText, onEnterLinkCode, false, false, false, null, composer, i2 & 896 | 48 | i2 >> 3 & 7168, 496);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null restart state gets a callback capturing all arguments and the original
        // optionsState rather than the computed i2, so a rerun recomputes the change bits.
        DispatchState dispatchState = composer.endRestartGroup();
        if (dispatchState != null) {
            dispatchState.callback = new ButtonPairRestartLambda(primaryButtonModifier, primaryButtonText, secondaryButtonText, onScanQrCode, onEnterLinkCode, optionsState);
        }
    }

    /**
     * Gives both layouts a scroll state remembered before the orientation branch, so either branch
     * receives the same remembered state. The modifier slot is forced to 6 in i, so the composer
     * never compares modifier here, while the other four arguments are compared on every call
     * whatever condition holds.
     */
    public static final void enrollmentScreen(Modifier modifier, final String state, final String viewModel, final Function0 current, final Function0 scrollState, Composer composer, final int condition) {
        Modifier scrolled;
        composer.startRestartGroup(-800569109);
        int i = condition | 6 | (composer.changed(state) ? 32 : 16) | (composer.changed(viewModel) ? 256 : 128) | (composer.changedInstance(current) ? 2048 : 1024) | (composer.changedInstance(scrollState) ? 16384 : 8192);
        if (composer.shouldExecute(i & 1, (i & 9363) != 9362)) {
            composer.startDefaults();
            // When bit 0 of condition is set and defaults are still valid the default block is
            // skipped; in every other case modifier is replaced by ModifierCompanion.INSTANCE,
            // whatever the caller passed.
            if ((condition & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                modifier = ModifierCompanion.INSTANCE;
            }
            composer.endDefaults();
            final ScrollPositionState scrollState2 = ViewModelScopes.rememberScrollState(composer);
            // Landscape orientation gets the side-by-side layout.
            if (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).orientation == 2) {
                composer.startReplaceGroup(-547753113);
                int shifted = i << 3;
                scrolled = modifier;
                // i & 1022 keeps the modifier, state and viewModel slots in bits 1-9; shifting
                // left by 3 moves current from bits 10-12 to 13-15 and scrollState from 13-15 to
                // 16-18, leaving the callee's ScrollPositionState slot at zero so the callee
                // compares it itself.
                landscapeLayout(scrolled, state, viewModel, scrollState2, current, scrollState, composer, i & 1022 | 57344 & shifted | shifted & 458752);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-547747674);
                int shifted = i << 3;
                scrolled = modifier;
                // Same bit mapping as the landscape branch, since both layouts take their
                // arguments in the same order.
                portraitLayout(scrolled, state, viewModel, scrollState2, current, scrollState, composer, i & 1022 | shifted & 57344 | shifted & 458752);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
            // The skipped path still assigns scrolled because the restart callback below captures
            // it.
            scrolled = modifier;
        }
        DispatchState dispatchState = composer.endRestartGroup();
        if (dispatchState != null) {
            dispatchState.callback = new ScreenRestartLambda(scrolled, state, viewModel, current, scrollState, condition);
        }
    }

    /**
     * Lays out a scrollable row with the header on one side and a column of the ill_phone_with_app
     * image and the two enrollment buttons on the other, each child given weight 1.0f.
     * parentCoordinates holds six slots, the last (bits 16-18) belonging to fontFamily, which is
     * passed on as the second button's callback.
     */
    public static final void landscapeLayout(final Modifier modifier, final String modifier2, final String offsets, final ScrollPositionState scrollState, final Function0 current, final Function0 fontFamily, Composer composer, final int parentCoordinates) {
        int i2;

        composer.startRestartGroup(-1625439710);
        if ((parentCoordinates & 6) == 0) {
            if (composer.changed(modifier)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= parentCoordinates;
        } else {
            i2 = parentCoordinates;
        }
        if ((parentCoordinates & 48) == 0) {
            if (composer.changed(modifier2)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((parentCoordinates & 384) == 0) {
            if (composer.changed(offsets)) {
                i2 |= 256;
            } else {
                i2 |= 128;
            }
        }
        if ((parentCoordinates & 3072) == 0) {
            if (composer.changed(scrollState)) {
                i2 |= 2048;
            } else {
                i2 |= 1024;
            }
        }
        if ((parentCoordinates & 24576) == 0) {
            if (composer.changedInstance(current)) {
                i2 |= 16384;
            } else {
                i2 |= 8192;
            }
        }
        if ((parentCoordinates & 196608) == 0) {
            if (composer.changedInstance(fontFamily)) {
                i2 |= 131072;
            } else {
                i2 |= 65536;
            }
        }
        // 74899 is 9363 plus 65536, the sixth slot's low bit, so the second argument is false only
        // when all six slots report unchanged and bit 0 is clear.
        if (composer.shouldExecute(i2 & 1, (i2 & 74899) != 74898)) {
            int modifierFlags = i2 & 14;
            // The flags keep modifier's slot and move scrollState's slot from bits 10-12 down to
            // 4-6, its position as the second argument.
            Modifier scrollEffects = ScrollModifiers.withScrollEffects(modifier, scrollState, composer, modifierFlags | ((i2 >> 6) & 112));
            Modifier scrollingModifier = ViewModelScopes.verticalScroll(scrollEffects, scrollState);
            float spacing = DimensionResources.dimension(R.dimen.spacing_2, composer);
            WeakHashMap insetsHolders = InsetsHolder.holders;
            InsetsValue systemBars = WindowInsetsSource.current(composer).systemBars;
            InsetsValue displayCutout = WindowInsetsSource.current(composer).displayCutout;
            InsetPadding insetsController = InsetsConversions.toPadding(new UnionInsets(systemBars, displayCutout), composer);
            // Insets are resolved in the configuration's layout direction, so start and end match
            // the padding sides below.
            LayoutDirection layoutDirection = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
            float left = androidx.compose.foundation.layout.a.g(insetsController, layoutDirection);
            // startPadding and endPadding are floored at spacing, topPadding and bottomPadding at
            // 0: with spacing 16, a left value of 0 yields 16 and a left value of 24 yields 24.
            float startPadding = ((Dp) Comparisons.maxOf(new Dp(left), new Dp(spacing))).value;
            float top = insetsController.top();
            float topPadding = ((Dp) Comparisons.maxOf(new Dp(top), new Dp(0.0f))).value;
            float right = androidx.compose.foundation.layout.a.f(insetsController, layoutDirection);
            float endPadding = ((Dp) Comparisons.maxOf(new Dp(right), new Dp(spacing))).value;
            float bottom = insetsController.bottom();
            float bottomPadding = ((Dp) Comparisons.maxOf(new Dp(bottom), new Dp(0.0f))).value;
            Modifier insetModifier = scrollingModifier.then(androidx.compose.foundation.layout.a.n(ModifierCompanion.INSTANCE, startPadding, topPadding, endPadding, bottomPadding));
            RowAlignment rowAlignment = Alignments.rowAlignment;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.rowArrangement, rowAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, insetModifier);
            LayoutCompiler4 layoutCompiler4 = UiNodeOps.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutCompiler4);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = UiNodeOps.setMeasurePolicy;
            CtaScreenKt.setComposerValue(composer, measurePolicySetter, rowPolicy);
            NodeSetter localsSetter = UiNodeOps.setCompositionLocals;
            CtaScreenKt.setComposerValue(composer, localsSetter, localMap);
            NodeSetter keyHashSetter = UiNodeOps.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                AnchorUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeSetter modifierSetter = UiNodeOps.setModifier;
            CtaScreenKt.setComposerValue(composer, modifierSetter, materialized);
            // i2 & 1008 keeps modifier2 and offsets in bits 4-9 as header's title and subtitle;
            // the modifier slot stays zero because header receives a derived modifier.
            header(androidx.compose.foundation.layout.a.m(WeightModifiers.weight(modifier, 1.0f), DimensionResources.dimension(R.dimen.spacing_2, composer), 0.0f, 2), modifier2, offsets, composer, i2 & 1008);
            Modifier weighted = WeightModifiers.weight(modifier, 1.0f);
            CrossAxisAlignment crossAxisAlignment = Alignments.columnAlignment;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnArrangement, crossAxisAlignment, composer, 48);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            Modifier materialized2 = ModifierMaterializer.materialize(composer, weighted);
            // Opened after header returns, so this column becomes the row's second child; it
            // reuses the node factory and setters fetched for the row.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutCompiler4);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, measurePolicySetter, columnPolicy);
            CtaScreenKt.setComposerValue(composer, localsSetter, localMap2);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash2)) {
                AnchorUtils.updateCompositeKeyHash(keyHash2, composer, keyHash2, keyHashSetter);
            }
            CtaScreenKt.setComposerValue(composer, modifierSetter, materialized2);
            ImageContent.image(PainterResources.painterResource(R.drawable.ill_phone_with_app, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
            String qrCodeLabel = StringResources.stringResource(R.string.use_qr_code, composer);
            String linkLabel = StringResources.stringResource(R.string.enrollment_link_button_2_label, composer);
            int shifted = i2 >> 3;
            // shifted = i2 >> 3 moves current from bits 13-15 to 10-12 (onScanQrCode) and
            // fontFamily from 16-18 to 13-15 (onEnterLinkCode); the two label slots stay zero, so
            // enrollmentButtons compares the resource strings itself.
            enrollmentButtons(modifier, qrCodeLabel, linkLabel, current, fontFamily, composer, shifted & 57344 | (modifierFlags | shifted & 7168));
            // The first end closes the column and the second the row, matching the two
            // startReusableNode calls in reverse order.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState dispatchState = composer.endRestartGroup();
        if (dispatchState != null) {
            // The trailing 0 is the only argument that differs from portraitLayout's restart
            // callback, which passes 1.
            dispatchState.callback = new OptionDialogContent(modifier, modifier2, offsets, scrollState, current, fontFamily, parentCoordinates, 0);
        }
    }

    /**
     * Lays out a scrollable box that stacks header, image and buttons, each placed by combining
     * modifier with its own alignment value (boxAlignment, imageAlignment, buttonsAlignment).
     * Padding here comes from InsetModifiers.padWithInsets with spacing_2, whereas landscapeLayout
     * computes each side itself.
     */
    public static final void portraitLayout(final Modifier modifier, String state, final String viewModel, final ScrollPositionState scrollState, final Function0 current, final Function0 offsets, Composer composer, final int parentCoordinates) {
        int i2;

        composer.startRestartGroup(-92392802);
        if ((parentCoordinates & 6) == 0) {
            if (composer.changed(modifier)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= parentCoordinates;
        } else {
            i2 = parentCoordinates;
        }
        if ((parentCoordinates & 48) == 0) {
            if (composer.changed(state)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((parentCoordinates & 384) == 0) {
            if (composer.changed(viewModel)) {
                i2 |= 256;
            } else {
                i2 |= 128;
            }
        }
        if ((parentCoordinates & 3072) == 0) {
            if (composer.changed(scrollState)) {
                i2 |= 2048;
            } else {
                i2 |= 1024;
            }
        }
        if ((parentCoordinates & 24576) == 0) {
            if (composer.changedInstance(current)) {
                i2 |= 16384;
            } else {
                i2 |= 8192;
            }
        }
        if ((parentCoordinates & 196608) == 0) {
            if (composer.changedInstance(offsets)) {
                i2 |= 131072;
            } else {
                i2 |= 65536;
            }
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 74899) != 74898)) {
            // Only scrollState's slot is forwarded, shifted from bits 10-12 to 4-6; the modifier
            // slot is left zero because the scroll effects receive modifier combined with another
            // value.
            Modifier scrollingModifier = ViewModelScopes.verticalScroll(ScrollModifiers.withScrollEffects(modifier.then(androidx.compose.foundation.layout.b.c), scrollState, composer, (i2 >> 6) & 112), scrollState);
            Modifier paddedModifier = InsetModifiers.padWithInsets(scrollingModifier, DimensionResources.dimension(R.dimen.spacing_2, composer), composer, 0);
            BoxAlignment boxAlignment = Alignments.boxAlignment;
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
            LayoutCompiler4 layoutCompiler4 = UiNodeOps.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutCompiler4);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = UiNodeOps.setMeasurePolicy;
            CtaScreenKt.setComposerValue(composer, measurePolicySetter, boxPolicy);
            NodeSetter localsSetter = UiNodeOps.setCompositionLocals;
            CtaScreenKt.setComposerValue(composer, localsSetter, localMap);
            NodeSetter keyHashSetter = UiNodeOps.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                AnchorUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeSetter modifierSetter = UiNodeOps.setModifier;
            CtaScreenKt.setComposerValue(composer, modifierSetter, materialized);
            // As in landscapeLayout, i2 & 1008 carries the state and viewModel slots into header's
            // title and subtitle positions.
            header(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.d(modifier, boxAlignment), DimensionResources.dimension(R.dimen.spacing_2, composer)), state, viewModel, composer, i2 & 1008);
            Modifier imageModifier = androidx.compose.foundation.layout.a.d(modifier, Alignments.imageAlignment);
            ImageContent.image(PainterResources.painterResource(R.drawable.ill_phone_with_app, composer, 0), null, imageModifier, null, null, 0.0f, null, composer, 48, 120);
            // i2 >> 3 & 64512 moves current and offsets from bits 13-18 into bits 10-15, the two
            // callback slots; the modifier and label slots stay zero.
            enrollmentButtons(androidx.compose.foundation.layout.a.d(modifier, Alignments.buttonsAlignment), StringResources.stringResource(R.string.use_qr_code, composer), StringResources.stringResource(R.string.enrollment_link_button_2_label, composer), current, offsets, composer, i2 >> 3 & 64512);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState dispatchState = composer.endRestartGroup();
        if (dispatchState != null) {
            dispatchState.callback = new OptionDialogContent(modifier, state, viewModel, scrollState, current, offsets, parentCoordinates, 1);
        }
    }

    /**
     * Draws a column spaced by spacing_3 with the title text above the subtitle text. Only three
     * slots exist, so the check mask is 147 (1 + 2 + 16 + 128) compared against 146.
     */
    public static final void header(final Modifier modifier, final String title, final String subtitle, Composer composer, final int parentInset) {
        int i2;
        int i3;
        composer.startRestartGroup(451253598);
        if ((parentInset & 6) == 0) {
            if (composer.changed(modifier)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i2 = i3 | parentInset;
        } else {
            i2 = parentInset;
        }
        if ((parentInset & 48) == 0) {
            if (composer.changed(title)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((parentInset & 384) == 0) {
            if (composer.changed(subtitle)) {
                i2 |= 256;
            } else {
                i2 |= 128;
            }
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            float spacing = DimensionResources.dimension(R.dimen.spacing_3, composer);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(spacing, true, new SpacingAlignment(4)), Alignments.textAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            LayoutCompiler4 layoutCompiler4 = UiNodeOps.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutCompiler4);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = UiNodeOps.setMeasurePolicy;
            CtaScreenKt.setComposerValue(composer, measurePolicySetter, measurePolicy);
            NodeSetter localsSetter = UiNodeOps.setCompositionLocals;
            CtaScreenKt.setComposerValue(composer, localsSetter, localMap);
            NodeSetter keyHashSetter = UiNodeOps.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                AnchorUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeSetter modifierSetter = UiNodeOps.setModifier;
            CtaScreenKt.setComposerValue(composer, modifierSetter, materialized);
            // title keeps its slot at bits 4-6 because it is TextContent.title's second argument.
            TextContent.title(null, title, 0L, 0, null, composer, i2 & 112, 29);
            // The subtitle slot shifts from bits 7-9 down to 4-6, body's second argument.
            TextContent.body(null, subtitle, 0L, 0, null, false, composer, (i2 >> 3) & 112, 61);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState dispatchState = composer.endRestartGroup();
        if (dispatchState != null) {
            dispatchState.callback = new TitledRestartLambda(modifier, title, subtitle, parentInset, 1);
        }
    }
}
