/*
 * A plain view that keeps weak references to the UI components associated with it, so that the
 * list itself does not keep those components alive. The getter returns the live list rather than a
 * copy, so callers add and remove entries directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ComponentHostView extends View {
    public final ArrayList<WeakReference<UiComponent>> associatedComponents;

    public ComponentHostView(Context context) {
        super(context);
        this.associatedComponents = new ArrayList<>();
    }

    public final List<WeakReference<UiComponent>> getAssociatedComponents() {
        return this.associatedComponents;
    }
}
