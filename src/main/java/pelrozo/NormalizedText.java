/*
 * Holds text in Unicode NFC form together with its length in user-perceived characters, counted
 * with an ICU character BreakIterator. Equality and hashing use the normalized string only.
 */
package pelrozo;

import android.icu.text.BreakIterator;

import java.text.Normalizer;

public final class NormalizedText {
    public final String text;
    public final int length;

    public NormalizedText(CharSequence text) {
        // NFC merges combining sequences, so "e" followed by a combining acute becomes the single
        // char "é", and differently composed inputs compare equal.
        String normalized = Normalizer.normalize(text, Normalizer.Form.NFC);
        this.text = normalized;
        BreakIterator breakIterator = BreakIterator.getCharacterInstance();
        breakIterator.setText(normalized);
        int count = 0;
        // Each boundary after the start counts one character, so the "é" example gives length 1
        // and empty text gives 0.
        while (breakIterator.next() != BreakIterator.DONE) {
            count++;
        }
        this.length = count;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof NormalizedText)) {
            return false;
        }
        return this == obj || this.text.equals(((NormalizedText) obj).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    static {
        new NormalizedText("");
    }
}
