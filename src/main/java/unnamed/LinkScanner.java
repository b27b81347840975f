/*
 * Scans link parts of Markdown-like text from a given position and returns the index where the
 * part ends, or -1 when no valid part starts there. In each scanner, a backslash followed by a
 * character that EscapeChecks.isEscapable accepts skips that character, so it cannot end or break
 * the part.
 */
package unnamed;

public abstract class LinkScanner {

    /**
     * Handles two forms. An angle-bracketed destination returns the index just past '>'. A bare
     * destination ends before a space, NUL, control character or unmatched ')'.
     */
    public static int linkDestinationEnd(int pos, CharSequence input) {
        if (pos >= input.length()) {
            return -1;
        }
        if (input.charAt(pos) == '<') {
            pos++;
            while (true) {
                if (pos >= input.length()) {
                    return -1;
                }
                char c = input.charAt(pos);
                // Inside brackets, a newline or a second '<' invalidates the destination; for
                // example, "<a>" at 0 returns 3.
                if (c == '\n' || c == '<') {
                    return -1;
                } else if (c == '>') {
                    return pos + 1;
                } else if (c == '\\') {
                    // An escaped '>' is stepped over, so it does not close the brackets.
                    int posAfterSlash = pos + 1;
                    if (EscapeChecks.isEscapable(posAfterSlash, input)) {
                        pos = posAfterSlash;
                    }
                }
                pos++;
            }
        } else {
            // accounts for balanced parens, whitespace and control characters
            int nestingLevel = 0;
            for (int i = pos; i < input.length(); i++) {
                char c = input.charAt(i);
                if (c == '\\') {
                    int posAfterSlash = i + 1;
                    if (EscapeChecks.isEscapable(posAfterSlash, input)) {
                        i = posAfterSlash;
                    }
                } else if (c == '(') {
                    nestingLevel++;
                    // More than 32 open parentheses rejects the destination.
                    if (nestingLevel > 32) {
                        return -1;
                    }
                } else if (c == ')') {
                    // An unmatched ')' ends the destination without being included; for example,
                    // "a(b))" from 0 returns 4.
                    if (nestingLevel == 0) {
                        return i;
                    }
                    nestingLevel--;
                } else if (c == ' ' || c == '\0') {
                    // return if whitespace
                    if (i == pos) {
                        // Whitespace at the very start leaves an empty destination, which is
                        // rejected.
                        return -1;
                    }
                    return i;
                } else if (Character.isISOControl(c)) {
                    if (i == pos) {
                        // A control character at the start is likewise rejected, while one later
                        // ends the destination before it.
                        return -1;
                    }
                    return i;
                }
            }
            // Reaching the end returns the input length, even if parentheses are still open.
            return input.length();
        }
    }

    /**
     * Returns the index of the closing ']', -1 on an unescaped '[', or the input length when no
     * ']' follows.
     */
    public static int linkLabelEnd(int pos, CharSequence input) {
        for (int i = pos; i < input.length(); i++) {
            switch (input.charAt(i)) {
                case '\\':
                    int posAfterSlash = i + 1;
                    if (EscapeChecks.isEscapable(posAfterSlash, input)) {
                        i = posAfterSlash;
                    }
                    break;
                case ']':
                    return i;
                case '[':
                    return -1;
            }
        }
        return input.length();
    }

    /**
     * Returns the index of the first unescaped findChar from pos, or the length when it is absent.
     * When searching for ')', an unescaped '(' before it gives -1.
     */
    public static int findUnescaped(CharSequence input, char findChar, int pos) {
        for (int i = pos; i < input.length(); i++) {
            char c = input.charAt(i);
            int posAfterSlash = i + 1;
            if (c == '\\' && EscapeChecks.isEscapable(posAfterSlash, input)) {
                i = posAfterSlash;
            } else if (c == findChar) {
                return i;
            } else if (findChar == ')' && c == '(') {
                // actually don't go anywhere if we found parentheses where we weren't searching for them
                return -1;
            }
        }
        return input.length();
    }
}
