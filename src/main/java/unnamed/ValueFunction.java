/*
 * Named function whose kind alone fixes its call result, whatever the context and arguments.
 */
package unnamed;

import java.util.List;

public final class ValueFunction extends NamedFunction {
  public final int kind;

  public ValueFunction(String name, int kind) {
    super(name);
    this.kind = kind;
  }

  @Override
  public final JsValue call(EvalContext context, List args) {
    int kind = this.kind;
    JsValue jsValue = JsValue.DEFAULT_VALUE;
    // Kind 0 gives a new NumberValue of 0.0, kinds 2 and 3 give the function itself, and kind 1 or
    // any other kind gives JsValue.DEFAULT_VALUE.
    switch (kind) {
      case 0:
        return new NumberValue(0.0d);
      case 1:
        return jsValue;
      case 2:
        return this;
      case 3:
        return this;
      default:
        return jsValue;
    }
  }
}
