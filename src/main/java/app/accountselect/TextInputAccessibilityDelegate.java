/*
 * Accessibility delegate for a TextInputLayout that adds to the node info after the default setup:
 * the node text, the hint and whether it is showing, the max length while the counter limit is
 * reached, and any error.
 */
package app.accountselect;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class TextInputAccessibilityDelegate extends TextInputLayout.AccessibilityDelegate {

    public final TextInputLayout layout;

    private static final boolean isEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public TextInputAccessibilityDelegate(TextInputLayout layout) {
        super(layout);
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.layout = layout;
    }

    /**
     * Entered text takes priority over the hint as the value passed to info.setText. The hint is offered
     * only when no text is entered.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(host, "host");
        super.onInitializeAccessibilityNodeInfo(host, info);
        TextInputLayout layout = this.layout;
        EditText editText = layout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        boolean filled = !isEmpty(text);
        // An absent hint becomes an empty string, which skips both hint steps below.
        String hint = !isEmpty(layout.getHint()) ? String.valueOf(layout.getHint()) : "";

        if (filled) {
            info.setText(text);
        } else if (hint.length() > 0) {
            info.setText(hint);
        }

        if (hint.length() > 0) {
            info.unwrap().setHintText(hint);
            // The hint is reported as showing only while no text is entered.
            info.unwrap().setShowingHintText(!filled);
        }

        int maxLength;
        // A max length is reported only once the text reaches the counter limit. With a limit of
        // 6, six characters report 6 and five report -1, meaning no limit.
        if (text != null && text.length() == layout.getCounterMaxLength()) {
            maxLength = layout.getCounterMaxLength();
        } else {
            maxLength = -1;
        }
        info.unwrap().setMaxTextLength(maxLength);

        // The error is copied only when it is non-empty.
        if (!isEmpty(layout.getError())) {
            info.unwrap().setError(layout.getError());
        }
    }
}
