/*
 * Fans each event out to a list of handlers in list order. The constructor seeds the list with one
 * ConfigHandler built from the context and config; a null config throws NullPointerException via
 * getClass.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeHandler implements Handler {
    public final ArrayList handlers = new ArrayList();

    public CompositeHandler(Context context, HandlerConfig config) {
        config.getClass();
        handlers.add(new ConfigHandler(context, config));
    }

    @Override
    public final void handle(Event event) {
        ArrayList arrayList = this.handlers;
        for (Handler handler : (ArrayList<Handler>) arrayList) {
            handler.handle(event);
        }
    }
}
