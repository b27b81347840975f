package clipboard;

import android.content.ClipboardManager;

/**
 * Writes passcodes to the system clipboard; the account cards copy through its clipboardManager.
 */
public final class ClipboardWriter {
    public final ClipboardManager clipboardManager;

    public ClipboardWriter(ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }
}
