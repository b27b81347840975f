/*
 * Key listener for the code entry widget. The arrow keys move the cursor to the end of the text,
 * and the Enter key is consumed until the text has exactly codeDigits characters; every other key
 * is left unhandled.
 */
package app.accountselect;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.welsarix.duomobile.widgets.CodeEntryTextInputWidget;

public final class CodeKeyListener implements View.OnKeyListener {

    public final CodeEntryTextInputWidget widget;

    public CodeKeyListener(CodeEntryTextInputWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        CodeEntryTextInputWidget widget = this.widget;
        // 21/22: D-pad left/right, 66: enter
        boolean isArrowKey = kotlin.collections.CollectionsKt.listOf(new Integer[]{21, 22}).contains(event.getKeyCode());
        boolean handled = true;
        EditText editText = widget.editText;
        // Only the key-down action moves the cursor; an arrow key-up falls through and is left
        // unhandled.
        if (isArrowKey && event.getAction() == 0) {
            editText.setSelection(editText.length());
        } else if (event.getKeyCode() != 66 || editText.getText().length() == widget.codeDigits) {
            handled = false;
        }
        return handled;
    }
}
