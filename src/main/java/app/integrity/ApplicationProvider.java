/*
 * Holds the Application passed at construction, rejecting null, and exposes it through a final
 * field.
 */
package app.integrity;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class ApplicationProvider {
  public final Application application;

  public ApplicationProvider(@NotNull Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    this.application = application;
  }
}
