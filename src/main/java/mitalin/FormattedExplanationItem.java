/*
 * An explanation section whose single body line is a format string filled with one caller-supplied
 * argument, shown under a fixed title and a question-and-answer icon.
 */
package mitalin;

import android.content.Context;

import com.welsarix.duomobile.R;

import java.util.List;

public final class FormattedExplanationItem implements MitaLinExplanationItem {

    public final String bodyArgument;

    public final int titleRes;

    public final int iconRes;

    public FormattedExplanationItem(String bodyArgument) {
        this.bodyArgument = bodyArgument;
        this.titleRes = R.string.security_checkup_remediation_os_status_why_why_title;
        this.iconRes = R.drawable.ic_sc_question_and_answer;
    }

    @Override // mitalin.MitaLinExplanationItem
    public List<CharSequence> getBodyLines(Context context) {
        // The body string is formatted with bodyArgument on each call, so the text follows the
        // given context, and the result is always a one-element list with no spacer.
        return kotlin.collections.CollectionsKt.listOf(context.getString(R.string.security_checkup_remediation_os_status_why_why_body, this.bodyArgument));
    }

    @Override // mitalin.MitaLinExplanationItem
    public int getIconRes() {
        return this.iconRes;
    }

    @Override // mitalin.MitaLinExplanationItem
    public Integer getTitle() {
        return Integer.valueOf(this.titleRes);
    }
}
