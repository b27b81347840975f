/*
 * SpannableStringBuilder subclass that only passes its initial text to the superclass constructor.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class SpannableSequenceBuilder extends SpannableStringBuilder {
    public SpannableSequenceBuilder(CharSequence charSequence) {
        super(charSequence);
    }
}
