package app.troubleshoot;

import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry;

/**
 * Told when a failing troubleshoot row is tapped (TroubleshootListFragment).
 */
public interface TroubleshootClickListener {
    void onEntryClicked(TroubleshootEntry entry);
}
