/*
 * Exposes a v63 state and a resume call taking xf3 and xn1.
 */
package unnamed;

public interface StateSource {
    v63 getState();

    Object resume(xf3 transform, xn1 continuation);
}
