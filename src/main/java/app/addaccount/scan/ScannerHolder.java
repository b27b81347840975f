package app.addaccount.scan;

import app.ui.binding.AddAccountTypeBinding;
import p4.t1_2;

/**
 * View holder for an add-account row. Its root view is the binding's linear layout, and it keeps
 * eventQueue alongside the binding.
 */
public final class ScannerHolder extends t1_2 {

    public static final int DEFAULT_VALUE;

    public final AddAccountTypeBinding binding;

    public final EventQueue eventQueue;

    static {
        DEFAULT_VALUE = 0;
    }

    public ScannerHolder(AddAccountTypeBinding addAccountTypeBinding, EventQueue eventQueue) {
        super(addAccountTypeBinding.asLinearLayout());
        this.binding = addAccountTypeBinding;
        this.eventQueue = eventQueue;
    }
}
