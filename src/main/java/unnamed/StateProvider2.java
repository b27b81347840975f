/*
 * Holds a ba8 state through a getter and a setter; combine returns null unless overridden.
 */
package unnamed;

public interface StateProvider2 {
    ba8 getState();

    void setState(ba8 state);

    default ba8 combine(ba8 first, ba8 second, ba8 third) {
        return null;
    }

}
