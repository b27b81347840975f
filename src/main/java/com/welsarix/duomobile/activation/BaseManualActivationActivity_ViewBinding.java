/*
 * Attaches an editor-action listener to key_field that forwards only the action id to the target's
 * onKeyEntry and returns its result. Subclass bindings get this wiring by calling this constructor
 * first.
 */
package com.welsarix.duomobile.activation;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class BaseManualActivationActivity_ViewBinding implements Unbinder {
    public BaseManualActivationActivity_ViewBinding(final BaseManualActivationActivity target, View source) {
        View view;
        view = source.findViewById(R.id.key_field);
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onKeyEntry(p1);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
