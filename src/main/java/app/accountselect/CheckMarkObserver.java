/*
 * Shows or hides one grid item's check mark whenever the selected-item LiveData changes: the mark
 * is visible only when the selected item has the same color as the owning item, and a null
 * selection hides it.
 */
package app.accountselect;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

public final class CheckMarkObserver implements Observer {

    public final SelectableGridItem gridItem;

    public CheckMarkObserver(SelectableGridItem gridItem) {
        this.gridItem = gridItem;
    }

    @Override
    public final void onChanged(Object value) {
        SelectableGridItem gridItem = (SelectableGridItem) value;
        ImageView checkMark = (ImageView) this.gridItem.binding.drawerLayout;
        Intrinsics.checkNotNullExpressionValue(checkMark, "binding.checkMark");
        boolean visible = gridItem != null && gridItem.getColor() == this.gridItem.getColor();
        checkMark.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
