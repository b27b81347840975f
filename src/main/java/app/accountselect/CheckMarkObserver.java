package app.accountselect;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.k0_2;

public final class CheckMarkObserver implements k0_2 {

    public final SelectableGridItem gridItem;

    public CheckMarkObserver(SelectableGridItem gridItem) {
        this.gridItem = gridItem;
    }

    /**
     * Shows the check mark only when the observed item has this item's color. A null value hides
     * it. Items with equal colors all show the mark together.
     */
    @Override
    public final void b(Object value) {
        SelectableGridItem gridItem = (SelectableGridItem) value;
        ImageView checkMark = (ImageView) this.gridItem.binding.drawerLayout;
        ah.g_2.F(checkMark, "binding.checkMark");
        boolean visible = gridItem != null && gridItem.getColor() == this.gridItem.getColor();
        checkMark.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
