/*
 * Notification builder for code-entry approvals. It keeps a CodeBuilder made from the same
 * context, and its constructor null-checks serverNotificationId only after the superclass has
 * already received that id.
 */
package notification;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import app.push.CodeBuilder;

public final class ApprovalNotificationWithCode extends BaseNotificationBuilder {
    public final CodeBuilder builder;

    public ApprovalNotificationWithCode(Context context, String title, String tickerText, String transactionTitle, String serverNotificationId) {
        super(context, title, tickerText, transactionTitle, serverNotificationId);
        Intrinsics.checkNotNullParameter(serverNotificationId, "serverNotificationId");
        this.builder = new CodeBuilder(context);
    }
}
