/*
 * Resource IDs a call to action uses for its icon, text, button and background.
 */
package app.restore3;

public interface CtaStyle {
    int getIconRes();
    int getTitleRes();
    int getDescriptionRes();
    int getButtonRes();
    int getBackgroundRes();
}
