/*
 * Widens the touch area of a KeyButton by 50 pixels on every side and installs it as its parent's
 * touch delegate, provided the parent is a View.
 */
package com.welsarix.duomobile.screens;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class KeyButton$1 implements Runnable {
    final KeyButton button;

    KeyButton$1(KeyButton button) {
        this.button = button;
    }

    @Override
    public final void run() {
        // Enlarge the touch area of the key so it is easier to hit
        KeyButton view = this.button;
        Rect delegateArea = new Rect();
        view.getHitRect(delegateArea);
        // Example: a hit rect of (100, 200, 180, 280) becomes (50, 150, 230, 330). A parent holds
        // only one delegate, so a later call for a sibling replaces this one.
        int touchOffset = 50;
        delegateArea.top -= touchOffset;
        delegateArea.bottom += touchOffset;
        delegateArea.left -= touchOffset;
        delegateArea.right += touchOffset;
        TouchDelegate touchArea = new TouchDelegate(delegateArea, view);
        if (View.class.isInstance(view.getParent())) {
            ((View)view.getParent()).setTouchDelegate(touchArea);
        }

    }
}
