package unnamed;

import java.util.Objects;

/**
 * A menu title shown as given (the debug entries are not translated).
 */
public final class PlainText extends MenuTitle {
    public final String text;

    public PlainText(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PlainText && Objects.equals(((PlainText) other).text, this.text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }
}
