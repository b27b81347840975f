/*
 * Wraps an Android KeyEvent so it can be compared as a value. Equality defers to
 * EntryMatcher.isEqual on the two wrapped events, the hash comes from the event itself, and
 * toString embeds the event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.nativeKeyEvent = keyEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any argument that is not a KeyEventWrapper, including null, gives false.
        boolean z = obj instanceof KeyEventWrapper;
        boolean z2 = false;
        if (z) {
            KeyEvent keyEvent = this.nativeKeyEvent;
            KeyEvent keyEvent2 = ((KeyEventWrapper) obj).nativeKeyEvent;
            if (EntryMatcher.isEqual(keyEvent, keyEvent2)) {
                z2 = true;
            }
        }
        return z2;
    }

    @Override
    public final int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ')';
    }
}
