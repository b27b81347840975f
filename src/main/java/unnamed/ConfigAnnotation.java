/*
 * Annotation holding a required fieldNumber and a cardinality that defaults to
 * FieldCardinality.DEFAULT.
 */
package unnamed;

public @interface ConfigAnnotation {
  public abstract FieldCardinality cardinality() default FieldCardinality.DEFAULT ;

  public abstract int fieldNumber();
}
