/*
 * Text-edit command that ends any active composition by setting both composition bounds of the
 * buffer to -1.
 */
package unnamed;

public final class FinishComposingTextEdit implements TextEditCommand {
    @Override
    public final void applyTo(TextEditingBuffer editingBuffer) {
        editingBuffer.compositionStart = -1;
        editingBuffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance equals every other, and hashCode uses only the class, so the two methods
        // agree.
        return obj instanceof FinishComposingTextEdit;
    }

    @Override
    public final int hashCode() {
        return ClassReferences.factory.classFor(FinishComposingTextEdit.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
