/*
 * Binder session that passes the text recognizer interface descriptor and 7 to its base class.
 */
package unnamed;

import android.os.IBinder;

public final class TextRecognizerProxy extends BinderSessionBase {
    public TextRecognizerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.text.aidls.ITextRecognizer", 7);
    }
}
