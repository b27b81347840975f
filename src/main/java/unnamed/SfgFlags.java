/*
 * Reads once, at class load, whether the system property io.ktor.internal.disable.sfg equals
 * "true".
 */
package unnamed;

public abstract class SfgFlags {
    public static final boolean isSfgDisabled = Objects2.a(System.getProperty("io.ktor.internal.disable.sfg"), "true");
}
