package app.mitalin;

import android.view.View;

import app.ui.list.RowHolder;

/**
 * Holder for the footer row. It has no binding because nothing is bound to it.
 */
public final class FooterViewHolder extends RowHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
