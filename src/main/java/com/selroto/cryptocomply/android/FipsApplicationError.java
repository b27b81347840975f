package com.selroto.cryptocomply.android;

/**
 * Wraps unexpected failures while loading the FIPS provider.
 */

public class FipsApplicationError extends Error {

    /**
     * An Error, so catch (Exception) blocks do not swallow load failures.
     */
    public FipsApplicationError(Throwable cause){
        super(cause);
    }

}
