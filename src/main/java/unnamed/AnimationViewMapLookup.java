/*
 * Maps an Integer key from notify.c through the view's map t and returns the mapped Integer, or
 * notify.d when the map has no value for that key. Both mode branches perform the same lookup.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

public final class AnimationViewMapLookup extends d4a {
    public final int mode;
    public final ThemeableLottieAnimationView animationView;

    public AnimationViewMapLookup(ThemeableLottieAnimationView view, int i) {
        super(15);
        this.mode = i;
        this.animationView = view;
    }

    @Override
    public final Object s(n65 notify) {
        int mode = this.mode;
        ThemeableLottieAnimationView animationView = this.animationView;
        switch (mode) {
            case 0:
                Object key = notify.c;
                Integer resId = (Integer) animationView.t.get((Integer) key);
                // A key mapped to null also falls back to notify.d.
                return resId == null ? (Integer) notify.d : resId;
            default:
                Object key2 = (Integer) notify.c;
                Integer resId2 = (Integer) animationView.t.get((Integer) key2);
                return resId2 == null ? (Integer) notify.d : resId2;
        }
    }
}
