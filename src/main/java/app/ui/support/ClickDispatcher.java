/*
 * Routes a view click to one of seven branches picked by the kind fixed at construction, each
 * casting the captured target to its own type. Kind 0 forwards the clicked view to a function, 1
 * updates a grid item and calls its handler, 2 flips a switch, 4 clears an input, and any other
 * kind not listed toggles password masking.
 */
package app.ui.support;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsarix.duomobile.widgets.TextSwitchView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.accountselect.SelectableGridItem;
import nd.c_2;
import nd.j_2;
import nd.t_2;

/** Click listener that dispatches to one of several handlers, chosen by kind, on the captured target. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Its runtime type must match the branch that kind selects, because every branch casts it
     * without a check.
     */
    public final Object target;
    public final int kind;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int direction = this.kind;
        Object captured = this.target;
        switch (direction) {
            case 0:
                Function1 handler = (Function1)captured;
                Intrinsics.checkNotNullParameter(handler, "$listener");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                handler.invoke(view);
                return;
            case 1:
                SelectableGridItem selectableGridItem = (SelectableGridItem)captured;
                Intrinsics.checkNotNullParameter(selectableGridItem, "this$0");
                // The icon state changes before the click handler runs, so the handler already
                // sees the updated state.
                selectableGridItem.iconPainter.setState(1);
                selectableGridItem.clickHandler.invoke(selectableGridItem);
                return;
            case 2:
                TextSwitchView textSwitchView = (TextSwitchView)captured;
                Intrinsics.checkNotNullParameter(textSwitchView, "this$0");
                // A non-clickable switch ignores clicks; otherwise the new checked state is the
                // inverse of the inner button's current state.
                if (textSwitchView.isClickable()) {
                   textSwitchView.setChecked(!textSwitchView.switchButton.isChecked());
                }

                return;
            case 3:
                com.google.android.material.datepicker.n_2 onDateInputFormat = (com.google.android.material.datepicker.n_2)captured;
                onDateInputFormat.s0();
                throw null;
            case 4:
                 c_2 sub = (c_2)captured;
                EditText input = sub.i;
                // With a null field the click does nothing at all, and q() is not called either.
                if (input != null) {
                    Editable editable = input.getText();
                    if (editable != null) {
                       editable.clear();
                    }
                   sub.q();
                }
                return;
            case 5:
                 j_2 update= (j_2)captured;
               update.u();
                return;
            default:
                 t_2 subtext =  (t_2)captured;
                TextView text = subtext.f;
                if (text != null) {
                    // Read before the masking changes so the cursor can be put back afterwards; a
                    // value of -1 means no selection and is skipped below.
                    int selection = text.getSelectionEnd();
                    TextView textView = subtext.f;
                    // Masked text becomes plain and anything else becomes masked, so repeated
                    // clicks alternate between the two.
                    if (textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        subtext.f.setTransformationMethod(null);
                    } else {
                        subtext.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selection >= 0) {
                        subtext.f.setSelection(selection);
                    }

                    subtext.q();
                }

                return;
        }
    }
}
