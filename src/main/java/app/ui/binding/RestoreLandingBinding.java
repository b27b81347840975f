/*
 * Holds the restore landing screen's views, including constraint-layout Groups that show or hide
 * several views at once. This lets the screen switch between its enabled, disabled, connected and
 * disconnected layouts. The constructor maps several parameters onto shorter field names that the
 * callers use.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.widgets.TextSwitchView;

/**
 * View binding of {@code fragment_restore_landing}, as RestoreLandingFragment builds it; the field
 * names are the ones RestoreLandingAction and RestoreLandingToggleListener read.
 */
public final class RestoreLandingBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextSwitchView restoreItem;
    public final TextView btnConnectBackup;
    public final TextView btnLearnMoreAbout3pr;
    public final TextView btnLearnMoreAboutDuoRestore;
    public final TextView actionButton;
    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so setting
     * one Group visible shows a whole block of the layout.
     */
    public final Group groupEnabledAndConnected;
    public final Group groupEnabledAndDisconnected;
    public final Group groupRestoreDisabledDetail;
    public final Group groupRestoreEnabledDetail;
    public final Group groupThirdPartyRestore;
    /**
     * There are two last-backup text views, one for the disconnected case and one for the enabled
     * case, so an update must target the one whose group is showing.
     */
    public final TextView disconnectedLastBackupView;
    public final TextView lastBackupView;
    public final TextSwitchView thirdPartySwitch;

    /**
     * Five views get a different field name than their parameter: backupRestoreTextSwitch becomes
     * restoreItem, btnRestoreEnabledEdit becomes actionButton, textRestoreDisconnectedLastBackup
     * becomes disconnectedLastBackupView, textRestoreEnabledLastBackup becomes lastBackupView, and
     * thirdPartyTextSwitch becomes thirdPartySwitch.
     */
    public RestoreLandingBinding(ScrollView rootView, TextSwitchView backupRestoreTextSwitch, TextView btnConnectBackup,
            TextView btnLearnMoreAbout3pr, TextView btnLearnMoreAboutDuoRestore, TextView btnRestoreEnabledEdit,
            Group groupEnabledAndConnected, Group groupEnabledAndDisconnected, Group groupRestoreDisabledDetail,
            Group groupRestoreEnabledDetail, Group groupThirdPartyRestore, TextView textRestoreDisconnectedLastBackup,
            TextView textRestoreEnabledLastBackup, TextSwitchView thirdPartyTextSwitch) {
        this.rootView = rootView;
        this.restoreItem = backupRestoreTextSwitch;
        this.btnConnectBackup = btnConnectBackup;
        this.btnLearnMoreAbout3pr = btnLearnMoreAbout3pr;
        this.btnLearnMoreAboutDuoRestore = btnLearnMoreAboutDuoRestore;
        this.actionButton = btnRestoreEnabledEdit;
        this.groupEnabledAndConnected = groupEnabledAndConnected;
        this.groupEnabledAndDisconnected = groupEnabledAndDisconnected;
        this.groupRestoreDisabledDetail = groupRestoreDisabledDetail;
        this.groupRestoreEnabledDetail = groupRestoreEnabledDetail;
        this.groupThirdPartyRestore = groupThirdPartyRestore;
        this.disconnectedLastBackupView = textRestoreDisconnectedLastBackup;
        this.lastBackupView = textRestoreEnabledLastBackup;
        this.thirdPartySwitch = thirdPartyTextSwitch;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
