/*
 * Composable lambda that builds a text field's modifier chain and hands it, with an inner content
 * lambda, to ContainerLayout. Each call first lets the composer skip the group. Otherwise it reads
 * the minimum width from the scroll state, adds a size modifier, remembers a focus action keyed on
 * the scroll state, and picks a single-line or multi-line editor modifier from the field's mode.
 * It also records the current selection in the field state, so consecutive calls compare against
 * the previous pass.
 */
package unnamed;

/**
 * Composable content of a text field: builds the sized editor modifier chain and lays out the
 * inner content with it.
 */
public final class LayoutContent implements SuspendFunction2 {

  public final PlayerHandle scrollState;
  public final TextStyle sizeSpec;
  public final int width;
  public final int height;
  public final TextFieldState fieldState;
  public final Buffer2 fieldStyle;
  public final ExceptionThrowers visualTransform;
  public final Modifier2 startModifier;
  public final Modifier2 endModifier;
  public final Modifier2 trailingModifier;
  public final Modifier2 decorationModifier;
  public final Alignment alignment;
  public final TextFieldSelectionManager onClick;
  public final boolean enabled;
  public final Function1 onValueChange;
  public final Converter interactionSource;
  public final LayoutDensity colors;

  public LayoutContent(PlayerHandle scrollState, TextStyle sizeSpec,
      int width, int height, TextFieldState fieldState,
      Buffer2 fieldStyle, ExceptionThrowers visualTransform,
      Modifier2 startModifier, Modifier2 endModifier,
      Modifier2 trailingModifier, Modifier2 decorationModifier,
      Alignment alignment, TextFieldSelectionManager onClick,
      boolean enabled, Function1 onValueChange,
      Converter interactionSource, LayoutDensity colors) {
    this.scrollState = scrollState;
    this.sizeSpec = sizeSpec;
    this.width = width;
    this.height = height;
    this.fieldState = fieldState;
    this.fieldStyle = fieldStyle;
    this.visualTransform = visualTransform;
    this.startModifier = startModifier;
    this.endModifier = endModifier;
    this.trailingModifier = trailingModifier;
    this.decorationModifier = decorationModifier;
    this.alignment = alignment;
    this.onClick = onClick;
    this.enabled = enabled;
    this.onValueChange = onValueChange;
    this.interactionSource = interactionSource;
    this.colors = colors;
  }

  @Override
  public final Object invoke(Object composer, Object int2) {
    Composer composerCast = (Composer) composer;
    int composer2 = ((Number) int2).intValue();
    // The second argument is false only when the low two bits of the flags equal 2, as for flags
    // 2; flags 0 or 3 give true.
    if (!composerCast.shouldExecute(composer2 & 1, (composer2 & 3) != 2)) {
      composerCast.skipToGroupEnd();
      return Unit.INSTANCE;
    }

    PlayerHandle scrollState = this.scrollState;
    // The base modifier takes the scroll state's minimum width in dp and NaN as its second value.
    float offset = ((Dp) ((MutableStateHolder) scrollState.minWidthState).getValue()).value;
    Modifier2 baseModifier = androidx.compose.foundation.layout.b.f(
        ModifierCompanion.INSTANCE, offset, Float.NaN);
    Modifier2 sized = ModifierCombiner.combine(baseModifier, new SizeModifier(
        this.width, this.height, this.sizeSpec));

    Modifier2 editorModifier;
    long selection = this.fieldStyle.selection;
    boolean changed = composerCast.changed(scrollState);
    Object onFocus = composerCast.rememberedValue();
    // The action is rebuilt only when the scroll state changed or nothing is remembered yet;
    // otherwise the remembered one is reused across recompositions.
    if (changed || onFocus == ImageConstants.DEFAULT_CONFIG) {
      onFocus = new DispatchingLambda2(scrollState, 9);
      composerCast.updateRememberedValue(onFocus);
    }
    Action action = (Action) onFocus;

    TextFieldState fieldState = this.fieldState;
    TextFieldMode mode = (TextFieldMode) ((MutableStateHolder)
        fieldState.modeState).getValue();
    int sel = TextRanges.marker;
    // Use the selection end that moved since the last pass; if neither moved, derive it.
    int end = (int) (selection >> 32);
    long prevSelection = fieldState.lastSelection;
    // The selection packs one end in the high 32 bits and the other in the low 32. With previous
    // (3, 3) and current (3, 7), the high half matches, so end becomes 7. With previous (3, 7) and
    // current (5, 7), end is 5.
    if (end == (int) (prevSelection >> 32)) {
      end = (int) (selection & 4294967295L);
      if (end == (int) (prevSelection & 4294967295L)) {
        end = TextRanges.resolveOffset(selection);
      }
    }
    // Stored only after the comparison, so the next pass compares against this selection.
    fieldState.lastSelection = selection;
    TextContent text = this.fieldStyle.text;
    TextEditorSession editableState =
        TextEditorFactory.create(this.visualTransform, text);

    // Ordinal 0 gives SingleLineContent and 1 gives MultiLineContent; any other mode returns null
    // with no content composed.
    int k = mode.ordinal();
    if (k != 0) {
      if (k != 1) {
        Assertions.noWhenBranchMatched();
        return null;
      }
      editorModifier = new MultiLineContent(
          fieldState, end, editableState, action);
    } else {
      editorModifier = new SingleLineContent(
          fieldState, end, editableState, action);
    }

    Modifier2 inner = editorModifier;
    // Wrapping order is size, editor, start, end, text scroll, trailing, decoration, then
    // alignment; reordering changes which modifier wraps which.
    Modifier2 clipModifier = ModifierChain.wrap(sized).then(inner);
    Modifier2 afterStart = clipModifier.then(this.startModifier);
    Modifier2 afterEnd = afterStart.then(this.endModifier);
    Modifier2 widthModifier = ModifierCombiner.combine(afterEnd, new TextScrollModifier(
        this.sizeSpec, 5));
    Modifier2 afterTrailing = widthModifier.then(this.trailingModifier);
    Modifier2 outerModifier = afterTrailing.then(this.decorationModifier);
    Modifier2 alignModifier =
        androidx.compose.foundation.relocation.a.a(outerModifier, this.alignment);

    LayoutDensity colors = this.colors;
    int height = this.height;
    TextFieldSelectionManager click = this.onClick;
    boolean enabled = this.enabled;
    Function1 onValueChange = this.onValueChange;
    Converter interactionSource = this.interactionSource;

    // The inner lambda captures the click handler, scroll state, enabled flag, change callback,
    // field style, interaction source, colors and height.
    ContainerLayout.compose(alignModifier, ComposableLambda2.create(
        1412697320, new ContentLambda(
            click, scrollState, enabled,
            onValueChange, fieldStyle, interactionSource,
            colors, height), composerCast), composerCast, 48);

    return Unit.INSTANCE;
  }
}
