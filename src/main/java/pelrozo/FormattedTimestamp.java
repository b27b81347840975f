/*
 * Captures the current time as text from DateUtils.formatDateTime with flags 21, the value
 * ReceiptBackup also passes to its timestamp formatter.
 */
package pelrozo;

import android.content.Context;
import android.text.format.DateUtils;

public final class FormattedTimestamp {
    public final String formattedDate;

    public FormattedTimestamp(Context context) {
        this.formattedDate = DateUtils.formatDateTime(context, System.currentTimeMillis(), 21);
    }
}
