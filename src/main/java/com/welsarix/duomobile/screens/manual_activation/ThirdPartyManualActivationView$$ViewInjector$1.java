/*
 * Forwards editor actions from the key field to ThirdPartyManualActivationView.onKeyEntry and
 * returns its result unchanged; the injector creates one instance on each inject call.
 */
package com.welsarix.duomobile.screens.manual_activation;

import android.view.KeyEvent;
import android.widget.TextView;

final class ThirdPartyManualActivationView$$ViewInjector$1
implements TextView.OnEditorActionListener
{
    final ThirdPartyManualActivationView$$ViewInjector injector;
    final ThirdPartyManualActivationView view;

    ThirdPartyManualActivationView$$ViewInjector$1(ThirdPartyManualActivationView$$ViewInjector viewInjector, ThirdPartyManualActivationView view)
    {
        this.injector = viewInjector;
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        // onKeyEntry returns true on every path, so the key field's editor action is always
        // reported as handled.
        return this.view.onKeyEntry(textView, actionId, event);
    }
}
