/*
 * Holds one EventBridge, set at construction and never reassigned.
 */
package unnamed;

public final class ConfigHolder3 {
   public final EventBridge source;

   public ConfigHolder3(EventBridge source) {
      this.source = source;
   }
}
