/*
 * Applies an InputSelectComponentStyle to a TextInputLayout and its EditText. Each style group
 * (background, border, widths, chevron, radius, margins, and value, error, label and placeholder
 * text colors) is applied only when its base value is non-null. Each state color missing from the
 * style falls back to that group's base. Colors that depend on error state are handed to
 * layout-change listeners. A focus listener set last shares an ErrorHolder with the background
 * updater built in the first step. Stroke width and stroke color are set before the bottom-border
 * step reads them back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements;

public abstract class InputSelectStyler {

    public static final void applyStyle(TextInputLayout tilDisabledColor,
                                    InputSelectComponentStyle style) {
        // The holder's updater is filled only when a base background color exists, and the same
        // holder reaches the FocusUpdateListener at the end.
        ErrorHolder errorHolder = new ErrorHolder();


        Number number = style.getBaseBackgroundColorValue();

        if (number != null) {

            int baseBgColor = number.intValue();
            Integer focusedBackgroundColorValue = style.getFocusedBackgroundColorValue();
            // A missing focused color reuses the base, so a style giving only a base of red paints
            // red in every state.
            int focusedBgColor = focusedBackgroundColorValue != null ? focusedBackgroundColorValue : baseBgColor;

            Integer disabledBackgroundColorValue = style.getDisabledBackgroundColorValue();
            int disabledBgColor = disabledBackgroundColorValue != null ? disabledBackgroundColorValue : baseBgColor;

            Integer errorBackgroundColorValue = style.getErrorBackgroundColorValue();
            int errorBgColor = errorBackgroundColorValue != null ? errorBackgroundColorValue : baseBgColor;

            // Mode 2 is TextInputLayout's outline box background mode.
            tilDisabledColor.setBoxBackgroundMode(2);
            boolean hasFocus = tilDisabledColor.hasFocus();
            // Paints the initial background for the layout's current focus, before any listener
            // has run.
            InputStyler.applyBackground(
                tilDisabledColor, hasFocus, baseBgColor,
                focusedBgColor,
                disabledBgColor);

            errorHolder.updater = new BoxBackgroundUpdater(
                tilDisabledColor,
                baseBgColor,
                focusedBgColor,
                disabledBgColor,
                0);

            // The error background color is used only here, by the layout listener, not in the
            // initial paint.
            tilDisabledColor.addOnLayoutChangeListener(
                new BoxBackgroundLayoutListener(
                    tilDisabledColor, errorBgColor,
                    baseBgColor,
                    focusedBgColor,
                    disabledBgColor,
                    0));
        }


        number = style.getBaseBorderColorValue();

        if (number != null) {
            int intValue = number.intValue();
            Integer focusedBorderColorValue = style.getFocusedBorderColorValue();
            int focusedBorderColor = focusedBorderColorValue != null ? focusedBorderColorValue : intValue;

            Integer disabledBorderColorValue = style.getDisabledBorderColorValue();
            int disabledBorderColor = disabledBorderColorValue != null ? disabledBorderColorValue : intValue;

            // A ColorStateList returns the color of the first state set the view matches, so a box
            // that is both active and focused gets the base color.
            int[][] iArr = new int[][]{new int[]{android.R.attr.state_active}, new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_enabled}};
            int[] iArr2 = new int[]{intValue, focusedBorderColor,
                disabledBorderColor};

            tilDisabledColor.setBoxStrokeColorStateList(
                new ColorStateList(iArr, iArr2));
            Integer errorBorderColorValue = style.getErrorBorderColorValue();

            if (errorBorderColorValue != null) {
                // The error border color falls back to the base border color, and one color then
                // fills all three error states.
                intValue = errorBorderColorValue;
            }

            int intValue2 = intValue;

            int[][] iArr3 = new int[][]{new int[]{android.R.attr.state_active}, new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_enabled}};

            int[] iArr4 = new int[]{
                intValue2,
                intValue2,
                intValue2};

            tilDisabledColor.setBoxStrokeErrorColor(
                new ColorStateList(iArr3, iArr4));
        }

        Number number5 = style.getTopBorderWidthValue();

        if (number5 != null) {
            double doubleValue = number5.doubleValue();
            // Widths are given in dp, converted to pixels and rounded up, so 1.2 px becomes 2. The
            // focused width matches the normal width.
            tilDisabledColor.setBoxStrokeWidth((int) Math.ceil((double)
                DensityConverter.toPixels(doubleValue)));
            tilDisabledColor.setBoxStrokeWidthFocused((int) Math.ceil((double)
                DensityConverter.toPixels(doubleValue)));
        }

        // The bottom-border drawable is built only when the resulting box stroke width is zero and
        // the style's bottom width is above zero.
        int i5 = tilDisabledColor.getBoxStrokeWidth();

        if (i5 == 0) {
            Double bottomBorderWidthValue = style.getBottomBorderWidthValue();

            double d = 0.0d;
            if (bottomBorderWidthValue != null) {
                d = bottomBorderWidthValue.doubleValue();
            }

            if (d > 0.0d) {

                Double bottomBorderWidthValue3 = style.getBottomBorderWidthValue();
                if (bottomBorderWidthValue3 != null) {
                    d = DensityConverter.toPixels(bottomBorderWidthValue3.doubleValue());
                } else {
                    d = 0.0d;
                }

                // The ceiling of the pixel width is used as the stroke width, in the box stroke
                // color set above.
                int ceil = (int) Math.ceil(d);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(0);
                gradientDrawable.setStroke(ceil, tilDisabledColor.getBoxStrokeColor());
                Drawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
                // Insets of -ceil on the left, top and right extend the rectangle past those edges
                // by the stroke width, leaving the bottom stroke in view. The bottom inset equals
                // the layout's bottom margin, or 0 when the params carry no margins.
                i5 = -ceil;
                int i6 = i5;
                ViewGroup.LayoutParams layoutParams = tilDisabledColor.getLayoutParams();
                ViewGroup.MarginLayoutParams marginParams = null;

                if ((layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }

                int bottomMargin = 0;

                if (marginParams != null) {
                    bottomMargin = marginParams.bottomMargin;
                }

                ((LayerDrawable) layerDrawable).setLayerInset(0, i5, i6, i5, bottomMargin);
                tilDisabledColor.setBackground(layerDrawable);
            }
        }

        Number number7 = style.getChevronColor();

        if (number7 != null) {
            int intValue5 = number7.intValue();

            // The chevron tint uses one color for all six state sets, so it does not change with
            // focus, hover or enablement.
            int[] iArr5 = new int[]{intValue5, intValue5, intValue5, intValue5, intValue5, intValue5};

            int[][] iArr6 = new int[][]{
                new int[]{android.R.attr.state_active},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_focused},
                new int[]{android.R.attr.state_hovered},
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}};

            tilDisabledColor.setEndIconTintList(
                new ColorStateList(iArr6, iArr5));
        }

        Number inputSelectBorderRadiusValue = style.getBorderRadiusValue();

        if (inputSelectBorderRadiusValue != null) {
            // The radius is converted from dp once and passed as all four arguments.
            double dPixels2 = DensityConverter.toPixels(inputSelectBorderRadiusValue.doubleValue());
            tilDisabledColor.l((float) dPixels2, (float) dPixels2, (float) dPixels2, (float) dPixels2);
        }

        StyleElements.SizeSet boxMargins = style.getInputSelectBoxMargins();

        if (boxMargins != null) {
            ViewLayoutUtils.applyMargins(tilDisabledColor, boxMargins);
        }

        EditText editText = tilDisabledColor.getEditText();

        if (editText != null) {
            // The shared text style is applied to the inner EditText before its margins are zeroed
            // and its text colors set.
            TextStyler.applyStyle(editText, style.getTextBasedStyle(), EmptyMarker.EMPTY);
        }

        EditText editText2 = tilDisabledColor.getEditText();
        if (editText2 != null) {
            // Zero margins on all four sides keep the box margins applied above from also
            // offsetting the inner field.
            StyleElements.DPSize dPSize = new StyleElements.DPSize(0.0);
            StyleElements.DPSize dPSize2 = new StyleElements.DPSize(0.0);
            StyleElements.DPSize dPSize3 = new StyleElements.DPSize(0.0);
            StyleElements.DPSize dPSize4 = new StyleElements.DPSize(0.0);
            StyleElements.SizeSet zeroMargins = new StyleElements.SizeSet(dPSize, dPSize2, dPSize3, dPSize4);
            ViewLayoutUtils.applyMargins(editText2, zeroMargins);
        }

        Number baseTextColor = style.getBaseTextColor();
        if (baseTextColor != null) {
            int iIntValue6 = baseTextColor.intValue();
            Integer valueFocusedTextColor = style.getValueFocusedTextColor();
            int focusedTextColor = valueFocusedTextColor != null ? valueFocusedTextColor : iIntValue6;

            Integer valueDisabledTextColor = style.getValueDisabledTextColor();
            int disabledTextColor = valueDisabledTextColor != null ? valueDisabledTextColor : iIntValue6;

            Integer valueErrorTextColor = style.getValueErrorTextColor();
            int intValue3 = valueErrorTextColor != null ? valueErrorTextColor : iIntValue6;

            // Order decides ties: a disabled, inactive field matches the disabled entry before the
            // final inactive entry, which falls back to the base color.
            int[][] iArr3 = new int[][]{
                new int[]{android.R.attr.state_active},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_active}};

            int[] iArr4 = new int[]{iIntValue6, focusedTextColor,
                disabledTextColor,
                iIntValue6};

            ColorStateList colorStateList = new ColorStateList(iArr3, iArr4);
            TextView editText3 = tilDisabledColor.getEditText();

            if (editText3 != null) {
                editText3.setTextColor(colorStateList);
            }

            // The error text color stays out of the list and is passed to the listener together
            // with the normal list.
            tilDisabledColor.addOnLayoutChangeListener(
                new ErrorTextColorLayoutListener(
                    tilDisabledColor, intValue3,
                    colorStateList));
        }

        Number errorBaseTextColor = style.getErrorBaseTextColor();

        if (errorBaseTextColor != null) {
            int intValue4 = errorBaseTextColor.intValue();
            Integer errorErrorTextColor = style.getErrorErrorTextColor();
            // The error-state color falls back to the base error color and fills both the active
            // and inactive entries, so the base itself appears only through these fallbacks.
            int intValue5 = errorErrorTextColor != null ? errorErrorTextColor : intValue4;

            Integer errorFocusedTextColor = style.getErrorFocusedTextColor();
            int focusedErrorColor = errorFocusedTextColor != null ? errorFocusedTextColor : intValue4;

            Integer errorDisabledTextColor = style.getErrorDisabledTextColor();
            int intValue6 = errorDisabledTextColor != null ? errorDisabledTextColor : intValue4;

            int[][] iArr5 = new int[][]{
                new int[]{android.R.attr.state_active},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_active}};

            int[] iArr6 = new int[]{
                intValue5,
                focusedErrorColor,
                intValue6,
                intValue5};

            tilDisabledColor.setErrorTextColor(
                new ColorStateList(iArr5, iArr6));
        }


        Number number10 = style.getLabelBaseTextColor();

        if (number10 != null) {
            int intValue7 = number10.intValue();
            Integer labelFocusedTextColor = style.getLabelFocusedTextColor();
            int focusedLabelColor = labelFocusedTextColor != null ? labelFocusedTextColor : intValue7;

            Integer labelDisabledTextColor = style.getLabelDisabledTextColor();
            int disabledLabelColor = labelDisabledTextColor != null ? labelDisabledTextColor : intValue7;

            Integer labelErrorTextColor = style.getLabelErrorTextColor();
            int errorLabelColor;
            if (labelErrorTextColor != null) {
                errorLabelColor = labelErrorTextColor.intValue();
            } else {
                errorLabelColor = intValue7;
            }

            // Every state in the error label list has the same color, while the normal list is set
            // at once as the default hint color.
            int[] iArr7 = new int[]{errorLabelColor, errorLabelColor, errorLabelColor, errorLabelColor};

            int[][] iArr8 = new int[][]{
                new int[]{android.R.attr.state_active},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_active}};

            int[] iArr9 = new int[]{intValue7,
                focusedLabelColor, disabledLabelColor, intValue7};

            ColorStateList colorStateList3 = new ColorStateList(iArr8, iArr9);
            ColorStateList colorStateList4 = new ColorStateList(iArr8, iArr7);
            tilDisabledColor.setDefaultHintTextColor(colorStateList3);
            // The listener receives both lists with mode 0; the placeholder step reuses the same
            // listener type with mode 1.
            tilDisabledColor.addOnLayoutChangeListener(
                new TextColorLayoutListener(
                    tilDisabledColor, colorStateList4, colorStateList3, 0));
        }


        Number placeholderBaseTextColor = style.getPlaceholderBaseTextColor();
        if (placeholderBaseTextColor != null) {
            int iIntValue9 = placeholderBaseTextColor.intValue();
            Integer placeholderFocusedTextColor = style.getPlaceholderFocusedTextColor();
            int focusedPlaceholderColor = placeholderFocusedTextColor != null ? placeholderFocusedTextColor : iIntValue9;

            Integer placeholderErrorTextColor = style.getPlaceholderErrorTextColor();
            int intValue10;
            if (placeholderErrorTextColor != null) {
                intValue10 = placeholderErrorTextColor;
            } else {
                intValue10 = iIntValue9;
            }

            Integer placeholderDisabledTextColor = style.getPlaceholderDisabledTextColor();
            int disabledPlaceholderColor = placeholderDisabledTextColor != null ? placeholderDisabledTextColor : iIntValue9;

            int[][] iArr11 = new int[][]{
                new int[]{android.R.attr.state_active},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_active}};

            int[] iArr12 = new int[]{
                iIntValue9,
                focusedPlaceholderColor,
                disabledPlaceholderColor,
                iIntValue9};

            ColorStateList colorStateList7 = new ColorStateList(iArr11, iArr12);
            // Mirrors the label step: the error list holds a single color in every state, and only
            // the normal list is applied directly.
            ColorStateList colorStateList8 = new ColorStateList(iArr11, new int[]{intValue10,
                intValue10,
                intValue10,
                intValue10});

            tilDisabledColor.setPlaceholderTextColor(colorStateList7);
            tilDisabledColor.addOnLayoutChangeListener(
                new TextColorLayoutListener(
                    tilDisabledColor, colorStateList8, colorStateList7, 1));
        }

        EditText editText4 = tilDisabledColor.getEditText();
        if (editText4 != null) {
            // This replaces any focus listener already on the EditText. The new listener carries
            // the ErrorHolder, whose updater is still unset if no base background was styled.
            editText4.setOnFocusChangeListener(
                new FocusUpdateListener(tilDisabledColor, errorHolder, 0));
        }
    }
}
