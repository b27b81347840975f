/*
 * Holds the list footer view; the adapter binds no data into it and only checks its type.
 */
package app.mitalin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
