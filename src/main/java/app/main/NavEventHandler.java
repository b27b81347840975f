/*
 * A Function1 callback whose branch is chosen by kind. Kind 0 ignores the controller it receives
 * and works on the activity's push host controller instead. It swaps in a freshly inflated
 * noti_container_navigation graph with no start arguments, which replaces that host's back stack,
 * and returns a description of the step. Any other kind expects a null argument and finishes the
 * activity and its task unless it is already finishing.
 */
package app.main;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavInflater;

/**
 * Activity callbacks: resets the push container graph, or finishes the activity.
 */
public final class NavEventHandler extends Lambda implements Function1 {
  public final int kind;
  public final V4MainActivity activity;

  public NavEventHandler(V4MainActivity activity, int kind) {
    super(1);
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object it) {
    switch (kind) {
      case 0:
        {
          NavController handleNotiContainerNavEvent = (NavController) it;
          Intrinsics.checkNotNullParameter(handleNotiContainerNavEvent, "$this$handleNotiContainerNavEvent");
          int pushConsumerId = R.id.nav_host_push_fragment;
          V4MainActivity activity = this.activity;
          NavController pushConsumerController = activity.navController(pushConsumerId);
          int notiContainerGraphId = R.navigation.noti_container_navigation;
          NavInflater inflater = pushConsumerController.getNavInflater();
          pushConsumerController.setGraph(inflater.inflate(notiContainerGraphId), null);
          String auxMessage = "Consuming ready for next transaction flag and requesting checkForPushes";
          return auxMessage;
        }
      default:
        {
          // Because of the cast to Void, only null can be passed without a ClassCastException.
          Void void0 = (Void) it;
          V4MainActivity activity = this.activity;
          // Checking isFinishing keeps a repeated call from finishing twice.
          if (!activity.isFinishing()) {
            activity.finishAndRemoveTask();
          }
          Unit complete = Unit.INSTANCE;
          return complete;
        }
    }
  }
}
