/*
 * Adapts the static EncourageBackupBinding.inflate method to a three-argument function object.
 * Callers can pass the shared INFLATER wherever a function from LayoutInflater, ViewGroup and
 * Boolean to a binding is expected.
 */
package app.enrollment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.EncourageBackupBinding;
import functions.TimestampFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;

/** Inflates the view binding of the encourage-backup screen. */
public final class EncourageBackupBindingInflater extends FunctionReference
  implements TimestampFormatter {
  public static final EncourageBackupBindingInflater INFLATER = new EncourageBackupBindingInflater(3, EncourageBackupBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentEncourageBackupBinding;", 0);

  public EncourageBackupBindingInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    LayoutInflater inflater = (LayoutInflater) p1;
    ViewGroup viewGroup = (ViewGroup) p2;
    // Unboxing throws NullPointerException if the third argument is null; the parent ViewGroup is
    // passed on without a check and may be null.
    boolean attachToRoot = (Boolean) p3;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return EncourageBackupBinding.inflate(inflater, viewGroup, attachToRoot);
  }
}
