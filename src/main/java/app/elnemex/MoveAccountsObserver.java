/*
 * One observer class serving the move-accounts fragment in three modes. Mode 0 scrolls straight to
 * an Integer position, and mode 1 scrolls there after a 500 ms delay. Any other mode takes an
 * AccountMoveEvent, scrolls the moved card into view if needed, then speaks its announcement
 * through accessibility. Each mode does nothing while the fragment's recyclerView is null or the
 * value is null.
 */
package app.elnemex;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.ui.move_account.MoveAccountsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoveAccountsObserver extends Lambda<Object> implements Function1<Object, Object> {
  public final int mode;
  public final MoveAccountsFragment fragment;

  public MoveAccountsObserver(MoveAccountsFragment moveAccountsFragment, int i) {
    super(1);
    this.mode = i;
    this.fragment = moveAccountsFragment;
  }

  public final void onPositionChanged(Integer position) {
    MoveAccountsFragment fragment = this.fragment;
    RecyclerView recyclerView = fragment.recyclerView;
    // No list or no position means nothing to scroll, so LiveData's null values are ignored.
    if (recyclerView == null || position == null) {
      return;
    }
    switch (this.mode) {
      case 0: {
        recyclerView.scrollToPosition(position);
        return;
      }
      default: {
        // The list is laid out before the opening position is scrolled to.
        recyclerView.postDelayed(() -> recyclerView.scrollToPosition(position), 500L);
        return;
      }
    }
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    switch (this.mode) {
      case 0:
        onPositionChanged((Integer) obj);
        return unit;
      case 1:
        onPositionChanged((Integer) obj);
        return unit;
      default: {
        AccountMoveEvent accountMoveEvent = (AccountMoveEvent) obj;
        MoveAccountsFragment fragment = this.fragment;
        RecyclerView recyclerView = fragment.recyclerView;
        if (accountMoveEvent == null || recyclerView == null) {
          return unit;
        }
        int newPosition = accountMoveEvent.newPosition;
        LinearLayoutManager layoutManager = fragment.layoutManager;
        // Example: with items 2 to 6 fully visible, a move to 7 or to 1 scrolls, while a move to 4
        // does not.
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
        // The moved card is scrolled into view only when it left the fully visible range.
        if (newPosition > lastVisible || firstVisible > newPosition) {
          recyclerView.scrollToPosition(newPosition);
        }
        // The holder is null when no view is bound at that position at this moment; then no
        // announcement is made.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(newPosition);
        if (viewHolder != null) {
          View itemView = viewHolder.itemView;
          if (itemView != null) {
            Resources resources = fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // The announcement is formatted with the fragment's resources and spoken from the
            // moved card's own view.
            itemView.announceForAccessibility(accountMoveEvent.announcement.format(resources));
          }
        }
        return unit;
      }
    }
  }
}
