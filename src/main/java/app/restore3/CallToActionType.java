package app.restore3;

/**
 * The kinds of CallToAction, each with its tracking name, an optional label and whether it can be
 * dismissed permanently.
 */
public enum CallToActionType {
    /**
     * Ordinals serve as pager item ids, so the order matters. The arguments are the tracking name,
     * the dismiss label and the permanent-dismissal flag.
     */
    NO_NETWORK("networking", null, false),
    ENABLE_NOTIFICATIONS("notifications", null, false),
    DRIVE_FAILURE("backup_perms_revoked", null, false),
    DRIVE_OUT_OF_SPACE("drive_out_of_space", null, false),
    PLAY_SERVICES_UPDATE("play_services_missing", null, false),
    ENABLE_RESTORE("duo_restore", "Accounts Backup CTA", true),
    ENABLE_THIRD_PARTY_RESTORE("third_party_restore", "3p Backup CTA", false);
    public final String trackingName;
    public final boolean canDismissPermanently;
    public final String dismissLabel;

    CallToActionType(String trackingName, String dismissLabel, boolean canDismissPermanently) {
        this.trackingName = trackingName;
        this.canDismissPermanently = canDismissPermanently;
        this.dismissLabel = dismissLabel;
    }
}
