/*
 * Component state that loads its value by reading text through its reader, cast to TextReader.
 */
package unnamed;

public final class TextRenderer extends ComponentState {
    @Override
    public final String loadValue() throws ReadException, FormatException {
        StringBuilder u = new StringBuilder();
        return ((TextReader)reader).readText(5, u);
    }

    public TextRenderer(StateInput t0) {
        super(t0);
    }
}
