package app.keyrotation.push;

import ah.g_2;

import analytics.events.EventLabels;

/**
 * One failed localhost call, carried as an error message.
 */
public final class LocalhostCallError extends LocalhostCallResult {
  public final String errorMessage;

  public LocalhostCallError(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LocalhostCallError)) {
      return false;
    }
    return g_2.o(this.errorMessage, ((LocalhostCallError) obj).errorMessage);
  }

  /**
   * errorMessage must be non-null here, or hashing throws NullPointerException.
   */
  @Override
  public final int hashCode() {
    return this.errorMessage.hashCode();
  }

  @Override
  public final String toString() {
    return EventLabels.appendBoth(new StringBuilder("LocalhostCallError(errorMessage="), this.errorMessage, ")");
  }
}
