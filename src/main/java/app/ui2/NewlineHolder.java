/*
 * Holds one shared regex that matches a single line-feed character, compiled once at class load.
 */
package app.ui2;

public abstract class NewlineHolder {
    public static final kotlin.text.Regex newline = new kotlin.text.Regex("\n");
}
