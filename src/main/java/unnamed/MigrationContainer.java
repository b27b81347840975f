/*
 * Indexes database migrations by start version, then by end version, in a LinkedHashMap of
 * TreeMaps. Keeping the end versions in a TreeMap holds them in sorted order for each start
 * version. The same map can also hold a lower-cased Cache-Control header entry, so both kinds of
 * entry share one map.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class MigrationContainer {
    public final LinkedHashMap migrations;

    public MigrationContainer() {
        this.migrations = new LinkedHashMap();
    }

    public MigrationContainer(it5 builder) {
        Map map = builder.a;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each builder value is passed through fc1.q0 before being stored, under the same key.
            linkedHashMap.put(entry.getKey(), fc1.q0((Collection)entry.getValue()));
        }

        this.migrations = linkedHashMap;
    }

    public void addMigrations(tg5... migrations) {
        int i = 0;
        for (int count = migrations.length; i < count; i++) {
            tg5 migration = migrations[i];
            int start = migration.a;
            int end = migration.b;
            Integer num = Integer.valueOf(start);
            LinkedHashMap linkedHashMap = this.migrations;
            Object obj = linkedHashMap.get(num);
            // The first migration for a start version creates its TreeMap of end versions.
            if (obj == null) {
                obj = new TreeMap();
                linkedHashMap.put(num, obj);
            }
            TreeMap treeMap = (TreeMap) obj;
            if (treeMap.containsKey(Integer.valueOf(end))) {
                // A second migration with the same start and end versions replaces the first, with
                // a warning logged, so the last one added wins.
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(end)) + " with " + migration);
            }
            treeMap.put(Integer.valueOf(end), migration);
        }
    }

    public void setCacheControl(String value) {
        // The header name is stored lower-cased with Locale.ROOT, so its key is "cache-control"
        // whatever the device locale.
        String str = "Cache-Control".toLowerCase(Locale.ROOT);
        ArrayList list = gc1.l(new String[]{value});
        migrations.put(str, list);
    }
}
