/*
 * Attribute-free event with label 6, exposed through a shared INSTANCE.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class SimpleEventC extends SimpleEventBase {
    @NotNull
    public static final SimpleEventC INSTANCE = new SimpleEventC(6);

    public SimpleEventC(int functionalEventLabel) {
        super(functionalEventLabel);
    }
}
