/*
 * Creates one shared ComposableLambda3 when the class loads, wrapping a new renderer built with 0,
 * and publishes it as config.
 */
package com.welsarix.duomobile.ui.add_account;

import unnamed.ComposableContentRenderer;
import unnamed.ComposableLambda3;

public abstract class AddAccountDefaults {
    public static final ComposableLambda3 config;

    static {
        ComposableContentRenderer renderer = new ComposableContentRenderer(0);
        config = new ComposableLambda3(renderer, false, 343775014);
    }
}
