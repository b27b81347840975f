/*
 * The actions a notification can offer, each with an icon, a label resource and an optional
 * text-input config.
 */
package notification;

import com.welsarix.duomobile.R;

public enum NotificationAction {
   APPROVE(R.drawable.ic_stat_approve, R.string.approve, null),
   DENY(R.drawable.ic_stat_deny, R.string.deny, null),
   /**
    * Only ENTER_CODE and ENTER_CODE_WEAR carry a RemoteInputConfig; all the other actions have
    * null, so readers of remoteInputConfig must handle null. Each of the two has its own instance,
    * but they compare equal.
    */
   ENTER_CODE(R.drawable.ic_stat_approve, R.string.enter_code, new RemoteInputConfig()),
   APPROVE_WEAR(R.drawable.ic_stat_approve, R.string.approve, null),
   DENY_WEAR(R.drawable.ic_stat_deny, R.string.deny, null),
   OPEN_ON_HANDHELD(R.drawable.ic_stat_open, R.string.open_on_mobile, null),
   VIEW_ACTIONS(R.drawable.ic_stat_view, R.string.view_actions, null),
   ENTER_CODE_WEAR(R.drawable.ic_stat_approve, R.string.enter_code, new RemoteInputConfig());

   public final int iconRes;
   public final int labelRes;
   public final RemoteInputConfig remoteInputConfig;

   NotificationAction(int iconRes, int labelRes, RemoteInputConfig remoteInputConfig) {
      this.iconRes = iconRes;
      this.labelRes = labelRes;
      this.remoteInputConfig = remoteInputConfig;
   }
}
