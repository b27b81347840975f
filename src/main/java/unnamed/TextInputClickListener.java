/*
 * Click listener that forwards each tap to TextInputHelper.handleClick, along with the owner,
 * layout, error handler and validation state it captured at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputClickListener implements View.OnClickListener {
    public final int kind;
    public final TextInputHelper owner;
    public final TextInputLayout layout;
    public final ErrorHandler handler;
    public final ValidationState helper;

    public TextInputClickListener(
            TextInputHelper textInputHelper,
            TextInputLayout textInputLayout,
            ErrorHandler errorHandler,
            ValidationState validationState,
            int i
    ) {
        this.kind = i;
        this.owner = textInputHelper;
        this.layout = textInputLayout;
        this.handler = errorHandler;
        this.helper = validationState;
    }

    @Override
    public void onClick(View view) {
        // kind is stored, but every value, 0 or any other, reaches the same handleClick call.
        switch (this.kind) {
            case 0:
            default:
                TextInputHelper.handleClick(this.owner, this.layout, this.handler, this.helper);
        }
    }
}
