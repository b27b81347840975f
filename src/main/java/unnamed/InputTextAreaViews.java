/*
 * Inflates a text-area view, applies the label, placeholder and row count from the component's
 * attributes, and queues a style task for the view. The multi-role holder supplies the
 * LayoutInflater in second and the task list in third. Once the required edit_text child is found,
 * the inflated root is returned as a TextInputLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.welsarix.duomobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputTextArea;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputTextAreaComponent;

import java.util.LinkedList;

public abstract class InputTextAreaViews {
    public static final TextInputLayout createInputTextArea(InputTextAreaComponent component, MultiRoleHolder multiRoleHolder, InputTextArea area) {
        LayoutInflater inflater = (LayoutInflater) multiRoleHolder.second;
        final View parent = inflater.inflate(R.layout.pi2_ui_input_text_area, null, false);
        int i = R.id.edit_text;
        // The layout's root must be a TextInputLayout with an edit_text child. If the child is
        // missing, the resource name is reported through ExceptionHelper, and null is returned if
        // that call returns.
        TextInputEditText editText = (TextInputEditText) ViewFinder.findChildViewById(parent, i);
        if (editText != null) {
            TextInputLayout frame = (TextInputLayout) parent;
            TextInputRootProvider asserted = new TextInputRootProvider(frame, editText, frame, 0);
            InputTextArea.Attributes attributes = area.getAttributes();
            if (attributes != null) {
                // The text controller is bound to the field only when attributes exist.
                TextBinder.bind(component.textController, editText);
                String label = attributes.getLabel();
                if (label != null) {
                    frame.setHint(label);
                }

                String placeholder = attributes.getPlaceholder();
                if (placeholder != null) {
                    frame.setPlaceholderText(placeholder);
                    HintAnimations.apply(frame);
                }

                Number number = attributes.getRows();
                if (number != null) {
                    int rows = number.intValue();
                    editText.setMaxLines(rows);
                    // Equal min and max lines fix the height. For example, rows = 4 shows exactly
                    // four lines, with a vertical scroll bar for longer text.
                    editText.setMinLines(rows);
                    editText.setVerticalScrollBarEnabled(true);
                }
            }

            ViewStyleTask task = new ViewStyleTask(area, 19, asserted);
            ((LinkedList) multiRoleHolder.third).add(task);
            frame.getClass();
            return frame;
        }
        String name = parent.getResources().getResourceName(i);
        String msg = "Missing required view with ID: ".concat(name);
        ExceptionHelper.throwNullPointerMessage(msg);
        return null;
    }
}
