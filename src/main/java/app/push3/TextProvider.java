package app.push3;

import com.welsarix.duomobile.push.NotificationTextContent;

/**
 * Builds notification text from push data. V4TextProvider uses AppTextProvider as its fallback.
 */
public interface TextProvider {
    NotificationTextContent buildContent(p.f_2 data);
}
