/*
 * Field accessor whose mode chooses how setArray applies arguments: mode 1 checks the count and
 * applies the ArrayHelpers-adapted arguments, and any other mode defers to FieldAccessor.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectFieldAccessor extends FieldAccessor {
  public final int mode;

  public ReflectFieldAccessor(Field field, boolean flag, int mode) {
    super(field, flag);
    this.mode = mode;
  }

  @Override
  public void setArray(Object[] args) {
    switch (this.mode) {
      case 1:
        // A null array throws NullPointerException before the count check.
        args.getClass();
        CallableUtils.checkArgumentCount(this, args);
        applyArguments(ArrayHelpers.adapt(args));
        break;
      default:
        super.setArray(args);
        break;
    }
  }
}
