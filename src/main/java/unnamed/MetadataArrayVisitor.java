/*
 * Takes the string array produced at the end of a metadata array visit and stores it into
 * visitor.a.f.
 */
package unnamed;

public final class MetadataArrayVisitor extends AbstractMetadataVisitor {
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.header.a visitor;

    public MetadataArrayVisitor(kotlin.reflect.jvm.internal.impl.load.kotlin.header.a visitor) {
        this.visitor = visitor;
    }

    @Override
    public final void visitData(String[] result) {
        // A null array is rejected through the helper, with a message that names the parameter and
        // the method.
        if (result != null) {
            this.visitor.a.f = result;
        } else {
            ExceptionThrowers2.throwIllegalArgumentMessage("Argument for @NotNull parameter 'result' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$KotlinMetadataArgumentVisitor$2.visitEnd must not be null");
        }
    }
}
