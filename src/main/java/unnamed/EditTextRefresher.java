/*
 * Initialization callback that, once initialization completes, posts itself to the EditText's
 * handler. When the posted task runs, it calls EmojiTextProcessor.process on that EditText with
 * argument 1.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

// Once initialization completes, posts itself to the EditText's handler to process its text
public final class EditTextRefresher extends InitializationCallback implements Runnable {

    /**
     * Weak, so a pending refresher does not keep the EditText alive.
     */
    public final WeakReference editTextRef;

    public EditTextRefresher(EditText editText) {
        editTextRef = new WeakReference<>(editText);
    }

    @Override
    public final void onInitialized() {
        EditText editText = (EditText) editTextRef.get();
        if (editText != null) {
            Handler handler = editText.getHandler();
            // getHandler returns null when the view is not attached, and in that case nothing is
            // posted.
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        EditText editText = (EditText) editTextRef.get();
        EmojiTextProcessor.process(editText, 1);
    }
}
