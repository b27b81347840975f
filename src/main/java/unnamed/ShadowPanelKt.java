/*
 * Compose UI for a shadowed panel. ShadowPanel lays out a scrolling column with the style's
 * background and a shadow layer, and ShadowPanelWithDefaults fills in an empty modifier or
 * DefaultShadowStyle before calling it. ShadowPanelItem lays out a clickable row with an optional
 * icon box and weighted text. Each function packs one slot per parameter into the changed mask,
 * recording 4 when a value changed and 2 when it didn't. It skips its body when every slot reports
 * no change and bit 0 is clear, and it registers a restart callback so recomposition can rerun it
 * alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

public abstract class ShadowPanelKt {
    /**
     * Used by ShadowPanelWithDefaults when bit 2 of its defaults mask is set.
     */
    public static final PanelStyle DefaultShadowStyle;

    public static final void ShadowPanel(PanelStyle style, Modifier2 modifier, ComposableLambda3 content, Composer composer, int changed) {
        final Modifier2 modifier2;
        int changed2 = changed;
        composer.startRestartGroup(621449936);
        // When the caller gives no status for style (bits 1-2 clear), the composer compares it and
        // records 4 for changed or 2 for unchanged.
        if ((changed2 & 6) == 0) {
            changed2 |= composer.changed(style) ? 4 : 2;
        }
        // The modifier slot occupies bits 4-6, so its values are 32 and 16.
        if ((changed2 & 48) == 0) {
            modifier2 = modifier;
            changed2 |= composer.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // Content is compared by instance in bits 7-9.
        if ((changed2 & 384) == 0) {
            changed2 |= composer.changedInstance(content) ? 256 : 128;
        }
        // 147 keeps bit 0 and the high bit of each slot, and 146 means all three slots are
        // unchanged. Example: 2|16|128 = 146 allows skipping, while 4|16|128 does not.
        if (composer.shouldExecute(changed2 & 1, (changed2 & 147) != 146)) {
            VerticalAlignment alignment = PanelDefaults.verticalAlignment;
            RoundedShape shape = RoundedShapes.rounded(4.0f);
            boolean clip;
            // Comparing the constant 3 with 0 always gives true, so clip is true and the shadow
            // layer is always added below.
            if (Float.compare(3.0f, 0.0f) > 0) {
                clip = true;
            } else {
                clip = false;
            }
            long shadowColor = ShadowColors.DEFAULT_COLOR;
            // The shadow goes onto the caller's modifier first. Then come the background in
            // style.backgroundColor, the Max intrinsic step, vertical padding and finally a
            // vertical scroll with remembered state.
            Modifier2 modifier3 = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.a.p(androidx.compose.foundation.a.a(Float.compare(3.0f, 0.0f) <= 0 && !clip ? modifier2 : modifier2.then(new ShadowGraphicsLayerElement(shape, clip, shadowColor, shadowColor)), style.backgroundColor, Shapes.RECTANGLE), IntrinsicSizeKind.Max), 0.0f, PanelDefaults.verticalPadding, 1), ScrollModifiers.rememberScrollState(composer));
            // The content slot (bits 7-9) is shifted to bits 10-12 here and later down to bits
            // 4-6. Example: changed2 = 256 gives i = 2048, and the mask passed to content is 32|6
            // = 38.
            int i = (changed2 << 3) & 7168;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier3);
            ComposeNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // A new node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
            CtaScreenKt.setComposerValue(composer, NodeSetters.SET_LOCAL_MAP, localMap);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insert or when the remembered hash differs, which
            // avoids repeated writes.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                ExceptionUtilsKt.applyKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            CtaScreenKt.setComposerValue(composer, NodeSetters.SET_MODIFIER, materialized);
            content.invoke(AuthLicense.INSTANCE, composer, Integer.valueOf(((i >> 6) & 112) | 6));
            // Closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores the original changed value and arguments for the rerun.
            endRestartGroup.callback = new ComposableLambdaWrapper2(changed, 7, style, modifier, content);
        }
    }

    public static final void ShadowPanelWithDefaults(Modifier2 modifier, PanelStyle style, Function1 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1430784946);
        // Defaults bit 1 selects the default modifier and bit 2 the default style.
        int i4 = defaults & 1;
        int i3;
        if (i4 != 0) {
            // A defaulted parameter gets 6 in its slot without any comparison.
            i3 = changed | 6;
        } else {
            i3 = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        int i5 = defaults & 2;
        // Content is always compared, whatever its incoming bits say.
        int changed2 = (i5 != 0 ? i3 | 48 : i3 | (composer.changed(style) ? 32 : 16)) | (composer.changedInstance(content) ? 256 : 128);
        if (composer.shouldExecute(changed2 & 1, (changed2 & 147) != 146)) {
            // Defaults are substituted only on the path that runs the body.
            if (i4 != 0) {
                modifier = ModifierCompanion.EMPTY;
            }
            if (i5 != 0) {
                style = DefaultShadowStyle;
            }
            // Swaps the first two slots for ShadowPanel's order and marks content with 384.
            // Example: changed2 = 2|16|256 = 274 gives 16|2|384 = 402.
            ShadowPanel(style, modifier, ComposableLambda2.rememberLambda(860259975, new PanelContentLambda(content, 0, style), composer), composer, ((changed2 << 3) & 112) | (((changed2 >> 3) & 14) | 384));
        } else {
            composer.skipToGroupEnd();
        }
        // The restart callback captures the values after substitution, together with the original
        // changed and defaults masks.
        Modifier2 modifier2 = modifier;
        PanelStyle style2 = style;
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new ComposableLambdaWrapper2(modifier2, style2, content, changed, defaults);
        }
    }

    public static final void ShadowPanelItem(String text, PanelStyle style, Modifier2 modifier, ThreeArgFunction icon, Action onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1027365588);
        int changed2;
        // Slots: text uses bits 1-3, a constant true uses 4-6, style 7-9, modifier 10-12, icon
        // 13-15 and onClick 16-18.
        if ((changed & 6) == 0) {
            changed2 = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= composer.changedBoolean(true) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= composer.changed(style) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed2 |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changed2 |= composer.changedInstance(icon) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            changed2 |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // 74899 keeps bit 0 and each slot's high bit, and 74898 means all six slots are unchanged.
        if (composer.shouldExecute(changed2 & 1, (74899 & changed2) != 74898)) {
            VerticalAlignment alignment = PanelDefaults.verticalAlignment;
            float horizontalPadding = PanelDefaults.horizontalPadding;
            SpacedArrangement arrangement = new SpacedArrangement(horizontalPadding, true, new AlignmentLambda(4));
            // The click wrapper is rebuilt when the boolean slot or the onClick slot reports a
            // change, or when nothing has been remembered yet.
            int invalid = ((changed2 & 112) == 32 ? 1 : 0) | ((458752 & changed2) == 131072 ? 1 : 0);
            Object clickHandler = composer.rememberedValue();
            if (invalid != 0 || clickHandler == ComposerSentinel.EMPTY) {
                clickHandler = new ActionWrapper(onClick, 5);
                composer.updateRememberedValue(clickHandler);
            }
            // The caller's modifier is extended first with the text and the remembered click
            // handler, then with further layout steps ending in horizontalPadding.
            Modifier2 rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.b.l(androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.c(modifier, text, (Action) clickHandler, 12), 1.0f), 112.0f, 48.0f, 280.0f, 48.0f), horizontalPadding, 0.0f, 2);
            // Children are spaced by horizontalPadding and aligned with the panel's vertical
            // alignment.
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(arrangement, alignment, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, rowModifier);
            ComposeNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            CtaScreenKt.setComposerValue(composer, setLocalMap, localMap);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                ExceptionUtilsKt.applyKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            CtaScreenKt.setComposerValue(composer, setModifier, materialized);
            // Without an icon an empty group with a different key is opened, so the group
            // structure differs between the two cases.
            if (icon == null) {
                composer.startReplaceGroup(-1483499797);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1483499796);
                float iconPadding = PanelDefaults.iconPadding;
                Modifier2 iconModifier = androidx.compose.foundation.layout.b.i(ModifierCompanion.EMPTY, iconPadding, 0.0f, iconPadding, iconPadding, 2);
                BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.TOP_START, false);
                int iconHashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap iconLocalMap = composer.currentLocalMap();
                Modifier2 iconMaterialized = ModifierMaterializer.materialize(composer, iconModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                CtaScreenKt.setComposerValue(composer, setMeasurePolicy, boxPolicy);
                CtaScreenKt.setComposerValue(composer, setLocalMap, iconLocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iconHashCode))) {
                    ExceptionUtilsKt.applyKeyHash(iconHashCode, composer, iconHashCode, setKeyHash);
                }
                CtaScreenKt.setComposerValue(composer, setModifier, iconMaterialized);
                long iconColor = style.iconColor;
                // The icon receives the style's icon color and a changed value of 0.
                icon.invoke(new ColorUtils(iconColor), composer, 0);
                composer.end(true);
                // The first end closes the box node and the second closes the replace group.
                composer.end(false);
            }
            long contentColor = style.contentColor;
            int textAlign = PanelDefaults.textAlign;
            long fontSize = PanelDefaults.fontSize;
            FontWeightSpec fontWeight = PanelDefaults.fontWeight;
            long letterSpacing = PanelDefaults.letterSpacing;
            long lineHeight = PanelDefaults.lineHeight;
            // Text color comes from the style and the other text settings from PanelDefaults.
            TextStyleSpec textStyle = new TextStyleSpec(contentColor, fontSize, fontWeight, null, lineHeight, textAlign, letterSpacing, 16613240);
            // A weight of 1 with fill lets the text take the row's remaining width, and the text
            // slot's bits are passed through.
            TextComposables.text(text, new LayoutWeightElement(1.0f, true), textStyle, 0, false, 1, 0, composer, (changed2 & 14) | 1572864, 952);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures every argument and the original changed value for the rerun.
            endRestartGroup.callback = new PanelItemRestarter(text, style, modifier, icon, onClick, changed, 0);
        }
    }

    static {
        LocalKey viewLocal = AndroidLocals.viewLocal;
        long color;
        // The content color is used for two entries, and two more copies of it are made at 38%
        // alpha.
        DefaultShadowStyle = new PanelStyle(ColorUtils.BACKGROUND_DEFAULT, color = ColorUtils.CONTENT_DEFAULT, color, ColorUtils.withAlpha(color, 0.38f), ColorUtils.withAlpha(color, 0.38f));
    }

}
