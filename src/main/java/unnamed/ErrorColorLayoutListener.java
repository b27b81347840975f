/*
 * On each layout change of the view it is attached to, recolors a TextInputLayout's edit text and
 * the layout itself according to its error state. When an error text is set and passes
 * StringsUtil.isNotBlank, the single error color goes to both the edit text and
 * InputStyler.applyColor. Otherwise the edit text gets back the default ColorStateList and the
 * layout gets the default color int. The view passed to onLayoutChange and its bounds do not
 * affect the outcome; only inputLayout is read.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class ErrorColorLayoutListener implements View.OnLayoutChangeListener {
    public final ColorStateList defaultColors;
    public final int defaultColor;
    public final int errorColor;
    public final TextInputLayout inputLayout;

    public ErrorColorLayoutListener(TextInputLayout inputLayout, int errorColor, ColorStateList defaultColors, int defaultColor) {
        this.inputLayout = inputLayout;
        this.errorColor = errorColor;
        this.defaultColors = defaultColors;
        this.defaultColor = defaultColor;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TextInputLayout view = this.inputLayout;
        CharSequence charSequence = view.getError();
        // A null error skips straight to the default colors without calling isNotBlank.
        if (charSequence != null && StringsUtil.isNotBlank(charSequence)) {
            TextView editText = view.getEditText();
            if (editText != null) {
                editText.setTextColor(this.errorColor);
            }
            InputStyler.applyColor(view, this.errorColor);
            return;
        }
        // The edit text may be absent, so its color is set only when getEditText returns a view;
        // the layout color is applied either way.
        TextView editText2 = view.getEditText();
        if (editText2 != null) {
            editText2.setTextColor(this.defaultColors);
        }
        InputStyler.applyColor(view, this.defaultColor);
    }
}
