package app.enrollment;

import androidx.navigation.NavController;

import app.nav.args.ActionSet3prPasswordEnrollment;
import com.welsarix.duokit.accounts.OtpAccount;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyAccountLinkedViewModel extends EnrollmentStepViewModel {
  public final RestoreFlowDependencies routing;

  public ThirdPartyAccountLinkedViewModel(RestoreFlowDependencies routing) {
  super();
  Intrinsics.checkNotNullParameter(routing, "routing");
  this.routing = routing;
}
  /**
   * Replaces the base proceed: pendingArgs is not read and no button click is tracked. With
   * third-party accounts to restore, the password enrollment comes next and the router is
   * bypassed.
   */
  @Override
  public final void proceed() {
    postEvent((Function1<NavController, Unit>) navController -> {
      navController.navigate(routing.restoreFlow.hasAccountsToRestore()
          ? new ActionSet3prPasswordEnrollment(true)
          : routing.router.resolveDestination(OtpAccount.AccountType.THIRD_PARTY_ACCOUNT));
      return Unit.INSTANCE;
    });
  }
}
