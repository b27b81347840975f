/*
 * Fills PushResponseDialog's text view and view switcher from the inflated layout.
 */
package com.welsarix.duomobile.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class PushResponseDialog_ViewBinding implements Unbinder{

    public PushResponseDialog_ViewBinding(final PushResponseDialog target,
                                       View source) {
        target.textView = source.findViewById(R.id.responseDialogText);
        target.viewSwitcher = source.findViewById(R.id.viewSwitcher);
    }

    @Override
    public void unbind() {
    }

}
