/*
 * Three shared singletons, each a one-argument function that takes a NavController and navigates.
 * Kind 0 opens the cancel-move-accounts dialog and kind 1 navigates up. Any other kind goes from
 * move accounts to the accounts destination. invoke casts its argument and delegates to navigate,
 * returning Unit.
 */
package app.elnemex;

import com.welsarix.duomobile.R;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoveAccountsNavAction extends Lambda<Object> implements Function1<Object, Object> {
  /**
   * Callers use these instances instead of constructing new ones; the int only selects the branch
   * in navigate.
   */
  public static final MoveAccountsNavAction cancelMoveAccounts = new MoveAccountsNavAction(0);
  public static final MoveAccountsNavAction navigateUp = new MoveAccountsNavAction(1);
  public static final MoveAccountsNavAction navigateToAccounts = new MoveAccountsNavAction(2);

  public final int kind;

  public MoveAccountsNavAction(int i) {
    super(1);
    this.kind = i;
  }

  public final void navigate(androidx.navigation.NavController navigationController) {
    switch (this.kind) {
      case 0:
        Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
        // The destination is opened with no arguments and no navigation options.
        navigationController.navigate(R.id.nav_cancel_move_accounts_dialog, null, null);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
        // The boolean result of navigateUp is ignored.
        navigationController.navigateUp();
        return;
      default:
        Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
        navigationController.navigate(R.id.action_nav_move_accounts_to_nav_accounts, null, null);
        return;
    }
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    // Every branch does the same thing; the kind is only distinguished inside navigate.
    switch (this.kind) {
      case 0:
        navigate((androidx.navigation.NavController) obj);
        return unit;
      case 1:
        navigate((androidx.navigation.NavController) obj);
        return unit;
      default:
        navigate((androidx.navigation.NavController) obj);
        return unit;
    }
  }
}
