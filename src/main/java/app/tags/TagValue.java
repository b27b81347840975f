package app.tags;

import ah.g_2;

/**
 * Only tag is passed to the check; value is stored as given, including null.
 */
public final class TagValue {
    public final String tag;
    public final String value;

    public TagValue(String tag, String value) {
        g_2.G(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
