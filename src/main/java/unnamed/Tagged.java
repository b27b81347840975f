/*
 * Pairs a text with a flag; toString prints the text in braces followed by the flag, for example
 * {abc}true.
 */
package unnamed;

public final class Tagged {
    public final boolean flag;
    public final String text;

    public Tagged(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final String toString() {
        return "{" + this.text + "}" + this.flag;
    }
}
