/*
 * Supplies the dialog fragment's arguments Bundle to NavArgsLazy as a Kotlin no-argument function,
 * so PushResponseArgs is read from that Bundle when first needed.
 */
package com.welsarix.duomobile.ui.push.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushResponseUnrecoverableErrorDialogFragment$ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public PushResponseUnrecoverableErrorDialogFragment$ArgumentsProvider(Fragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        // A fragment created without arguments fails here with an IllegalStateException that names
        // the fragment.
        if (arguments != null) {
            return arguments;
        }
        StringBuilder message = new StringBuilder("Fragment ");
        message.append(this.fragment);
        message.append(" has null arguments");
        throw new IllegalStateException(message.toString());
    }
}
