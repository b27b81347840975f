package io;

/**
 * The debug log facade of {@link Analytics} under the name its callers use.
 */
public final class a_2 extends Analytics {
    private a_2() {}
}
