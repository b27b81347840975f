package app.analytics;

/**
 * Turns analytics on or off for the user (AnalyticsEmitterImpl).
 */
public interface AnalyticsManager {
  boolean isAnalyticsAllowed();

  void setAnalyticsEnabled(boolean desiredState, boolean disclosureAcknowledged);
}
