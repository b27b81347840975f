package unnamed;

/**
 * Callbacks for a selection flow: cancel, highlight, select and dismiss.
 */
public interface SelectionCallbacks {
    void onCancel();

    void onHighlight(Selection selection);

    void onSelect(Selection selection);

    void onDismiss();
}
