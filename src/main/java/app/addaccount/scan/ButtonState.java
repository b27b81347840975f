/*
 * Immutable UI state holding whether the Next button is enabled; equality and hashing use only
 * that flag.
 */
package app.addaccount.scan;

public final class ButtonState {
    public final boolean nextButtonEnabled;

    public ButtonState(boolean nextButtonEnabled) {
        this.nextButtonEnabled = nextButtonEnabled;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ButtonState) && this.nextButtonEnabled == ((ButtonState) obj).nextButtonEnabled;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Maps true to 1 and false to 0, so the two possible states hash differently.
        boolean z = this.nextButtonEnabled;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return "State(nextButtonEnabled=" + this.nextButtonEnabled + ')';
    }
}
