/*
 * Holds one shared EmptyValue instance, created once when the interface initialises.
 */
package api;

public interface Defaults {
    EmptyValue EMPTY = new EmptyValue();
}
