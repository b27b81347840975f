/*
 * Turns a device security checkup result into an analytics event whose code
 * EventLabels.analyticsEventName names device_health_all_passing (26) or
 * device_health_has_failures (27). checkupEntries flattens the stored info into one HealthEntry
 * per MitaLinEntry value. Both hasFailures and getAttributes work from that list, rebuilding it
 * from the info on each use. Status 2 means fail, 3 pass and 1 unknown.
 */
package analytics.events;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;
import kotlin.jvm.internal.SpreadBuilder;
import java.util.ArrayList;
import java.util.List;
import security.checkup.MitaLinInfo;

public final class DeviceHealthEvent extends AnalyticsEvent {
  public final MitaLinInfo healthInfo;

  public DeviceHealthEvent(MitaLinInfo info) {
    // The event code is fixed from the info at construction: 27 when some checkup fails,
    // otherwise 26.
    super(hasFailures(info) ? 27 : 26);
    Intrinsics.checkNotNullParameter(info, "healthInfo");
    this.healthInfo = info;
  }

  @Override
  public final ManifestConfig getAttributes() {
    MitaLinInfo info = this.healthInfo;
    // Events with no failing checkup carry an empty attribute set; only failing ones report the
    // ratio and per-checkup statuses.
    if (!hasFailures(info)) {
      return new ManifestConfig();
    }

    List allEntries = checkupEntries(info);
    List passedEntries = new ArrayList();
    for (Object item : allEntries) {
      if (((HealthEntry) item).status == 3) {
        passedEntries.add(item);
      }
    }
    int passCount = passedEntries.size();

    List allEntries2 = checkupEntries(info);
    List failedEntries = new ArrayList();
    for (Object item : allEntries2) {
      if (((HealthEntry) item).status == 2) {
        failedEntries.add(item);
      }
    }
    int failCount = failedEntries.size();

    // Only passing and failing checkups count, so unknown ones are left out: 5 pass and 2 fail
    // give 5/7, about 0.714. The denominator is at least 1 because hasFailures just returned true.
    double percentage = (double) passCount / (double) (passCount + failCount);

    // Capacity 2 covers the single percentage pair plus the one spread array holding a pair for
    // each checkup.
    SpreadBuilder builder = new SpreadBuilder(2);
    builder.add(new Pair("percentage_passing", percentage));

    List entries = checkupEntries(info);
    List pairs = new ArrayList(entries.size());
    for (HealthEntry entry : (ArrayList<HealthEntry>) entries) {
      String name = entry.info.getDeviceHealthEntryAnalyticsName();
      // healthCheckName throws for any status outside 1–3, so such a status in the info makes
      // getAttributes fail.
      String checkName = EventLabels.healthCheckName(entry.status);
      pairs.add(new Pair(name, checkName));
    }
    builder.addSpread(pairs.toArray(new Pair[0]));

    return BundleBuilder.buildBundle((Pair[]) builder.toArray(new Pair[builder.size()]));
  }

  /** One entry per checkup, in MitaLinEntry order, with the status the info holds for it. */
  public static List checkupEntries(MitaLinInfo info) {
    List entries = new ArrayList();
    for (MitaLinEntry entry : MitaLinEntry.values()) {
      int status;
      switch (entry) {
        case OS_VERSION: status = info.osStatus; break;
        case FULL_DISK_ENCRYPTION: status = info.diskEncryptionStatus; break;
        case ROOTED: status = info.rootStatus; break;
        case APP_VERSION: status = info.appStatus; break;
        case SCREEN_LOCK: status = info.passcodeStatus; break;
        case BIOMETRICS: status = info.fingerprintStatus; break;
        // Any MitaLinEntry value without its own case above reads playIntegrityStatus.
        default: status = info.playIntegrityStatus; break;
      }
      entries.add(new HealthEntry(entry, status));
    }
    return entries;
  }

  /** Whether any checkup fails (status 2). */
  static boolean hasFailures(MitaLinInfo info) {
    for (Object entry : checkupEntries(info)) {
      if (((HealthEntry) entry).status == 2) {
        return true;
      }
    }
    return false;
  }
}
