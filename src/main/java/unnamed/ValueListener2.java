/*
 * Single-method callback that receives one value of any type.
 */
package unnamed;

public interface ValueListener2 {
    void onValue(Object value);
}
