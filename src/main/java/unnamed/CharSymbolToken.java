/*
 * A Token that also carries one char symbol, fixed at construction.
 */
package unnamed;

public final class CharSymbolToken extends Token {
  public final char symbol;

  public CharSymbolToken(int i, char c) {
    super(i);
    this.symbol = c;
  }
}
