/*
 * Function type taking five Objects and returning an Object, extending Invokable2.
 */
package unnamed;

public interface QuintFunction extends Invokable2 {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
