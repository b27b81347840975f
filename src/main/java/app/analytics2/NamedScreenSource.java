/*
 * Screen-tracking contract that also exposes a plain string name, which NamedScreen returns from
 * its name field.
 */
package app.analytics2;

public interface NamedScreenSource extends ScreenTrackable {
    String getName();
}
