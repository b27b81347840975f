/*
 * Two-argument composable entry that draws one of three layouts with the same three composable
 * slots. Mode 0 draws a scaffold, mode 1 a logo card layout, and any other value a header with a
 * logo. Each branch passes the composer and a value from MiscUtils.interleaveBits, and every call
 * returns VoidResult.INSTANCE.
 */
package unnamed;

public final class ThreeWayDispatcher implements TwoArgFunction {

  public final int mode;
  public final ComposableLambda3 firstAction;
  public final ComposableLambda3 secondAction;
  public final ComposableLambda3 thirdAction;

  public ThreeWayDispatcher(
      ComposableLambda3 firstAction,
      ComposableLambda3 secondAction,
      ComposableLambda3 thirdAction,
      int i,
      int mode) {
    this.mode = mode;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.thirdAction = thirdAction;
  }


  @Override
  public final Object invoke(Object obj, Object obj2) {
    int mode = this.mode;
    VoidResult unit = VoidResult.INSTANCE;
    ComposableLambda3 thirdAction = this.thirdAction;
    ComposableLambda3 secondAction = this.secondAction;
    ComposableLambda3 firstAction = this.firstAction;
    ComposerHandle composer = (ComposerHandle) obj;
    ((Integer) obj2).getClass();
    switch (mode) {
      case 0:
        ComposeLayouts.drawScaffold(
            firstAction,
            secondAction,
            thirdAction,
            composer,
            MiscUtils.interleaveBits(439));
        return unit;
      case 1:
        ComposeLayouts.drawLogoCardLayout(
            firstAction, secondAction, thirdAction, composer,
            MiscUtils.interleaveBits(1));
        return unit;
      // Any mode other than 0 or 1, including negative values, draws the header layout.
      default:
        ComposeLayouts.drawHeaderWithLogo(
            firstAction, secondAction, thirdAction, composer,
            MiscUtils.interleaveBits(1));
        return unit;
    }
  }
}
