/*
 * Success variant of BackupBase that wraps any object. Equality compares data with Objects.equals,
 * so two instances with null data are equal.
 */
package pelrozo;

public final class SuccessResult extends BackupBase {
  public final Object data;

  /**
   * The data is a restore step such as SimpleRestoreStep or one of RestoreSteps.
   */
  public SuccessResult(Object obj) {
    this.data = obj;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SuccessResult)) {
      return false;
    }
    SuccessResult that = (SuccessResult) other;
    if (!java.util.Objects.equals(this.data, that.data)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Object obj = this.data;
    // Null data hashes to 0, which matches equals treating two nulls as equal.
    if (obj == null) {
      return 0;
    }
    return obj.hashCode();
  }

  @Override
  public String toString() {
    return "Success(data=" + this.data + ")";
  }
}
