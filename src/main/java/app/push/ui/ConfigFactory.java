/*
 * Supplies one shared no-argument function whose every call returns a fresh c4.c_2 built with the
 * argument 3.
 */
package app.push.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigFactory extends Lambda implements Function0 {
    public static final ConfigFactory factory = new ConfigFactory(0);

    @Override
    public final Object invoke() {
        return new c4.c_2(3);
    }

    public ConfigFactory(int i) {
        super(i);
    }
}
