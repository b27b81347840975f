/*
 * Builds a notification's title and body from a push payload map.
 */
package app.push3;

import com.welsarix.duomobile.push.NotificationTextContent;

public interface TextProvider {
    NotificationTextContent buildContent(java.util.Map data);
}
