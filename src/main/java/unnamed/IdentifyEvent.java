/*
 * Analytics event whose name is always the fixed string "$identify".
 */
package unnamed;

public final class IdentifyEvent extends AnalyticsEvent {
    @Override
    public final String getName() {
        return "$identify";
    }
}
