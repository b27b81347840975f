package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.welsarix.duomobile.widgets.CodeEntryTextInputWidget;

public final class CodeEntryKeyListener implements View.OnKeyListener {
   public final CodeEntryTextInputWidget widget;

   public CodeEntryKeyListener(CodeEntryTextInputWidget widget) {
      this.widget = widget;
   }

   @Override
   public final boolean onKey(View view, int code, KeyEvent event) {
      int defaultFlags = CodeEntryTextInputWidget.DEFAULT_FLAGS;
      int keyCode = event.getKeyCode();
      CodeEntryTextInputWidget widget = this.widget;
      EditText input = widget.inputField;
      // Left/right arrow keys keep the cursor at the end of the input.
      if (gc1.j(new Integer[]{21, 22}).contains(keyCode) && event.getAction() == 0) {
         input.setSelection(input.length());
         return true;
      }

      // Enter is consumed until every digit has been entered.
      return event.getKeyCode() == 66 && input.getText().length() != widget.codeDigits;
   }
}
