/*
 * Prepares an AlertDialog builder whose title and message come from string resources, with a
 * positive button that only dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class MessageDialogBuilder extends AlertDialog.Builder {
  public MessageDialogBuilder(@NotNull Context context, int titleResourceId, int messageResourceId) {
    super(context);
    // Both ids are resolved at once, so an unknown resource id throws here in the constructor.
    String title = context.getString(titleResourceId);
    String message = context.getString(messageResourceId);
    this

            .setTitle(title)

            .setMessage(message)

            .setPositiveButton(context.getString(17039370), (dialog, which) -> dialog.dismiss());
  }
}
