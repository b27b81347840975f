/*
 * Adds nothing to TextBase; it only gives a final, concrete subclass of it.
 */
package base;

import app.text.TextBase;

public final class DefaultBase extends TextBase {
}
