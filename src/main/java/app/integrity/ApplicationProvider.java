package app.integrity;

import app.lang.Checks;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class ApplicationProvider {
  public final Application application;

  /**
   * Throws if application is null.
   */
  public ApplicationProvider(@NotNull Application application) {
    Checks.checkParameterIsNotNull(application, "application");
    this.application = application;
  }
}
