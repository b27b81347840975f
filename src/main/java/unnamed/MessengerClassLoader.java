/*
 * Class loader with two modes. The no-argument constructor sets mode 1, which sends one legacy
 * messenger class name to zzd and loads any other name normally. The parent constructor sets mode
 * 0, which loads every name normally. packageNames lists the names of packages this loader
 * reports.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.cloudmessaging.zzd;

import java.util.ArrayList;
import java.util.Objects;

public final class MessengerClassLoader extends ClassLoader {
    public final int mode;

    public MessengerClassLoader() {
        super();
        this.mode = 1;
    }

    @Override
    public Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        switch (mode) {
            case 1:
                {
                    Class loaded;
                    // The legacy messenger class is redirected to its renamed replacement.
                    if (Objects.equals(name, "com.google.android.gms.iid.MessengerCompat")) {
                        // Logging happens only when debug level (3) is loggable for this tag.
                        if (Log.isLoggable("CloudMessengerCompat", 3)) {
                            Log.d("CloudMessengerCompat", "Using renamed FirebaseIidMessengerCompat class");
                        }
                        loaded = zzd.class;
                    } else {
                        loaded = super.loadClass(name, resolve);
                    }
                    return loaded;
                }
            default:
                return super.loadClass(name, resolve);
        }
    }

    public ArrayList packageNames() {
        Package[] packageArr = getPackages();
        // The list capacity is sized to the package count, and names keep getPackages order.
        ArrayList arrayList = new ArrayList<>(packageArr.length);
        for (Package pkg : packageArr) {
            arrayList.add(pkg.getName());
        }
        return arrayList;
    }

    public MessengerClassLoader(ClassLoader classLoader) {
        super(classLoader);
        this.mode = 0;
    }
}
