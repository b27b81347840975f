/*
 * Routes each received value by kind: kind 0 passes it to a Listener, kind 1 stores it in an
 * EventSink, and any other kind treats the target as a ColoredItem.
 */
package unnamed;

import android.widget.ImageView;

public final class DispatchingConsumer implements ValueListener {
    public final int kind;
    public final Object target;

    public DispatchingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValue(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Listener) target).handle(obj);
                return;
            case 1:
                ((EventSink) target).setValue(obj);
                return;
            default:
                ColoredItem item = (ColoredItem) target;
                ColoredItem otherItem = (ColoredItem) obj;
                // 8 is View.GONE and 0 is View.VISIBLE, so the icon shows only when the value is a
                // ColoredItem whose key matches this item's key, and a null value hides it.
                int visibility = 8;
                if (otherItem != null && otherItem.key == item.key) {
                    visibility = 0;
                }
                ((ImageView) item.binding.icon).setVisibility(visibility);
        }
    }
}
