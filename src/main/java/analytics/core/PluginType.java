/*
 * Plugin stages; DestinationPlugin runs Before and Enrichment, then reports Destination.
 */
package analytics.core;

public enum PluginType {
    Before,
    Enrichment,
    Destination,
    Utility,
    Observe
}
