/*
 * Formats the current date and time once at construction, using flags 21, so the label never
 * updates later.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

public final class FormattedDateLabel {
    public final String formattedDate;

    public FormattedDateLabel(Context context) {
        this.formattedDate = DateUtils.formatDateTime(context, System.currentTimeMillis(), 21);
    }
}
