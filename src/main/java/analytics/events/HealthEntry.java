/*
 * Pairs one checkup kind with its status code, as built by DeviceHealthEvent.checkupEntries;
 * status 0 is rejected. Equality and hashing use both fields. toString prints the status through
 * healthStatusName, which does not throw for unlisted codes.
 */
package analytics.events;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

public final class HealthEntry {
  public final MitaLinEntry info;
  public final int status;

  public HealthEntry(MitaLinEntry entry, int status) {
    if (status == 0) throw new NullPointerException("status");
    this.info = entry;
    this.status = status;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof HealthEntry)) return false;
    HealthEntry that = (HealthEntry) other;
    if (this.info != that.info) return false;
    return this.status == that.status;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.status) + (this.info.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "HealthEntry(info=" + this.info + ", status=" + EventLabels.healthStatusName(this.status) + ")";
  }
}
