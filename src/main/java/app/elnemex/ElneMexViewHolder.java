/*
 * Holds one move-accounts card view and its drag-handle image, which is looked up by id once, when
 * the holder is created.
 */
package app.elnemex;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.move_account.ElneMexCardView;

public final class ElneMexViewHolder extends RecyclerView.ViewHolder {
  /** View that this view holder represents */
  @NonNull public final ElneMexCardView card;

  @NonNull public final ImageView dragHandle;

  public ElneMexViewHolder(@NonNull ElneMexCardView view) {
    super(view);
    card = view;
    // The cast requires the card layout's drag_handle view to be an ImageView.
    dragHandle = (ImageView) view.findViewById(R.id.drag_handle);
  }
}
