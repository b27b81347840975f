/*
 * Holds a string of repeated "H" and that string twice on separate lines.
 */
package unnamed;

public abstract class Separators {
    public static final String tenCharacters = StringUtil.repeat(10, "H");
    public static final String doubleLine = Separators.tenCharacters + "\n" + Separators.tenCharacters;
}
