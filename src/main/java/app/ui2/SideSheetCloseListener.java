/*
 * A view callback for a SideSheetBehavior. When d is called it calls w on the sheet with the
 * stored int and reports the event as handled.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import e3.r_2;

import animation.keyframe.d_2;

public final class SideSheetCloseListener implements d_2, r_2 {
    public final Object sheet;
    public final int arg;
    public final int code;

    public SideSheetCloseListener(Object obj, int i, int i2) {
        this.code = i2;
        this.sheet = obj;
        this.arg = i;
    }

    @Override
    public final boolean d(View view) {
        ((SideSheetBehavior) this.sheet).w(this.arg);
        return true;
    }
}
