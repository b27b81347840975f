/*
 * Binding that holds two TextInputLayout views and returns one as its root. The kind value picks
 * the branch in getRoot. The edit-text argument is taken by the constructor but not stored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputRootProvider implements ViewBinding2 {
    public final TextInputLayout inputLayout;
    public final TextInputLayout secondaryLayout;
    public final int kind;

    public TextInputRootProvider(TextInputLayout inputLayout, TextInputEditText inputEditText, TextInputLayout secondaryLayout,
                                 int kind) {
        this.kind = kind;
        this.inputLayout = inputLayout;
        this.secondaryLayout = secondaryLayout;
    }

    @Override
    public final View getRoot() {
        // Both branches return inputLayout, so the root is the same view whatever kind holds.
        switch (kind) {
            case 0:
                return this.inputLayout;
            default:
                TextInputLayout inputLayout = this.inputLayout;
                return inputLayout;
        }
    }
}
