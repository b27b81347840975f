/*
 * Marker type for the local log emitter that AnalyticsEmitterImpl forwards every call to; it adds
 * no members.
 */
package app.analytics2;

public interface AnalyticsLogger2 extends UserPropertyLogger {
}
