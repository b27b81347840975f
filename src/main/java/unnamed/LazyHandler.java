package unnamed;

/**
 * Back-press callback that, on each press, reads the value of its EventSink, casts it to Action
 * and invokes it; the enabled flag is handed to the base class.
 */
public final class LazyHandler extends OnBackPressedCallback {
    public final EventSink lazyAction;

    public LazyHandler(boolean z, EventSink eventSink) {
        super(z);
        this.lazyAction = eventSink;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Action) this.lazyAction.getValue()).invoke();
    }
}
