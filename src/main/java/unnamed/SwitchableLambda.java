/*
 * Serves two composable calls from one class. Each constructor fixes mode and packs its arguments
 * into the shared first, second and third fields, and invoke casts them back and calls the
 * matching composable.
 */
package unnamed;

/** Composable lambda with two variants, selected by {@link #mode}. */
public final class SwitchableLambda extends Lambda implements
    SuspendFunction2 {

  public final boolean flag;
  public final Modifier2 modifier;
  public final Object first;
  public final Object second;
  public final Object third;
  public final ComposableLambda3 stateHolder;
  public final int mode;

  public SwitchableLambda(boolean flag, Modifier2 modifier,
      FieldState first,
      ValueHint second, String third,
      ComposableLambda3 stateHolder, int int4) {
    super(2);
    // Mode 0 stores a FieldState, a ValueHint and a String in first, second and third.
    mode = 0;
    this.flag = flag;
    this.modifier = modifier;
    this.first = first;
    this.second = second;
    this.third = third;
    this.stateHolder = stateHolder;
  }

  public SwitchableLambda(ComposableLambda3 stateHolder,
      boolean flag, Action button, Modifier2 modifier,
      ClickHandler asimtwoenabledbutton, ActionBinder bindx,
      int bindingType) {
    super(2);
    // Mode 1 stores an Action, a ClickHandler and an ActionBinder. The casts in invoke rely on
    // this pairing, so a mismatched mode throws ClassCastException.
    mode = 1;
    this.stateHolder = stateHolder;
    this.flag = flag;
    this.first = button;
    this.modifier = modifier;
    this.second = asimtwoenabledbutton;
    this.third = bindx;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Unit unit = Unit.INSTANCE;

    // Any mode other than 0 takes the button branch. The caller's flags are read but ignored, and
    // fixed values go through ChangedFlags.update instead.
    switch (mode) {
      case 0 : {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        FieldState f1 = (FieldState) this.first;
        ValueHint f2 = (ValueHint) this.second;
        String f3 = (String) this.third;
        int composer2 = ChangedFlags.update(1575943);
        androidx.compose.animation.a.c(this.flag, this.modifier, f1, f2, f3, this.stateHolder, composer, composer2);
        return unit;
      }
      default : {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        Action f1 = (Action) this.first;
        ClickHandler f2 = (ClickHandler) this.second;
        ActionBinder f3 = (ActionBinder) this.third;
        int composer2 = ChangedFlags.update(1572871);
        ButtonComposables.button(this.stateHolder, this.flag, f1, this.modifier, f2, f3, composer, composer2);
        return unit;
      }
    }
  }
}
