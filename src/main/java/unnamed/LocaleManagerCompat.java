/*
 * Reads and sets the application's locales through a LocaleManager passed as a plain Object; an
 * object of another type throws ClassCastException.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class LocaleManagerCompat {
    public static LocaleList getAppLocales(Object object) {
        return ((LocaleManager) object).getApplicationLocales();
    }

    public static void setAppLocales(Object object, LocaleList localeList) {
        ((LocaleManager) object).setApplicationLocales(localeList);
    }
}
