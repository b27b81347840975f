/*
 * Immutable record of a raw list, a separator, a weight, a label and a tag. Its hash depends only
 * on separator, tag and label, so entries and weight never change it.
 */
package app.hash;

import app.shape.model.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class HashedEntry {
  public final List entries;
  public final char separator;
  public final double weight;
  public final String label;
  public final String tag;

  public HashedEntry(ArrayList entries, char separator, double weight, String label, String tag) {
    this.entries = entries;
    this.separator = separator;
    this.weight = weight;
    this.label = label;
    this.tag = tag;
  }

  /**
   * Adds label.hashCode() to Preconditions.combineHash(tag, separator * 31, 31). A null label
   * throws NullPointerException.
   */
  public static int combinedHash(char separator, String tag, String label) {
    int tagHash = Preconditions.combineHash(tag, separator * 31, 31);
    return label.hashCode() + tagHash;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return combinedHash(separator, tag, label);
  }
}
