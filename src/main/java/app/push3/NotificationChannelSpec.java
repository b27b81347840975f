/*
 * Lists each notification channel the app creates: its id, its name and description resources, a
 * flag, its importance, and the older ids it replaces, which NotificationChannelSetup deletes.
 */
package app.push3;

import com.welsarix.duomobile.R;

public enum NotificationChannelSpec {
    /**
     * Importance 4 and 3 are Android's IMPORTANCE_HIGH and IMPORTANCE_DEFAULT, so the foreground
     * variants sit one level lower. Android keeps a channel's importance and sound once it is
     * created, so changing either needs a new id here, with the old id added to the legacy array.
     */
    DUO_PUSH("new-duo-push-notification-channel-3", R.string.duo_push_notification_channel_name, R.string.push_notification_channel_desc, true, 4, new String[]{"new-duo-push-notification-channel-2", "new-duo-push-notification-channel", "duo-push-notification-channel"}),
    DUO_PUSH_WHILE_IN_FOREGROUND("duo-push-in-foreground-notification-channel-1", R.string.duo_push_in_foreground_notification_channel_name, R.string.duo_push_in_foreground_notification_channel_desc, true, 3, new String[0]),
    REMEDIATION_BLOCKING("new-remediation-blocking-notification-channel-3", R.string.remediation_blocking_notification_channel_name, R.string.remediation_blocking_notification_channel_desc, false, 4, new String[]{"new-remediation-blocking-notification-channel-2", "new-remediation-blocking-notification-channel", "remediation-blocking-notification-channel"}),
    ACCOUNT_CHANGES_ALERT("account-changes-alert-notification-channel-1", R.string.account_changes_alerts_notification_channel_name, R.string.account_changes_alerts_notification_channel_desc, true, 4, new String[0]),
    ACCOUNT_CHANGES_ALERT_WHILE_IN_FOREGROUND("account-changes-alert-in-foreground-notification-channel-2", R.string.account_changes_alerts_notification_in_foreground_channel_name, R.string.account_changes_alerts_notification_in_foreground_channel_desc, true, 3, new String[]{"account-changes-alert-in-foreground-notification-channel-1"});

    public final String channelId;
    public final int descriptionRes;
    public final boolean important;
    public final int importance;
    /**
     * Empty for channels that replace nothing. No id here may equal a current channelId, or setup
     * would delete a channel it has just created.
     */
    public final String[] legacyChannelIds;
    public final int nameRes;

    NotificationChannelSpec(String channelId, int nameRes, int descriptionRes, boolean important, int importance, String[] legacyChannelIds) {
        this.channelId = channelId;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.important = important;
        this.importance = importance;
        this.legacyChannelIds = legacyChannelIds;
    }
}
