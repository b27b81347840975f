/*
 * Marker interface that adds no members to ListenerMarker.
 */
package unnamed;

public interface Marker2 extends ListenerMarker {}
