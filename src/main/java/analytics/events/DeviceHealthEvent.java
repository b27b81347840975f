package analytics.events;

import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import app.helpers.SecurityHelper;
import app.http.HeadersBuilder;
import checks.NullChecks;
import collections.ListUtils;
import java.util.ArrayList;
import java.util.List;
import security.checkup.MitaLinInfo;
import tuples.KeyValuePair;

public final class DeviceHealthEvent extends AnalyticsEvent {
  public final MitaLinInfo healthInfo;

  public DeviceHealthEvent(MitaLinInfo info) {
    // The event code is fixed from the info at construction: 27 when hasCheckupEntryInState is
    // true, otherwise 26.
    super(SecurityHelper.hasCheckupEntryInState(info) ? 27 : 26);
    NullChecks.checkNotNullParameter(info, "healthInfo");
    this.healthInfo = info;
  }

  @Override
  public final ManifestConfig getAttributes() {
    MitaLinInfo info = this.healthInfo;
    // Without such an entry the attributes are empty and no percentage is computed.
    if (!SecurityHelper.hasCheckupEntryInState(info)) {
      return new ManifestConfig();
    }

    // Status 3 counts as a pass and status 2 as a fail. Status 1 counts as neither, so it does not
    // affect the percentage.
    List allEntries = SecurityHelper.buildCheckupEntries(info);
    List passedEntries = new ArrayList();
    for (Object item : allEntries) {
      if (((HealthEntry) item).status == 3) {
        passedEntries.add(item);
      }
    }
    int passCount = passedEntries.size();

    List allEntries2 = SecurityHelper.buildCheckupEntries(info);
    List failedEntries = new ArrayList();
    for (Object item : allEntries2) {
      if (((HealthEntry) item).status == 2) {
        failedEntries.add(item);
      }
    }
    int failCount = failedEntries.size();

    // For example, 3 passing, 1 failing and 2 unknown entries give 3 / 4 = 0.75.
    double percentage = (double) passCount / (double) (passCount + failCount);

    HeadersBuilder builder = new HeadersBuilder(2);
    builder.add(new KeyValuePair("percentage_passing", percentage));

    // The entry list is rebuilt on each pass, so buildCheckupEntries must return the same entries
    // every time or the counts and pairs will disagree.
    List entries = SecurityHelper.buildCheckupEntries(info);
    List pairs = new ArrayList(ListUtils.sizeOrDefault(entries));
    // The cast needs the list to be an ArrayList. Each status must be 1 to 3, or healthCheckName
    // throws.
    for (HealthEntry entry : (ArrayList<HealthEntry>) entries) {
      String name = entry.info.getDeviceHealthEntryAnalyticsName();
      String checkName = EventLabels.healthCheckName(entry.status);
      pairs.add(new KeyValuePair(name, checkName));
    }
    // The percentage pair comes first, followed by one pair per entry in list order.
    builder.addAll((KeyValuePair[]) pairs.toArray(new KeyValuePair[0]));

    ArrayList<KeyValuePair> kvPairs = builder.namesAndValues;
    return BundleBuilder.buildBundle((KeyValuePair[]) kvPairs.toArray(new KeyValuePair[kvPairs.size()]));
  }
}
