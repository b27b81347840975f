/*
 * Supplies the two enrollment-outcome flags to ViewModelProvider: for any requested class, create
 * returns a new EnrollmentStatusViewModel built from the stored flags.
 */
package app.enrollment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [ViewModelProvider.Factory] for creating an EnrollmentStatusViewModel.
 */
public final class EnrollmentViewModelFactory implements ViewModelProvider.Factory {

  public final boolean backupAndAccountAlreadyExist;
  public final boolean didCreateAccount;

  public EnrollmentViewModelFactory(boolean backupAndAccountAlreadyExist, boolean didCreateAccount) {
    this.backupAndAccountAlreadyExist = backupAndAccountAlreadyExist;
    this.didCreateAccount = didCreateAccount;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // modelClass only has to be non-null; the result is always an EnrollmentStatusViewModel cast
    // to T.
    return (T) new EnrollmentStatusViewModel(backupAndAccountAlreadyExist, didCreateAccount);
  }
}
