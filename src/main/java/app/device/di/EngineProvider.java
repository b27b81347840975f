/*
 * Supplies a FipsHttpClient; EngineFactory is its implementation here.
 */
package app.device.di;

import app.security.FipsHttpClient;

public interface EngineProvider {
    FipsHttpClient getEngine();
}
