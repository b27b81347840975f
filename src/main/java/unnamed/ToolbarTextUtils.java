/*
 * Two static helpers. The first collects a MaterialToolbar's TextView children whose text equals a
 * given value. The second obtains a CachedState through a composer and sets its value from
 * composer.j(StateKeys.OWNER).
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

public abstract class ToolbarTextUtils {
    public static final TextMatcher textMatcher = new TextMatcher(8);

    public static ArrayList findTextViewsWithText(MaterialToolbar toolbar, CharSequence text) {
        ArrayList list = new ArrayList<>();
        // Only direct children are checked, not nested views; TextUtils.equals compares contents
        // and treats two nulls as equal.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView view = (TextView) childAt;
                if (TextUtils.equals(view.getText(), text)) {
                    list.add(view);
                }
            }
        }
        return list;
    }

    public static final CachedState rememberCachedState(lh1 composer) {
        composer.V(1967008021);
        Object[] inputs = new Object[0];
        Object factory = composer.K();
        if (factory == fh1.a) {
            factory = new CachedStateFactory(8);
            composer.g0(factory);
        }
        Action action = (Action) factory;
        CachedState cachedState = (CachedState) fda.c(inputs, CachedState.SAVER, action, composer, 384);
        // The value is assigned on every call after fda.c returns, not only when the factory is
        // first created.
        cachedState.value = (StateOwner) composer.j(StateKeys.OWNER);
        composer.p(false);
        return cachedState;
    }
}
