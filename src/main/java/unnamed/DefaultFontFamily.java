/*
 * hi8 subclass whose only own behavior is printing as FontFamily.Default.
 */
package unnamed;

public final class DefaultFontFamily extends hi8 {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
