/*
 * Density contract that also reports whether the screen is large and gives its layout direction.
 */
package unnamed;

public interface DensityLayoutScope extends LayoutDensity {

    boolean isLargeScreen();
    LayoutDirection getLayoutDirection();
}
