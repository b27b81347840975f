package pelrozo;

public final class SuccessResult extends ApprovalHost {
  public final Object data;

  /**
   * Only ah.g_2 values are accepted, but they are stored as Object.
   */
  public SuccessResult(ah.g_2 obj) {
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
    if (!ah.g_2.o(this.data, that.data)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Object obj = this.data;
    // Null data hashes to 0 instead of throwing.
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
