/*
 * Draws a column of up to three buttons: a primary one, a secondary one and an underlined
 * borderless tertiary one, with a gap that depends on screen orientation. The defaults bitmask
 * marks which optional arguments were left out. Those are replaced by null, or by true for
 * enabled, only inside the executing branch. Per-parameter change flags are gathered into dirty6
 * and dirtyHigh2, which decide whether the body runs. The restart callback registered at the end
 * calls the function again with the resolved values.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.welsarix.duomobile.R;

public abstract class ButtonGroupKt {
   public static final void ButtonGroup(String primaryText, Action onPrimary, ButtonStyle primaryStyle, String secondaryText,
         Action onSecondary, ButtonStyle secondaryStyle, String tertiaryText, Action onTertiary, ButtonStyle tertiaryStyle,
         String primaryDescription, String secondaryDescription, boolean enabled, Composer composer, int changed, int changed1,
         int defaults) {
      // onPrimary must be non-null, since getClass throws NullPointerException otherwise.
      // primaryText may be null, and then no primary button is drawn.
      onPrimary.getClass();
      composer.startRestartGroup(-159686715);
      // Each compared argument adds one of two values to the flags, depending on whether the
      // composer reports a change: 4 or 2 for primaryText, 32 or 16 for onPrimary.
      int dirty = changed | (composer.changed(primaryText) ? 4 : 2) | (composer.changedInstance(onPrimary) ? 32 : 16);
      int dirtyWithStyle = dirty | 384;
      int secondaryTextDefault = defaults & 8;
      int dirty1;
      // A defaulted argument is not compared; fixed bits go into its slot instead. The same
      // pattern repeats for each optional argument below.
      if (secondaryTextDefault != 0) {
         dirty1 = dirty | 3456;
      } else {
         dirty1 = dirtyWithStyle | (composer.changed(secondaryText) ? 2048 : 1024);
      }

      int onSecondaryDefault = defaults & 16;
      int dirty2;
      Action secondaryAction;
      if (onSecondaryDefault != 0) {
         dirty2 = dirty1 | 24576;
         secondaryAction = onSecondary;
      } else {
         secondaryAction = onSecondary;
         dirty2 = dirty1 | (composer.changedInstance(onSecondary) ? 16384 : 8192);
      }

      int dirty3 = 196608 | dirty2;
      int tertiaryTextDefault = defaults & 64;
      int dirty4;
      if (tertiaryTextDefault != 0) {
         dirty4 = dirty2 | 1769472;
      } else {
         dirty4 = dirty3 | (composer.changed(tertiaryText) ? 1048576 : 524288);
      }

      int onTertiaryDefault = defaults & 128;
      int dirty5;
      Action tertiaryAction;
      if (onTertiaryDefault != 0) {
         dirty5 = dirty4 | 12582912;
         tertiaryAction = onTertiary;
      } else {
         tertiaryAction = onTertiary;
         dirty5 = dirty4 | (composer.changedInstance(onTertiary) ? 8388608 : 4194304);
      }

      int dirty6 = dirty5 | 100663296;
      int primaryDescriptionDefault = defaults & 512;
      String primaryDesc;
      if (primaryDescriptionDefault != 0) {
         dirty6 = dirty5 | 905969664;
         primaryDesc = primaryDescription;
      } else if ((changed & 805306368) == 0) {
         primaryDesc = primaryDescription;
         dirty6 |= composer.changed(primaryDescription) ? 536870912 : 268435456;
      } else {
         primaryDesc = primaryDescription;
      }

      int secondaryDescriptionDefault = defaults & 1024;
      int dirtyHigh;
      if (secondaryDescriptionDefault != 0) {
         // secondaryDescription and enabled live in the second flag word, built from changed1
         // rather than changed.
         dirtyHigh = 6;
      } else if ((changed1 & 6) == 0) {
         dirtyHigh = changed1 | (composer.changed(secondaryDescription) ? 4 : 2);
      } else {
         dirtyHigh = changed1;
      }

      int dirtyHigh1 = dirtyHigh | 48;
      int enabledDefault = defaults & 4096;
      int dirtyHigh2;
      if (enabledDefault != 0) {
         dirtyHigh2 = dirtyHigh | 432;
      } else {
         dirtyHigh2 = dirtyHigh1 | (composer.changedBoolean(enabled) ? 256 : 128);
      }

      String secondaryLabel;
      ButtonStyle tertiaryButtonStyle;
      String tertiaryLabel;
      String secondaryDesc;
      ButtonStyle secondaryButtonStyle;
      ButtonStyle primaryButtonStyle;
      // The body runs when shouldExecute allows it, given the low bit and whether any slot in
      // either flag word differs from its unchanged pattern. Otherwise the whole group is skipped.
      if (composer.shouldExecute(dirty6 & 1, (dirty6 & 306783379) != 306783378 || (dirtyHigh2 & 147) != 146)) {
         // Defaults are resolved here. For example, with defaults = 24, secondaryText and
         // onSecondary both become null and no secondary button is drawn.
         if (secondaryTextDefault != 0) {
            secondaryLabel = null;
         } else {
            secondaryLabel = secondaryText;
         }

         if (onSecondaryDefault != 0) {
            secondaryAction = null;
         }

         if (tertiaryTextDefault != 0) {
            tertiaryLabel = null;
         } else {
            tertiaryLabel = tertiaryText;
         }

         if (onTertiaryDefault != 0) {
            tertiaryAction = null;
         }

         if (primaryDescriptionDefault != 0) {
            primaryDesc = null;
         }

         if (secondaryDescriptionDefault != 0) {
            secondaryDesc = null;
         } else {
            secondaryDesc = secondaryDescription;
         }

         if (enabledDefault != 0) {
            enabled = true;
         }

         // Tighter spacing in landscape
         float spacing;
         if (((Configuration)composer.consume(AndroidCompositionLocals_androidKt.a)).orientation == 2) {
            composer.startReplaceGroup(1597475695);
            // Each orientation branch has its own replace group, so the composer keeps the two
            // dimension reads apart.
            spacing = DimensionResources.dimension(R.dimen.spacing_2, composer);
            composer.end(false);
         } else {
            composer.startReplaceGroup(1597527279);
            spacing = DimensionResources.dimension(R.dimen.spacing_3, composer);
            composer.end(false);
         }

         UiModifier modifier = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0F);
         // The column places the computed spacing between its children.
         LayoutPolicy policy = ColumnLayouts.measurePolicy(new SpacedArrangement(spacing, true, new ScreenContentLambda2(4)), CipherProvider.start, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentLocals();
         UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
         UiNode.Companion.getClass();
         NodeFactory factory = UiNodeSetters.constructor;
         composer.startReusableNode();
         // A new layout node is created only while inserting; on recomposition the existing node
         // is reused.
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         CtaScreenKt.setComposerValue(composer, UiNodeSetters.setMeasurePolicy, policy);
         CtaScreenKt.setComposerValue(composer, UiNodeSetters.setLocals, locals);
         KeyHashSetter setKeyHash = UiNodeSetters.setKeyHash;
         // The key hash is written only on first insertion or when it differs from the remembered
         // value.
         if (composer.inserting || !EntryMatcher.areEqual(composer.rememberedValue(), keyHash)) {
            ExceptionUtilsKt.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         CtaScreenKt.setComposerValue(composer, UiNodeSetters.setModifier, materialized);
         // The style arguments are not read in this branch: the three buttons get PRIMARY,
         // SECONDARY and BORDERLESS_UNDERLINED.
         primaryButtonStyle = ButtonStyle.PRIMARY;
         if (primaryText == null) {
            composer.startReplaceGroup(413456503);
            composer.end(false);
         } else {
            composer.startReplaceGroup(413456504);
            int shifted = dirty6 << 6;
            // The shifted flags pass this function's change information for the forwarded
            // arguments on to AlertButton.render.
            AlertButton.render(null, primaryButtonStyle, primaryText, onPrimary, enabled, false, false, primaryDesc, composer,
                  shifted & 7168 | (shifted & 896 | 48) | dirtyHigh2 << 6 & 57344 | dirty6 >> 3 & 234881024, 225);
            composer.end(false);
         }

         secondaryButtonStyle = ButtonStyle.SECONDARY;
         if (secondaryLabel == null) {
            composer.startReplaceGroup(413685531);
            composer.end(false);
         } else {
            composer.startReplaceGroup(413685532);
            // A secondary button needs both a label and an action. If either is null, only the
            // empty inner group is recorded.
            if (secondaryAction == null) {
               composer.startReplaceGroup(78592198);
               composer.end(false);
            } else {
               composer.startReplaceGroup(78592199);
               int shifted = dirty6 >> 3;
               AlertButton.render(null, secondaryButtonStyle, secondaryLabel, secondaryAction, enabled, false, false, secondaryDesc, composer,
                     shifted & 7168 | (48 | shifted & 896) | dirtyHigh2 << 6 & 57344 | dirtyHigh2 << 24 & 234881024, 225);
               composer.end(false);
            }

            composer.end(false);
         }

         tertiaryButtonStyle = ButtonStyle.BORDERLESS_UNDERLINED;
         if (tertiaryLabel == null) {
            composer.startReplaceGroup(413971072);
            composer.end(false);
         } else {
            composer.startReplaceGroup(413971073);
            if (tertiaryAction == null) {
               composer.startReplaceGroup(-1794622455);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-1794622454);
               int shifted = dirty6 >> 12;
               // The tertiary button never gets a description; null is passed in its place.
               AlertButton.render(null, tertiaryButtonStyle, tertiaryLabel, tertiaryAction, enabled, false, false, null, composer,
                     shifted & 7168 | (48 | shifted & 896) | dirtyHigh2 << 6 & 57344 | 100663296, 225);
               composer.end(false);
            }

            composer.end(false);
         }

         // end(true) closes the node group opened by startReusableNode.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
         // When the body is skipped, the incoming arguments, including the style arguments, are
         // kept so the restart callback receives them unchanged.
         primaryButtonStyle = primaryStyle;
         secondaryLabel = secondaryText;
         secondaryButtonStyle = secondaryStyle;
         tertiaryLabel = tertiaryText;
         secondaryDesc = secondaryDescription;
         tertiaryButtonStyle = tertiaryStyle;
      }

      // When endRestartGroup returns a scope, its callback is set to ButtonGroupRestart. That
      // callback carries the resolved arguments together with the original changed, changed1 and
      // defaults words.
      DispatchState scope = composer.endRestartGroup();
      if (scope != null) {
         scope.callback = new ButtonGroupRestart(primaryText, onPrimary, primaryButtonStyle, secondaryLabel, secondaryAction,
               secondaryButtonStyle, tertiaryLabel, tertiaryAction, tertiaryButtonStyle, primaryDesc, secondaryDesc, enabled,
               changed, changed1, defaults);
      }

   }
}
