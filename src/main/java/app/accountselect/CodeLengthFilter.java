/*
 * Input filter for the code entry widget that drops every character the cl.e_2.D0 check flags and
 * caps the text at codeDigits. It ignores start, end, dstart and dend, works on the whole source,
 * and uses the full current length of dest to work out the room left.
 */
package app.accountselect;

import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.Spanned;

import com.welsarix.duomobile.widgets.CodeEntryTextInputWidget;

public final class CodeLengthFilter extends InputFilter.LengthFilter {

    public final CodeEntryTextInputWidget widget;

    public CodeLengthFilter(CodeEntryTextInputWidget widget, int i) {
        super(i);
        this.widget = widget;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence sanitized;

        if (source != null) {
            StringBuilder filtered = new StringBuilder();
            int length = source.length();
            for (int i = 0; i < length; i++) {
                char c = source.charAt(i);
                if (!cl.e_2.D0(c)) {
                    filtered.append(c);
                }
            }
            sanitized = filtered;
        } else {
            sanitized = "";
        }

        CodeEntryTextInputWidget widget = this.widget;
        int destLength = dest != null ? dest.length() : 0;
        // The room left is codeDigits minus the current length; with 6 digits and 4 already
        // entered, the room is 2.
        int maxLength = widget.codeDigits - destLength;
        boolean exceedsLimit = dest != null && dest.length() == widget.codeDigits;

        if (exceedsLimit) {
            return "";
        }

        // Input at or beyond the room is cut to the range ao.g_2.Y gives for 0 and the room; if
        // that range is empty, nothing is inserted.
        if (sanitized.length() >= maxLength) {
            hk.g_2 indices = ao.g_2.Y(0, maxLength);
            Intrinsics.checkNotNullParameter(indices, "indices");
            if (!indices.isEmpty()) {
                return sanitized.subSequence(indices.a, indices.b + 1);
            }
            return "";
        }

        return sanitized;
    }
}
