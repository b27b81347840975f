/*
 * Immutable value pairing the 0-based list position a card was moved to with the announcement to
 * speak for that move. ElneMexClickListener posts instances to the list view model's moveEvent,
 * and MoveAccountsObserver reads them to scroll the card into view and announce it. Equality, hash
 * and string form cover both fields.
 */
package app.elnemex;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import push.FormattedAnnouncement;

public final class AccountMoveEvent {
  @NonNull
  public final FormattedAnnouncement announcement;

  /**
   * 0-based adapter position the card occupies after the move.
   */
  public final int newPosition;

  public AccountMoveEvent(int newPosition, FormattedAnnouncement announcement) {
    this.newPosition = newPosition;
    this.announcement = announcement;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AccountMoveEvent)) {
      return false;
    } else {
      AccountMoveEvent otherEvent = (AccountMoveEvent) other;
      if (this.newPosition != otherEvent.newPosition) {
        return false;
      } else {
        return Intrinsics.areEqual(this.announcement, otherEvent.announcement);
      }
    }
  }

  @Override
  public int hashCode() {
    int positionHash = Integer.hashCode(this.newPosition);
    // Standard 31-multiplier combination; the announcement's hash is taken without a null check,
    // relying on the @NonNull field being set.
    int result = 31 * positionHash + this.announcement.hashCode();
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "AccountMoveEvent(newPosition=" + newPosition + ", announcement=" + announcement + ")";
  }

}
