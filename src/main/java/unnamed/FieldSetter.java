/*
 * Writes a value through the context's output, tagged with the class given at construction.
 */
package unnamed;

public final class FieldSetter extends TypedWriter {
    public final Class type;

    public FieldSetter(Class type) {
        this.type = type;
    }

    @Override
    public final void write(WriteContext writer, Object input) {
        writer.output.writeTyped(this.type, input);
    }
}
