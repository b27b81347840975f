/*
 * Subclass whose only constructor passes true to the FipsApplication constructor.
 */
package com.selroto.cryptocomply.android;

public class FipsOnlyApplication
        extends FipsApplication {
    public FipsOnlyApplication() {
        super(true);
    }
}
