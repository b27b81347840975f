/*
 * An identifier value that pairs a NodeIdentifier with a name. Both equality and hashing use both
 * fields, so two ids match only when the identifier and the name are equal.
 */
package unnamed;

public final class WorkflowNodeId {
    public final NodeIdentifier identifier;
    public final String name;

    public WorkflowNodeId(final NodeIdentifier identifier, final String name) {
        this.identifier = identifier;
        this.name = name;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof WorkflowNodeId && this.identifier.equals(((WorkflowNodeId)o).identifier) && NullSafety.areEqual(this.name, ((WorkflowNodeId)o).name));
    }

    @Override
    public final int hashCode() {
        // The hash is the name hash plus 31 times the identifier hash. For example, a name hash of
        // 1 and an identifier hash of 2 give 63.
        return this.name.hashCode() + this.identifier.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("WorkflowNodeId(identifier=");
        sb.append(this.identifier);
        sb.append(", name=");
        // The text ends with the name followed by ')'.
        return CodeHelpers.appendAndClose(sb, this.name, ')');
    }
}
