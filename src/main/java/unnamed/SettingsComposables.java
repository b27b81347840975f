/*
 * Draws parts of a Compose settings screen: a thin divider, a label followed by that divider, a
 * column of analytics id pairs, and a card around given content. Each function opens a restart
 * group and uses its changed bits to decide whether the body runs or is skipped. On closing the
 * group, it registers a lambda that calls it again with the same arguments. drawAnalyticsIds
 * creates its layout nodes directly, so its startNode and end calls must stay balanced.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duomobile.R;

import java.util.List;

public abstract class SettingsComposables {
    public static final ComposableLambda composableLambda;

    static {
        ComposableContent content = new ComposableContent(26);
        composableLambda = new ComposableLambda(content, false, 553390668);
    }

    public static final void drawDivider(int changed, Composer composer) {
        composer.startRestartGroup(1547053984);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            ComposeUtilsKt.colorBox(null,
                    DimensionResources.dimensionResource(R.dimen.thin_border, composer),
                    ColorResources.resolveColor(R.color.divider, composer), composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps changed, so a recomposition of this scope draws the divider
            // again with the same flags.
            endRestartGroup.callback = new RestartLambda(changed, 0);
        }
    }

    public static final void drawLabel(String text, Composer composer, int changed) {
        int $dirty;
        composer.startRestartGroup(567726564);
        Modifier modifier = Modifier.Companion;
        // $dirty packs bits per parameter: 2 or 4 for the modifier and 16 or 32 for text, where
        // the higher value means changed. A slot the caller already filled is kept as given and
        // not compared.
        if ((changed & 6) == 0) {
            $dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= composer.changed(text) ? 32 : 16;
        }
        // Mask 19 checks bit 1 plus the unchanged markers 2 and 16. With both inputs unchanged,
        // $dirty & 19 is 18 and the second argument is false. A changed text gives 2 | 32 = 34,
        // and 34 & 19 is 2, so the body runs.
        if (composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            TextKt.Text(androidx.compose.foundation.layout.a.m(modifier, 0.0f,
                    DimensionResources.dimensionResource(R.dimen.spacing_1, composer), 1), text, 0L, 0, null, composer,
                    $dirty & 112, 28);
            // The divider is drawn right after the text inside the same group, so every label gets
            // one beneath it.
            drawDivider(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new LabelRestartLambda(text, changed);
        }
    }

    /**
     * Each element of analyticsIds is cast to a Pair of two Strings; any other element type throws
     * ClassCastException during composition.
     */
    public static final void drawAnalyticsIds(List analyticsIds, Composer composer, int changed) {
        Alignment.Vertical cen3 = EdgeTreatment.VERTICAL_CENTER;
        composer.startRestartGroup(1627854371);
        // Only the list argument is tracked, by instance: 32 if it changed, 16 if not.
        int $dirty = changed | (composer.changedInstance(analyticsIds) ? 32 : 16);
        if (composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Arrangement arrangement = Arrangements.TOP;
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, cen3, composer, 0);
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Modifier.Companion;
            Modifier2 materialized = ComposedModifierKt.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            NodeConstructor constructor = ComposeUiNodeCompanion.Constructor;
            composer.startNode();
            // While inserting, a new layout node is created; otherwise the node already at this
            // position is reused and only the properties set below are updated.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, ComposeUiNodeCompanion.SetMeasurePolicy, columnMeasurePolicy);
            CtaScreenKt.setComposerValue(composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap);
            NodeUpdater setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            // The composite key hash is written only for a new node or when it differs from the
            // remembered value, which avoids repeated updates.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerHelpers.applyCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
            }
            CtaScreenKt.setComposerValue(composer, ComposeUiNodeCompanion.SetModifier, materialized);
            // 54 fills drawLabel's two parameter slots with 6 and 48, so it compares neither
            // argument, and 54 & 19 is 18.
            drawLabel("Analytics Ids", composer, 54);
            // The rows sit in a replaceable group that end(false) closes after the loop, before
            // end(true) closes the column node.
            composer.startReplaceableGroup(-1509573393);

            // Each pair gets a row node holding two column nodes weighted 1 and 2, so the name
            // takes one third of the row width and the value two thirds.
            for (Pair pair : (List<Pair>) analyticsIds) {
                String label1 = (String) pair.first;
                String label2 = (String) pair.second;

                // Row holding the id name and its value
                Modifier2 rowModifier = androidx.compose.foundation.layout.a.k(modifier,
                        DimensionResources.dimensionResource(R.dimen.spacing_0_5, composer));
                RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.START,
                        EdgeTreatment.HORIZONTAL_START, composer, 0);
                int rowHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                Modifier2 rowMaterialized = ComposedModifierKt.materialize(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                NodeConstructor rowConstructor = ComposeUiNodeCompanion.Constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
                CtaScreenKt.setComposerValue(composer, setMeasurePolicy, rowMeasurePolicy);
                NodeUpdater setLocalMap = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
                CtaScreenKt.setComposerValue(composer, setLocalMap, rowLocalMap);
                NodeUpdater setHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    ComposerHelpers.applyCompositeKeyHash(rowHash, composer, rowHash, setHash);
                }
                NodeUpdater setModifier = ComposeUiNodeCompanion.SetModifier;
                CtaScreenKt.setComposerValue(composer, setModifier, rowMaterialized);

                Modifier2 weight1 = WeightKt.weight(modifier, 1.0f);
                ColumnMeasurePolicy weight1ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, cen3, composer, 0);
                int weight1Hash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap weight1LocalMap = composer.currentCompositionLocalMap();
                Modifier2 weight1Materialized = ComposedModifierKt.materialize(composer, weight1);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                CtaScreenKt.setComposerValue(composer, setMeasurePolicy, weight1ColumnMeasurePolicy);
                CtaScreenKt.setComposerValue(composer, setLocalMap, weight1LocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), weight1Hash)) {
                    ComposerHelpers.applyCompositeKeyHash(weight1Hash, composer, weight1Hash, setHash);
                }
                CtaScreenKt.setComposerValue(composer, setModifier, weight1Materialized);
                TextKt.Text(null, label1, 0L, 0, composer, 0, 13);
                composer.end(true);

                Modifier2 weight2 = WeightKt.weight(modifier, 2.0f);
                ColumnMeasurePolicy weight2ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, cen3, composer, 0);
                int weight2Hash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap weight2LocalMap = composer.currentCompositionLocalMap();
                Modifier2 weight2Materialized = ComposedModifierKt.materialize(composer, weight2);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                CtaScreenKt.setComposerValue(composer, setMeasurePolicy, weight2ColumnMeasurePolicy);
                CtaScreenKt.setComposerValue(composer, setLocalMap, weight2LocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), weight2Hash)) {
                    ComposerHelpers.applyCompositeKeyHash(weight2Hash, composer, weight2Hash, setHash);
                }
                CtaScreenKt.setComposerValue(composer, setModifier, weight2Materialized);
                SurfaceKt.Surface(null, ComposableLambdaKt.rememberComposableLambda(-1076143128,
                        new TextContentLambda(label2, 4), composer), composer, 48);
                // These two calls close the weight-2 column and then the row. Every startNode in
                // the loop needs a matching end(true) before the next pair starts, or later pairs
                // would nest inside this row.
                composer.end(true);
                composer.end(true);
            }

            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new ListRestartLambda(changed, analyticsIds);
        }
    }

    /**
     * The incoming modifier is not applied to the card. OR-ing 6 marks it as fixed, and when the
     * body runs it is replaced with Modifier.Companion before reaching the restart lambda.
     */
    public static final void drawCard(Modifier2 modifier, CardContent cardContent, Composer composer, int changed) {
        composer.startRestartGroup(55199054);
        int $dirty = changed | 6 | (composer.changedInstance(cardContent) ? 32 : 16);
        if (composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            float spacing2 = DimensionResources.dimensionResource(R.dimen.spacing_2, composer);
            Modifier companion = Modifier.Companion;
            Modifier2 m = androidx.compose.foundation.layout.a.m(companion, spacing2, 0.0f, 2);
            float spacing15 = DimensionResources.dimensionResource(R.dimen.spacing_1_5, composer);
            CardBorderSpec cardBorderSpec = new CardBorderSpec(spacing15, true, new SpacingAlignment(4));
            boolean changed2 = composer.changedInstance(cardContent);
            Object remembered = composer.rememberedValue();
            // The DispatchingFunction2 around cardContent is rebuilt only when cardContent is a
            // different instance or nothing is stored yet, so the card keeps the same content
            // function across recompositions.
            if (changed2 || remembered == ComposerCompanion.Empty) {
                remembered = new DispatchingFunction2(cardContent);
                composer.updateRememberedValue(remembered);
            }
            CardKt.Card(0, 494, null, null, cardBorderSpec, composer, null, (Function1) remembered, null, m, null, false);
            modifier = companion;
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new SwitchLambda(modifier, cardContent, changed, 19);
        }
    }
}
