/*
 * Application subclass that loads the FIPS classes in attachBaseContext and inserts the provider
 * at position 1 in onCreate. That order is required, because addProvider uses the classes that
 * loadDex has resolved on the same loader.
 */
package com.selroto.cryptocomply.android;

import android.app.Application;
import android.content.Context;

public class FipsApplication extends Application {
  private final boolean mApprovedOnly;
  private FipsLoader loader;

  public FipsApplication(boolean approvedOnly) {
    mApprovedOnly = approvedOnly;
  }

  public FipsApplication() {
    mApprovedOnly = false;
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    this.loader = new FipsLoader();
    this.loader.loadDex(this, mApprovedOnly);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.loader.addProvider(1);
  }
}
