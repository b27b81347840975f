/*
 * Click handler for a card's move buttons: direction 0 moves the card one step up, any other value
 * one step down. It finds the card in the list view model and moves it one slot in the adapter.
 * When the card reaches or leaves the top it resets the scroll position to 0. It then posts an
 * AccountMoveEvent carrying the new 0-based position and a 1-based spoken position.
 */
package app.elnemex;

import android.view.View;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.move_account.ElneMexCardView;

import kotlin.jvm.internal.Intrinsics;

import push.FormattedAnnouncement;

/** Moves a card up (direction 0) or down (any other direction) in the list */
public final class ElneMexClickListener implements View.OnClickListener {

  public final int direction;

  public final ElneMexCardViewModel viewModel;

  public ElneMexClickListener(ElneMexCardViewModel elneMexCardViewModel, int direction) {
    this.direction = direction;
    this.viewModel = elneMexCardViewModel;
  }

  @Override
  public final void onClick(View view) {
    // Boxed zero used as the top scroll position in both branches.
    Integer num = 0;
    ElneMexCardViewModel viewModel = this.viewModel;
    switch (this.direction) {
      case 0: {
        int i = ElneMexCardView.defaultStyleAttr;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        // The listener must be a MoveAccountsViewModel; any other implementation throws
        // ClassCastException here.
        MoveAccountsViewModel listViewModel = (MoveAccountsViewModel) viewModel.moveAccountsListener;
        // index, taken before the move, drives the announced position; adapterIndex is what the
        // adapter is told to move.
        int index = listViewModel.cardViewModels.indexOf(viewModel);
        ElneMexAdapter adapter = listViewModel.adapter;
        int adapterIndex = adapter.items.indexOf(viewModel);
        adapter.moveItem(adapterIndex, adapterIndex - 1);
        // Index 1 moving up lands at 0, the top, so the list is scrolled back to the first item.
        if (index == 1) {
          listViewModel.scrollPosition.setValue(num);
        }
        // Spoken position is 1-based. For example, index 3 moves to 0-based 2, announced as
        // position 3 of accounts.size().
        FormattedAnnouncement announcement = new FormattedAnnouncement(
            R.string.move_account_announcement, new Object[] {index, listViewModel.accounts.size()});
        listViewModel.moveEvent.setValue(new AccountMoveEvent(index - 1, announcement));
        return;
      }
      default: {
        int i2 = ElneMexCardView.defaultStyleAttr;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        MoveAccountsViewModel listViewModel = (MoveAccountsViewModel) viewModel.moveAccountsListener;
        int index = listViewModel.cardViewModels.indexOf(viewModel);
        ElneMexAdapter adapter = listViewModel.adapter;
        int adapterIndex = adapter.items.indexOf(viewModel);
        adapter.moveItem(adapterIndex, adapterIndex + 1);
        // When the first card moves down, the scroll position is likewise reset to 0.
        if (index == 0) {
          listViewModel.scrollPosition.setValue(num);
        }
        // Example: index 2 moves to 0-based 3, announced as position 4 (index + 2) of
        // accounts.size().
        FormattedAnnouncement announcement = new FormattedAnnouncement(
            R.string.move_account_announcement, new Object[] {index + 2, listViewModel.accounts.size()});
        listViewModel.moveEvent.setValue(new AccountMoveEvent(index + 1, announcement));
        return;
      }
    }
  }
}
