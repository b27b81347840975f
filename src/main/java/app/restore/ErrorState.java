package app.restore;

import ah.g_2;

/**
 * Holds string resource ids, not text.
 */
public abstract class ErrorState extends g_2 {
  public final int descriptionResId;
  public final int titleResId;

  public ErrorState(int description, int title) {
    this.descriptionResId = description;
    this.titleResId = title;
  }
}
