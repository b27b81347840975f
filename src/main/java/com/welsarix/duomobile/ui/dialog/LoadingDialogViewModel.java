package com.welsarix.duomobile.ui.dialog;

import unnamed.EventData;
import unnamed.MutableSelection;

/**
 * Each instance starts with its own new selection holder.
 */
public final class LoadingDialogViewModel extends EventData {
    public final MutableSelection loadingState = new MutableSelection();
}
