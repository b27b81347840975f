/*
 * Keeps the xf3 reference passed at construction in a final field.
 */
package unnamed;

public final class ValueHolder2 {
    public final xf3 source;
    
    public ValueHolder2(xf3 ext) {
        this.source = ext;
    }
   
}
