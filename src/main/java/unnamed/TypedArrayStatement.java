/*
 * An ArrayStatement subclass that only passes its type and arguments on to the parent.
 */
package unnamed;

public final class TypedArrayStatement extends ArrayStatement {
    public TypedArrayStatement(StatementType statementType, StatementArgument[] arguments) {
        super(statementType, arguments);
    }
}
