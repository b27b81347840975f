/*
 * The base for error states, pairing a description string resource ID with a title string resource
 * ID.
 */
package app.restore;


public abstract class ErrorState {
  public final int descriptionResId;
  public final int titleResId;

  public ErrorState(int description, int title) {
    this.descriptionResId = description;
    this.titleResId = title;
  }
}
