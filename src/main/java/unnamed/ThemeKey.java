/*
 * Key pairing a Resources.Theme with an int id; two keys are equal when their themes match under
 * EntryMatcher.areEqual and their ids are equal.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
    public final Resources.Theme theme;
    public final int id;

    public ThemeKey(Resources.Theme theme, int i) {
        this.theme = theme;
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) obj;
        if (EntryMatcher.areEqual(this.theme, themeKey.theme)) {
            return this.id == themeKey.id;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 times the theme hash plus the id, so a theme hash of 2 and an id of 5 give 67; keys
        // that are equal therefore share a hash.
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Key(theme=");
        sb.append(this.theme);
        sb.append(", id=");
        return TextBuilders.appendIntAndChar(sb, this.id, ')');
    }
}
