/*
 * Checked exception with an optional detail message; adds no state of its own.
 */
package unnamed;

public final class ConfigurationException extends Exception {
  public ConfigurationException() {
    super();
  }

  public ConfigurationException(String str) {
    super(str);
  }
}
