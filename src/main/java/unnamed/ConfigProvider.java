/*
 * A config source that also returns its current ConfigState through getConfig.
 */
package unnamed;

public interface ConfigProvider extends ConfigSource {


    ConfigState getConfig();
}
