/*
 * Plugin contract: attach the owner, set up, process an event, report the stage.
 */
package analytics.core;

public interface Plugin {
    void setAmplitude(q6.c_2 amplitude);
    void setUp(q6.c_2 amplitude);
    r6.a_2 execute(r6.a_2 event);
    PluginType getType();
}
