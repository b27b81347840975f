/*
 * Draws a full-width banner column padded by system-bar and cutout insets. It holds a row with an
 * icon and a title/message column, then an actions area. The actions row holds an optional
 * secondary button followed by the main button. Banner compares each argument with the composer to
 * build a dirty bit mask, and it skips its body when nothing changed. getUninterruptibly blocks on
 * a Future until it finishes, even across interrupts, and rethrows its failure unchecked through
 * sneakyThrow.
 */
package unnamed;

import com.welsarix.duomobile.R;

import java.util.WeakHashMap;
import java.util.concurrent.Future;

public abstract class BannerKt {
    /**
     * Full-width banner with an icon, a title, a message and one or two borderless buttons.
     */
    public static final void Banner(final UiModifier modifier, final int titleRes, final int iconRes, final int messageRes, final int buttonTextRes, final Action buttonAction, final Integer secondaryButtonTextRes, final Action secondaryButtonAction, UiComposer composer, final int changed, final int defaults) {
        // buttonAction must be non-null, because getClass() throws NullPointerException at once if
        // it is null. The secondary text and secondary action may both be null.
        buttonAction.getClass();
        // Both branches below end at endRestartGroup, which closes this group. When the body is
        // skipped, skipToGroupEnd runs first.
        composer.startRestartGroup(-20999182);
        // If bit 0 of defaults is set, modifier was omitted and its slot is filled with 6 without
        // any comparison. Otherwise an unset slot becomes 4 when the modifier changed and 2 when
        // it is the same.
        int dirty = (defaults & 1) != 0 ? changed | 6 : (changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed;
        // Each parameter owns a three-bit slot at shift 3k, and only slots the caller left at zero
        // are compared. For example, titleRes is at k=1, so it gets 32 when changed and 16 when
        // unchanged.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(titleRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(iconRes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(messageRes) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(buttonTextRes) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            // Action parameters are compared by instance identity through changedInstance, not by
            // value.
            dirty |= composer.changedInstance(buttonAction) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changed(secondaryButtonTextRes) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changedInstance(secondaryButtonAction) ? 8388608 : 4194304;
        }
        UiModifier resolvedModifier = modifier;
        // 4793490 is the sum of the eight "same" values set above (2, 16, 128, 1024, 8192, 65536,
        // 524288, 4194304). When every slot reports same and bit 0 is clear, the masked dirty
        // equals it and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (4793491 & dirty) != 4793490)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // resolvedModifier is also the value stored in the restart block below, so an omitted
            // modifier is passed on as EmptyModifier.
            if ((defaults & 1) != 0) {
                resolvedModifier = emptyModifier;
            }
            WeakHashMap viewMap = InsetsHolder.viewMap;
            InsetsValue barsInsets = InsetsLookup.current(composer).barsInsets;
            InsetsValue cutoutInsets = InsetsLookup.current(composer).cutoutInsets;
            // The padding is built from the system-bar and cutout insets together.
            PaddingSpec insetsPadding = InsetsConversions.toPadding(new UnionInsets(barsInsets, cutoutInsets), composer);
            UiModifier taggedModifier = androidx.compose.foundation.layout.b.d(
                    androidx.compose.ui.platform.a.a(resolvedModifier, "banner_test_tag"), 1.0F);
            LocalKey localPalette = ColorLocals.LOCAL_PALETTE;
            UiModifier backgroundModifier = androidx.compose.foundation.a.a(taggedModifier,
                    ((Palette) composer.consume(localPalette)).surface, RectShape.INSTANCE);
            LayoutDir ltr = LayoutDir.Ltr;
            UiModifier bannerModifier = androidx.compose.foundation.layout.a.o(backgroundModifier,
                    androidx.compose.foundation.layout.a.g(insetsPadding, ltr), 0.0F,
                    androidx.compose.foundation.layout.a.f(insetsPadding, ltr), 0.0F, 10);
            HorizontalAlignment columnAlignment = Alignments.columnAlignment;
            ColumnMeasurePolicy bannerPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.bannerArrangement, columnAlignment, composer, 6);
            int bannerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap bannerLocals = composer.currentLocalMap();
            UiModifier bannerMaterialized = ModifierMaterializer.materialize(composer, bannerModifier);
            UiNode.COMPANION.getClass();
            NodeConstructor nodeConstructor = NodeUpdaters.CONSTRUCTOR;
            // Each layout node follows the same order. First a node is created while inserting, or
            // the existing one is reused. Then the measure policy, local map, key hash and
            // modifier are set.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeUpdaters.SET_MEASURE_POLICY;
            NodeUpdate.set(composer, setMeasurePolicy, bannerPolicy);
            NodeSetter setLocalMap = NodeUpdaters.SET_LOCAL_MAP;
            NodeUpdate.set(composer, setLocalMap, bannerLocals);
            NodeSetter setKeyHash = NodeUpdaters.SET_KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs from
            // the current compound key hash.
            if (composer.inserting || !KotlinChecks.areEqual(composer.rememberedValue(), bannerKeyHash)) {
                NodeHelpers.applyKeyHash(bannerKeyHash, composer, bannerKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeUpdaters.SET_MODIFIER;
            NodeUpdate.set(composer, setModifier, bannerMaterialized);
            // The inner row holds the icon and the text column, spaced by spacing_3.
            UiModifier rowBase = androidx.compose.foundation.layout.b.d(emptyModifier, 1.0F);
            float rowTopPadding = Dimensions.resource(R.dimen.spacing_2, composer);
            UiModifier rowModifier = androidx.compose.foundation.layout.a.o(rowBase, Dimensions.resource(R.dimen.spacing_3, composer), rowTopPadding,
                    Dimensions.resource(R.dimen.spacing_2, composer), 0.0F, 8);
            float rowSpacing = Dimensions.resource(R.dimen.spacing_3, composer);
            SpacedArrangement rowArrangement = new SpacedArrangement(rowSpacing, true, new SpacingAlignment(4));
            VerticalAlignment rowAlignment = Alignments.rowAlignment;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdate.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdate.set(composer, setLocalMap, rowLocals);
            if (composer.inserting || !KotlinChecks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                NodeHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeUpdate.set(composer, setModifier, rowMaterialized);
            // Shifting by 6 moves iconRes's slot to shift 0, so & 0xe passes only its bits to
            // painterResource. For example, 256 (changed) becomes 4.
            int shiftedDirty = dirty >> 6;
            IconsKt.PainterIcon(Painters.painterResource(iconRes, composer, shiftedDirty & 0xe), null, null, ((Palette) composer.consume(localPalette)).onSurface, composer, 48, 4);
            UiModifier textColumnBase = androidx.compose.foundation.layout.b.d(emptyModifier, 1.0F);
            // The ActionHandler is created once, while the slot is still EMPTY. It is then
            // remembered, so later recompositions reuse the same semantics block.
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == SlotSentinel.EMPTY) {
                semanticsBlock = new ActionHandler(5);
                composer.updateRememberedValue(semanticsBlock);
            }
            UiModifier textColumnModifier = Semantics.semantics(textColumnBase, true, (SingleArgFunction) semanticsBlock);
            float textSpacing = Dimensions.resource(R.dimen.spacing_1, composer);
            ColumnMeasurePolicy textPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(textSpacing, true, new SpacingAlignment(4)), columnAlignment, composer, 0);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap textLocals = composer.currentLocalMap();
            UiModifier textMaterialized = ModifierMaterializer.materialize(composer, textColumnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdate.set(composer, setMeasurePolicy, textPolicy);
            NodeUpdate.set(composer, setLocalMap, textLocals);
            if (composer.inserting || !KotlinChecks.areEqual(composer.rememberedValue(), textKeyHash)) {
                NodeHelpers.applyKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            NodeUpdate.set(composer, setModifier, textMaterialized);
            TextViews.Text(null, Strings.stringResource(titleRes, composer), ((Palette) composer.consume(localPalette)).onSurface, 0, FontWeightValue.EMPHASIS, false, composer, 24576, 41);
            TextViews.Text(null, Strings.stringResource(messageRes, composer), 0L, 0, null, false, composer, 0, 61);
            // These two end calls close the text column and then the row, in the reverse of the
            // order they were started.
            composer.end(true);
            composer.end(true);
            // The actions column is a sibling of the row inside the banner column, so the buttons
            // sit below the icon and text.
            ColumnMeasurePolicy actionsPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.actionsArrangement, columnAlignment, composer, 0);
            int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap actionsLocals = composer.currentLocalMap();
            UiModifier actionsMaterialized = ModifierMaterializer.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdate.set(composer, setMeasurePolicy, actionsPolicy);
            NodeUpdate.set(composer, setLocalMap, actionsLocals);
            if (composer.inserting || !KotlinChecks.areEqual(composer.rememberedValue(), actionsKeyHash)) {
                NodeHelpers.applyKeyHash(actionsKeyHash, composer, actionsKeyHash, setKeyHash);
            }
            NodeUpdate.set(composer, setModifier, actionsMaterialized);
            UiModifier buttonsModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.b.d(emptyModifier, 1.0F), 0.0F,
                    Dimensions.resource(R.dimen.spacing_1, composer), 0.0F, 0.0F, 13);
            RowMeasurePolicy buttonsPolicy = RowPolicies.rowMeasurePolicy(Arrangements.buttonsArrangement, rowAlignment, composer, 6);
            int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap buttonsLocals = composer.currentLocalMap();
            UiModifier buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdate.set(composer, setMeasurePolicy, buttonsPolicy);
            NodeUpdate.set(composer, setLocalMap, buttonsLocals);
            if (composer.inserting || !KotlinChecks.areEqual(composer.rememberedValue(), buttonsKeyHash)) {
                NodeHelpers.applyKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash);
            }
            NodeUpdate.set(composer, setModifier, buttonsMaterialized);
            ButtonVariant borderless = ButtonVariant.BORDERLESS;
            // Different replace-group keys keep the slot table aligned whether or not the
            // secondary button is shown. That button needs both its action and its text, and it is
            // emitted before the main button in the row.
            if (secondaryButtonAction == null) {
                composer.startReplaceGroup(-1486123909);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1486123908);
                if (secondaryButtonTextRes == null) {
                    composer.startReplaceGroup(-1498257337);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1498257336);
                    AlertButton.Content(null, borderless, Strings.stringResource(secondaryButtonTextRes.intValue(), composer), secondaryButtonAction, false, false, false, null, composer, 1572912, 433);
                    composer.end(false);
                }
                composer.end(false);
            }
            // shiftedDirty & 0x1c00 carries buttonAction's slot to shift 9 for AlertButton. For
            // example, 131072 (changed) >> 6 gives 2048, which lies inside 0x1c00.
            AlertButton.Content(null, borderless, Strings.stringResource(buttonTextRes, composer), buttonAction, false, false, false, null, composer, shiftedDirty & 0x1c00 | 0x180030, 433);
            // These end calls close the buttons row, the actions column and the banner column, in
            // that order.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            // Skipping leaves the previously emitted nodes in place.
            composer.skipToGroupEnd();
        }
        // A non-null state lets this scope recompose on its own. The stored Banner object holds
        // the same arguments together with the original changed and defaults.
        DispatchState dispatchState = composer.endRestartGroup();
        if (dispatchState != null) {
            dispatchState.updateBlock = new Banner(resolvedModifier, titleRes, iconRes, messageRes, buttonTextRes, buttonAction, secondaryButtonTextRes, secondaryButtonAction, changed, defaults);
        }
    }

    /**
     * Waits for the future, retrying on interrupts, and restores the interrupt flag afterwards.
     */
    public static Object getUninterruptibly(Future future) {
        // get is retried after each InterruptedException. The interrupt is remembered and restored
        // only once the future has produced a result or failed.
        try {
            boolean interrupted = false;
            while (true) {
                Object result;
                try {
                    result = future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                    continue;
                } catch (Throwable th) {
                    // On any other failure, such as ExecutionException, the interrupt flag is
                    // restored before the exception leaves the loop.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's need for
            // a thrown value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at runtime, the cast does nothing and the original Throwable is
        // thrown unchanged, checked or not.
        throw (T) thrown;
    }
}
