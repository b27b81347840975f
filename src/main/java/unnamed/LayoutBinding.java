/*
 * View binding for a layout rooted at a ConstraintLayout with a bullet image and a description
 * text. getRoot returns the root layout whatever the kind value is, so kind has no effect on its
 * result.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding implements ViewBinding2 {
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final ImageView bullet;
    public final TextView description;

    public LayoutBinding(ConstraintLayout root, ImageView bullet, TextView description, int i) {
        this.kind = i;
        this.rootLayout = root;
        this.bullet = bullet;
        this.description = description;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
