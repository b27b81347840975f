package app.ui.support;

/**
 * Whether the app is in the foreground, so screens may be captured. The activity callbacks set it
 * when the first activity starts and clear it when the last one stops; it starts false.
 */
public final class ScreenshotSettings {
    public boolean enabled;
}
