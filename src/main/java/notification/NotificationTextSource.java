/*
 * Contract for producing notification text from a device token, called with a continuation and
 * returning an untyped result.
 */
package notification;

import kotlin.coroutines.Continuation;

public interface NotificationTextSource {
   Object getText(String deviceToken, Continuation continuation);
}
