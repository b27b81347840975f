package app.elnemex;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.ui.move_account.MoveAccountsFragment;

import app.ui.binding.RecyclerListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p4.e1_2;

import text.ResourceText;

/**
 * Mode 0 passes the position on at once, and mode 1 after a 500 ms delay. Any other mode handles
 * an AccountMoveEvent.
 */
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
    switch (this.mode) {
      case 0: {
        RecyclerListBinding recyclerListBinding = fragment.binding;
        if (recyclerListBinding == null) {
          // A null binding throws UninitializedPropertyAccessException here, so the throw null
          // after it never runs.
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        Intrinsics.checkNotNullExpressionValue(position, "it");
        int intValue = position;
        recyclerListBinding.recyclerView.d0(intValue);
        return;
      }
      default: {
        RecyclerListBinding recyclerListBinding = fragment.binding;
        if (recyclerListBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        androidx.activity.p_2 runnable = new androidx.activity.p_2(fragment, 17, position);
        // The runnable gets the fragment and the position, and runs no sooner than 500 ms later.
        recyclerListBinding.recyclerView.postDelayed(runnable, 500L);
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
        int newPosition = accountMoveEvent.newPosition;
        MoveAccountsFragment fragment = this.fragment;
        LinearLayoutManager layoutManager = fragment.layoutManager;
        View firstView = layoutManager.U0(0, layoutManager.v(), true, false);
        // Without a view, -1 stands in for the position. With no child views, both bounds are -1.
        int firstVisible = firstView == null ? -1 : e1_2.L(firstView);
        LinearLayoutManager lastLayoutManager = fragment.layoutManager;
        View lastView = lastLayoutManager.U0(lastLayoutManager.v() - 1, -1, true, false);
        int lastVisible = lastView != null ? e1_2.L(lastView) : -1;

        // Example: with cards 2 to 6 visible, a move to 7 or to 1 falls outside that range.
        hk.g_2 intRange = new hk.g_2(firstVisible, lastVisible, 1);

        // Scroll to the moved card when it is outside the visible range
        if (newPosition > intRange.b || firstVisible > newPosition) {
          RecyclerListBinding recyclerListBinding = fragment.binding;
          if (recyclerListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          recyclerListBinding.recyclerView.d0(newPosition);
        }

        RecyclerListBinding binding = fragment.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // After a scroll the holder may not exist yet. A null holder skips the accessibility
        // announcement without error.
        RecyclerView.ViewHolder viewHolder = binding.recyclerView.F(newPosition);
        if (viewHolder != null) {
          View itemView = viewHolder.itemView;
          if (itemView != null) {
            Resources resources = fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            itemView.announceForAccessibility(ResourceText.format(resources, accountMoveEvent.announcement));
          }
        }
        return unit;
      }
    }
  }
}
