/*
 * Maps an integer call-to-action type code to five resource ids fixed at construction and exposes
 * them through the CtaStyle getters. The constructor's switch assigns every final field in every
 * branch, so a new case must set all five or the class will not compile. Each getter returns one
 * stored field with no lookup at call time.
 */
package app.restore3;

import com.welsarix.duomobile.R;

/**
 * Picks resource ids by type code: 1 drive out of space, 2 restore, 3 Google Play services, 4 no
 * network, 5 third-party restore, 6 notifications off, and any other code, including 0, backup
 * disconnected.
 */
public final class CallToActionResources implements CtaStyle {
    public final int descriptionRes;
    public final int primaryActionRes;
    public final int secondaryActionRes;
    public final int titleRes;
    public final int iconRes;

    public CallToActionResources(int type) {
        switch (type) {
            case 1:
                this.titleRes = R.string.cta_drive_out_of_space_title;
                this.iconRes = R.string.cta_drive_out_of_space_description;
                this.descriptionRes = R.drawable.ic_alert_triangle;
                this.primaryActionRes = R.string.cta_drive_out_of_space_primary_action;
                // Codes 1, 4, 6 and the default share R.string.fix_later as the secondary action,
                // while codes 2, 3 and 5 each store their own second-button string.
                this.secondaryActionRes = R.string.fix_later;
                break;
            case 2:
                this.titleRes = R.string.cta_duo_restore_title;
                this.iconRes = R.string.cta_duo_restore_desc;
                this.descriptionRes = R.drawable.ic_alert_triangle;
                this.primaryActionRes = R.string.cta_duo_restore_positive_button;
                this.secondaryActionRes = R.string.cta_duo_restore_negative_button;
                break;
            case 3:
                this.titleRes = R.string.cta_google_play_services_title;
                this.iconRes = R.string.cta_google_play_services_desc;
                this.descriptionRes = R.drawable.ic_alert_triangle;
                this.primaryActionRes = R.string.cta_google_play_primary_action;
                this.secondaryActionRes = R.string.cta_google_play_secondary_action;
                break;
            case 4:
                this.titleRes = R.string.cta_no_network_title;
                this.iconRes = R.string.cta_no_network_description;
                // Only code 4 stores a different drawable here, ic_wifi_off; every other branch
                // stores ic_alert_triangle.
                this.descriptionRes = R.drawable.ic_wifi_off;
                this.primaryActionRes = R.string.cta_no_network_primary_action;
                this.secondaryActionRes = R.string.fix_later;
                break;
            case 5:
                this.titleRes = R.string.cta_third_party_restore_title;
                this.iconRes = R.string.cta_third_party_restore_desc;
                this.descriptionRes = R.drawable.ic_alert_triangle;
                this.primaryActionRes = R.string.cta_third_party_restore_positive_button;
                this.secondaryActionRes = R.string.cta_third_party_restore_negative_button;
                break;
            case 6:
                this.titleRes = R.string.cta_notifications_title;
                this.iconRes = R.string.cta_notifications_description;
                this.descriptionRes = R.drawable.ic_alert_triangle;
                this.primaryActionRes = R.string.cta_notifications_primary_action;
                this.secondaryActionRes = R.string.fix_later;
                break;
            default:
                this.titleRes = R.string.cta_backup_disconnected_title;
                this.iconRes = R.string.cta_backup_disconnected_description;
                this.descriptionRes = R.drawable.ic_alert_triangle;
                this.primaryActionRes = R.string.connect;
                this.secondaryActionRes = R.string.fix_later;
                break;
        }
    }

    /**
     * Worked example for type 4: getIconRes returns R.string.cta_no_network_title, getTitleRes
     * R.string.cta_no_network_primary_action, getDescriptionRes R.drawable.ic_wifi_off,
     * getButtonRes R.string.cta_no_network_description and getBackgroundRes R.string.fix_later.
     */
    @Override
    public final int getIconRes() {
        return this.titleRes;
    }

    @Override
    public final int getTitleRes() {
        return this.primaryActionRes;
    }

    @Override // app.restore3.CtaStyle
    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    @Override // app.restore3.CtaStyle
    public final int getButtonRes() {
        return this.iconRes;
    }

    @Override // app.restore3.CtaStyle
    public final int getBackgroundRes() {
        return this.secondaryActionRes;
    }
}
