/*
 * Attribute-free event with label 9, exposed through a shared INSTANCE.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class SimpleEventB extends SimpleEventBase {
    @NotNull
    public static final SimpleEventB INSTANCE = new SimpleEventB(9);

    public SimpleEventB(int functionalEventLabel) {
        super(functionalEventLabel);
    }
}
