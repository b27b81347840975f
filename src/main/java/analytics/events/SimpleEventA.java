/*
 * Attribute-free event with label 4, exposed through a shared INSTANCE.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class SimpleEventA extends SimpleEventBase {
    @NotNull
    public static final SimpleEventA INSTANCE = new SimpleEventA(4);

    public SimpleEventA(int functionalEventLabel) {
        super(functionalEventLabel);
    }
}
