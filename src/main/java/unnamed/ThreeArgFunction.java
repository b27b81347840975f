/*
 * Function contract that takes three untyped arguments and returns an untyped result.
 */
package unnamed;

public interface ThreeArgFunction extends Invokable2 {
    Object invoke(Object first, Object second, Object third);
}
