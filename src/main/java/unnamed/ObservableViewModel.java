/*
 * Groups loading flags, event holders and prompt-related references for one screen. Each setter
 * creates its MutableSelection on first use and then hands the value to dispatchValue, so every
 * event keeps a single holder.
 */
package unnamed;

import android.os.Looper;

// Holds observable state whose values can be updated from any thread.
public class ObservableViewModel extends EventData {

    public boolean isLoading;
    public boolean isEnabled;
    public boolean isRefreshing;

    public MutableSelection valueEvent;
    public MutableSelection messageEvent;
    public MutableSelection cancelEvent;

    public MutableSelection openEvent;

    public MutableSelection buttonEvent;

    public MutableSelection progressEvent;
    public MutableSelection iconEvent;

    public MutableSelection cancelableEvent;
    public int stage = 0;
    public SignalProvider signalProvider;

    public ExecutorHolder executorHolder;

    public CryptoHandle cryptoHandle;

    public PromptConfig promptConfig;

    public CallbackHolder callbackHolder;

    // Sets the value directly on the main thread and posts it from any other thread.
    public static void dispatchValue(MutableSelection target, Object payload) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            target.setValue(payload);
        } else {
            target.postValue(payload);
        }
    }

    public final void setCancelEvent(CancelEventData event) {
        // The holder is created lazily and stays null until the first setter call, so code that
        // reads the field directly must handle null.
        if (cancelEvent == null) {
            cancelEvent = new MutableSelection();
        }
        dispatchValue(cancelEvent, event);
    }

    public final void setMessage(CharSequence message) {
        if (messageEvent == null) {
            messageEvent = new MutableSelection();
        }
        dispatchValue(messageEvent, message);
    }

    public final void setIcon(int icon) {
        if (iconEvent == null) {
            iconEvent = new MutableSelection();
        }
        // The int is boxed to an Integer before dispatch.
        dispatchValue(iconEvent, icon);
    }

    public final void setCancelable(boolean cancelable) {
        if (cancelableEvent == null) {
            cancelableEvent = new MutableSelection();
        }
        // The boolean is boxed the same way.
        dispatchValue(cancelableEvent, cancelable);
    }
}
