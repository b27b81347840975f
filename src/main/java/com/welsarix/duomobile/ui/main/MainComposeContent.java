package com.welsarix.duomobile.ui.main;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

/**
 * Sets the Compose content of the main activity's Compose views. The content is a composable
 * lambda object (Composer, changed flags), keyed for the composer.
 */
public final class MainComposeContent {
    private MainComposeContent() {
    }

    public static void set(ComposeView view, int key, Object content) {
        view.setViewCompositionStrategy(ViewCompositionStrategy.Companion.getDefault());
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(key, true, content));
    }
}
