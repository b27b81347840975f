/*
 * Reads notification text from the payload's v4_msg JSON with Gson, and uses the fallback provider
 * when that entry is missing, can't be parsed, or parses to null.
 */
package app.push3;

import com.welsarix.duomobile.push.NotificationTextContent;

public final class V4TextProvider implements TextProvider {
    public final TextProvider fallback;

    public V4TextProvider(AppTextProvider fallback) {
        this.fallback = fallback;
    }

    @Override // app.push3.TextProvider
    public NotificationTextContent buildContent(java.util.Map data) {
        NotificationTextContent content;
        String json = (String) data.get("v4_msg");
        if (json != null) {
            try {
                content = new com.google.gson.Gson().fromJson(json, NotificationTextContent.class);
            } catch (Throwable ignored) {
                // Unparseable v4 text falls back to the default provider.
                content = null;
            }
        } else {
            content = null;
        }
        // Either way a content object is returned, unless the fallback itself returns null.
        return content == null ? this.fallback.buildContent(data) : content;
    }
}
