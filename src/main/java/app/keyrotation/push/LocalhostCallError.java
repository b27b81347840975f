/*
 * Represents a failed localhost call as one LocalhostCallResult variant that carries only an error
 * message and compares by that message.
 */
package app.keyrotation.push;

import kotlin.jvm.internal.Intrinsics;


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
    // Equality depends only on the message, and an instance of any other LocalhostCallResult
    // subclass never compares equal to this one.
    return Intrinsics.areEqual(this.errorMessage, ((LocalhostCallError) obj).errorMessage);
  }

  @Override
  public final int hashCode() {
    return this.errorMessage.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder("LocalhostCallError(errorMessage=").append(this.errorMessage).append(")").toString();
  }
}
