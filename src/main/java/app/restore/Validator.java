/*
 * A single check on a candidate text, which may also look at a confirmation text.
 */
package app.restore;

import pelrozo.NormalizedText;

public interface Validator {
    boolean accept(NormalizedText candidate, NormalizedText confirmation);
}
