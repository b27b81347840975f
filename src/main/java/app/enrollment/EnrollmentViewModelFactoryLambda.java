/*
 * A shared two-argument function that unboxes two Booleans, backup-and-account-exists first and
 * did-create-account second, and returns a new EnrollmentViewModelFactory; a null argument makes
 * the unboxing throw NullPointerException.
 */
package app.enrollment;

import functions.ReceiptFileWriter;
import kotlin.jvm.internal.Lambda;

public final class EnrollmentViewModelFactoryLambda extends Lambda implements ReceiptFileWriter {
  public static final EnrollmentViewModelFactoryLambda INSTANCE = new EnrollmentViewModelFactoryLambda(2);

  public EnrollmentViewModelFactoryLambda(int arity) {
    super(arity);
  }

  @Override
  public Object invoke(Object o, Object o2) {
    boolean backupAndAccountAlreadyExist = ((Boolean) o).booleanValue();
    boolean didCreateAccount = ((Boolean) o2).booleanValue();
    return new EnrollmentViewModelFactory(backupAndAccountAlreadyExist, didCreateAccount);
  }
}
