/*
 * Wraps the given plugin list, keeping that list itself rather than a copy.
 */
package analytics.core;

import java.util.ArrayList;
import java.util.List;

public final class PluginList {
    public final List plugins;

    public PluginList(ArrayList arrayList) {
        this.plugins = arrayList;
    }
}
