/*
 * Table of composable lambda bodies, selected by the kind given at construction. Each one is
 * called with a scope, the composer and an int change mask, and returns Unit. Kinds 0, 6, 7 and 10
 * always draw: a loading indicator titled with the adding-account string, a padded hairline
 * divider, a loading indicator tagged loading_dialog, and a green-tinted check mark. Kinds 1 to 5,
 * 8, 9, 11 and the default first ask composer.shouldExecute and otherwise skip to the group end.
 * These draw spacers, a features caption, a divider, inset-height spacers, OK text or an OK label,
 * and Features or Tests section headers.
 */
package unnamed;

import com.welsarix.duomobile.R;

import java.util.WeakHashMap;

public final class ComposableContentRenderer implements ThreeArgFunction {
    public final int kind;

    public ComposableContentRenderer(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        // Any kind not listed, including any above 11, falls to the default branch and draws the
        // Tests header.
        switch (this.kind) {
            case 0: {
                BoxContentScope scope = (BoxContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                ((Integer) third).getClass();
                // In the branches that always draw, getClass() on the mask and the scope only
                // forces both to be non-null; the mask itself is never consulted.
                scope.getClass();
                LoadingContent.render(0, 1, composer, null, ResourceStrings.getString(R.string.adding_account_dialog_title, composer));
                return unit;
            }
            case 1: {
                ColumnItemScope scope = (ColumnItemScope) first;
                ComposeContext composer = (ComposeContext) second;
                int changed = (Integer) third;
                scope.getClass();
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed 16 gives 16 & 17 = 16, so false, while 17 or 0 gives
                // true. When shouldExecute returns false, skipToGroupEnd keeps the composer's
                // groups in step without drawing.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.e(modifierCompanion, DimenResources.getDimension(R.dimen.spacing_12, composer)));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ColumnItemScope scope = (ColumnItemScope) first;
                ComposeContext composer = (ComposeContext) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    float topPadding = DimenResources.getDimension(R.dimen.spacing_2, composer);
                    // Only the top padding is set, from spacing_2. The caption text is the
                    // pinning-section features string.
                    TextComponents.caption(androidx.compose.foundation.layout.a.o(ModifierCompanion.INSTANCE, 0.0f, topPadding, 0.0f, 0.0f, 13),
                            ResourceStrings.getString(R.string.ca_pinning_section_features, composer), 0L, 0, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ColumnItemScope scope = (ColumnItemScope) first;
                ComposeContext composer = (ComposeContext) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Dividers.divider(null, DimenResources.getDimension(R.dimen.thin_border, composer), ColorResources.getColor(R.color.divider, composer), composer, 0, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ColumnItemScope scope = (ColumnItemScope) first;
                ComposeContext composer = (ComposeContext) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    WeakHashMap viewHolders = InsetsHolder.viewHolders;
                    // The spacer's height comes from the insets of the current InsetsHolder read
                    // from the composer, wrapped in an InsetsHeightModifier. Kind 8 repeats this
                    // exactly.
                    WindowInsetsValue insets = InsetsHolderProvider.current(composer).insets;
                    Spacers.spacer(composer, new InsetsHeightModifier(insets));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ButtonRowScope scope = (ButtonRowScope) first;
                ComposeContext composer = (ComposeContext) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextRenderer.text(ResourceStrings.getString(R.string.dialog_OK, composer), null, ColorResources.getColor(R.color.text_color, composer), 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                BoxContentScope scope = (BoxContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                ((Integer) third).getClass();
                scope.getClass();
                UiModifier padded = androidx.compose.foundation.layout.a.k(modifierCompanion, DimenResources.getDimension(R.dimen.spacing_0, composer));
                long color = ColorResources.getColor(R.color.divider, composer);
                Dividers.divider(padded, DimenResources.getDimension(R.dimen.hairline_border, composer), color, composer, 0, 0);
                return unit;
            }
            case 7: {
                BoxContentScope scope = (BoxContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                ((Integer) third).getClass();
                scope.getClass();
                // The loading_dialog string is applied to the companion modifier passed to the
                // indicator. Unlike kind 0, no title string is given.
                LoadingContent.render(6, 2, composer, androidx.compose.ui.platform.a.a(modifierCompanion, "loading_dialog"), null);
                return unit;
            }
            case 8: {
                ColumnItemScope scope = (ColumnItemScope) first;
                ComposeContext composer = (ComposeContext) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    WeakHashMap viewHolders = InsetsHolder.viewHolders;
                    WindowInsetsValue insets = InsetsHolderProvider.current(composer).insets;
                    Spacers.spacer(composer, new InsetsHeightModifier(insets));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ButtonRowScope scope = (ButtonRowScope) first;
                ComposeContext composer = (ComposeContext) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The label color is the primary color of the palette read from the
                    // PaletteLocals.palette composition local.
                    TextComponents.label(null, ResourceStrings.getString(R.string.dialog_OK, composer), ((ColorPalette) composer.consume(PaletteLocals.palette)).primary, 0, null, false, composer, 0, 57);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                BoxContentScope scope = (BoxContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                ((Integer) third).getClass();
                scope.getClass();
                ImagePainter painter = PainterResources.load(R.drawable.ic_check_mark, composer, 0);
                long tint = ColorResources.getColor(R.color.green_approve, composer);
                // The check-mark painter is tinted with the green_approve color through a
                // TintColorFilter.
                Images.image(painter, null, null, null, null, 0.0f, new TintColorFilter(tint, 5), composer, 48, 60);
                return unit;
            }
            case 11: {
                ColumnItemScope scope = (ColumnItemScope) first;
                ComposeContext composer = (ComposeContext) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    SharedComposables.sectionHeader("Features", composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnItemScope scope = (ColumnItemScope) first;
                ComposeContext composer = (ComposeContext) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    SharedComposables.sectionHeader("Tests", composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
