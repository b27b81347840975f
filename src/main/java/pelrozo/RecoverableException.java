/*
 * Checked exception that pairs a message with an Intent, stored without a null check.
 */
package pelrozo;

import android.content.Intent;

public final class RecoverableException extends Exception {

  public final Intent safeIntent;

  public RecoverableException(Intent intent, String str) {
    super(str);
    this.safeIntent = intent;
  }
}
