/*
 * Applies a server-provided text style to a TextView. applyStyle sets margins, colors, size,
 * auto-size bounds, line and letter spacing and horizontal gravity, skips properties named in the
 * unsupported set, and calls applyFont. applyFont sets a locally loaded typeface and its weight at
 * once, then looks up a remote font URL. It either hands an already loaded typeface to the
 * callback, queues the callback behind a load in progress, or starts the load, using the
 * load-state map and listener list of the static remote font provider.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextViewStyle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class TextStyler {
   public static final void applyFont(TextView view, String fontName, StyleElements.FontWeight weight, UnaryFunction callback) {
      view.getClass();
      // Nothing is applied when fontName is null, and a null weight counts as NORMAL.
      if (fontName != null) {
         if (weight == null) {
            weight = StyleElements.FontWeight.NORMAL;
         }

         Context context = view.getContext();
         context.getClass();
         Typeface typeface = FontLoader.loadTypeface(context, fontName);
         // A null result keeps the view's current typeface, and the weight below is then applied
         // to that typeface.
         if (typeface != null) {
            view.setTypeface(typeface);
         }

         weight.getClass();
         int fontWeight;
         // Maps each weight to the numeric weight that Typeface.create takes, from LIGHT 300 up to
         // HEAVY 800. The false argument means not italic.
         switch(weight) {
         case LIGHT:
            fontWeight = 300;
            break;
         case NORMAL:
            fontWeight = 400;
            break;
         case MEDIUM:
            fontWeight = 500;
            break;
         case BOLD:
            fontWeight = 700;
            break;
         case HEAVY:
            fontWeight = 800;
            break;
         default:
            Assertions.noWhenBranchMatched();
            return;
         }

         typeface = Typeface.create(view.getTypeface(), fontWeight, false);
         typeface.getClass();
         view.setTypeface(typeface);
         FontProvider provider = FontServices.remoteFonts;
         provider.getClass();
         com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.b fonts = (com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.b)provider;
         Map fontsByName = fonts.c;
         LinkedHashMap matching = new LinkedHashMap<>();
         // Only entries whose key equals fontName are kept, and the first per-weight URL map among
         // them is used. The requested weight's URL falls back to the NORMAL URL, and with no
         // match at all no remote load happens.
         for (Map.Entry entry : (Set<Map.Entry>)fontsByName.entrySet()) {
            if (Equality.areEqual(entry.getKey(), fontName)) {
               matching.put(entry.getKey(), entry.getValue());
            }
         }

         Map urlsByWeight = (Map)CollectionUtilsKt.firstOrNull((Iterable)matching.values());
         String fontUrl;
         if (urlsByWeight == null || (fontUrl = (String)urlsByWeight.get(weight)) == null) {
            if (urlsByWeight != null) {
               fontUrl = (String)urlsByWeight.get(StyleElements.FontWeight.NORMAL);
            } else {
               fontUrl = null;
            }
         }

         if (fontUrl != null) {
            FlowStepLambda fontCallback = new FlowStepLambda(view, 8, callback);
            LinkedHashMap loadStates = fonts.d;
            FontLoadState state = (FontLoadState)loadStates.get(fontUrl);
            // A loaded font is delivered at once, and a font still loading gets the callback
            // queued as a listener. An unknown URL is marked loading before the launch, so later
            // calls queue behind it instead of loading it again.
            if (state instanceof FontLoaded) {
               fontCallback.invoke(((FontLoaded)state).typeface);
               return;
            }

            FontLoading loading = FontLoading.INSTANCE;
            if (Equality.areEqual(state, loading)) {
               fonts.e.add(new FontListener(fontUrl, fontCallback));
               return;
            }

            if (state == null) {
               loadStates.put(fontUrl, loading);
               Coroutines.launch(fonts.f, null, null, new SuspendBlocks(fonts, fontUrl, fontCallback, null, 24, false), 3);
               return;
            }

            Assertions.noWhenBranchMatched();
         }
      }
   }

   public static final void applyStyle(TextView view, TextViewStyle style, Set unsupportedStyles) {
      view.getClass();
      style.getClass();
      if (!unsupportedStyles.contains(TextStyleProperty.Margin)) {
         StyleElements.SizeSet margins = style.getMarginValue();
         if (margins != null) {
            ViewMargins.apply(view, margins);
         }
      }

      Number textColor = style.getTextColorValue();
      if (textColor != null) {
         view.setTextColor(textColor.intValue());
      }

      Number highlightColor = style.getTextColorHighlightValue();
      if (highlightColor != null) {
         view.setLinkTextColor(highlightColor.intValue());
      }

      Number fontSize = style.getFontSizeValue();
      StyleElements.PositionType justification = null;
      int gravity = 1;
      // Line height depends on the font size, so it is set only when a font size is given.
      if (fontSize != null) {
         double size = fontSize.doubleValue();
         view.setTextSize((float)size);
         // For uniform auto-size (type 1), the maximum becomes the font size in pixels via
         // scaledDensity. A non-positive minimum defaults to 12 scaled pixels, the minimum is
         // clamped to the maximum, granularity is raised to at least 1, and unit 0 means pixels.
         // For example, size 10 with scaledDensity 2 gives a maximum of 20 and a default minimum
         // of 24, which is clamped to 20.
         if (view.getAutoSizeTextType() == 1) {
            int minTextSize = view.getAutoSizeMinTextSize();
            int granularity = view.getAutoSizeStepGranularity();
            float scaledDensity = DensityConverter.displayMetrics.scaledDensity;
            int maxTextSize = (int)(scaledDensity * size);
            if (minTextSize <= 0) {
               minTextSize = (int)(12.0 * scaledDensity);
            }

            view.setAutoSizeTextTypeUniformWithConfiguration(minTextSize > maxTextSize ? maxTextSize : minTextSize, maxTextSize, granularity <= 0 ? 1 : granularity, 0);
         }

         Number lineHeight = style.getLineHeightValue();
         if (lineHeight != null) {
            if (unsupportedStyles.contains(TextStyleProperty.LineHeight)) {
               lineHeight = null;
            }

            if (lineHeight != null) {
               // Extra spacing is the line height minus the font size, both in pixels, with a
               // multiplier of 1. A line height equal to the size therefore adds nothing.
               view.setLineSpacing((float)(DensityConverter.toPixels(lineHeight.doubleValue()) - DensityConverter.toPixels(size)), 1.0F);
            }
         }
      }

      Number letterSpacing = style.getLetterSpacingValue();
      if (letterSpacing != null) {
         // setLetterSpacing takes ems, so the value is divided by the current text size in pixels;
         // for example, 2 over a 20px size gives 0.1.
         view.setLetterSpacing((float)(letterSpacing.doubleValue() / view.getTextSize()));
      }

      String fontName = style.getFontNameValue();
      StyleElements.FontWeight fontWeight = style.getFontWeightValue();
      // The font step always runs, with a null weight passed as NORMAL.
      applyFont(view, fontName, fontWeight == null ? StyleElements.FontWeight.NORMAL : fontWeight, new StyleCallbacks(6));
      StyleElements.PositionType justificationValue = style.getJustificationValue();
      if (justificationValue != null) {
         if (!unsupportedStyles.contains(TextStyleProperty.Justification)) {
            justification = justificationValue;
         }

         if (justification != null) {
            // vertical gravity bits are kept, horizontal ones replaced
            int verticalGravity = view.getGravity() & 0x70;
            // START and END become Gravity.START and Gravity.END, while CENTER keeps the initial
            // 1, Gravity.CENTER_HORIZONTAL.
            switch(justification) {
            case START:
               gravity = 8388611;
               break;
            case CENTER:
               break;
            case END:
               gravity = 8388613;
               break;
            default:
               Assertions.noWhenBranchMatched();
               return;
            }

            view.setGravity(gravity);
            // Combines the saved vertical bits with the horizontal bits that the previous
            // setGravity call stored.
            view.setGravity(verticalGravity | view.getGravity() & ~0x70);
         }
      }
   }
}
