/*
 * Sets a view's frame content velocity and ignores a LinkageError, which is raised where the
 * platform lacks that method.
 */
package unnamed;

import android.view.View;

public abstract class FrameVelocityCompat {
    public static void applyFrameVelocity(final View view, final float frameContentVelocity) {
        try {
            view.setFrameContentVelocity(frameContentVelocity);
        }
        catch (LinkageError linkageError) {}
    }
}
