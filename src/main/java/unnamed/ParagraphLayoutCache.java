/*
 * Caches text layout work for one paragraph at three levels: paragraph intrinsics tied to a layout
 * direction, the last full layout result tied to its constraints, and the last height tied to a
 * width. setDensity must be given a non-null density before any layout, because
 * getParagraphIntrinsics, the min-lines path and createResult all require one. A density change
 * clears all three caches, while updateLayout keeps an earlier layout when new constraints cannot
 * change it. history records these events two bits at a time.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ParagraphLayoutCache {
  /**
   * Holds the last height from getHeightForWidth, not a line count. A value of -1 here and in
   * cachedWidth means nothing is cached.
   */
  public int cachedLineCount;
  public int cachedWidth;
  public ParagraphIntrinsicsImpl paragraphIntrinsics;
  public LineCountConstrainer intrinsics;
  public int minLines;
  public int maxLines;
  public AnnotatedText text;
  public TextStyleSpec style;
  public LayoutDensity density;
  /**
   * A shift register of events, two bits each: 11 for every updateLayout call and 01 for a density
   * change that clears the caches. Only the latest 32 events fit in the long.
   */
  public long history;
  public List placeholders;
  public FontResolver fontResolver;
  /**
   * Density and font scale packed into one value, so setDensity can skip a repeat with a single
   * comparison.
   */
  public long lastDensity;
  public TextLayoutResultHolder textLayoutResult;
  public boolean softWrap;
  public TextLayoutDirection layoutDirection;
  public int overflow;

  public ParagraphLayoutCache(AnnotatedText text, TextStyleSpec style, FontResolver fontResolver, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
    this.text = text;
    this.fontResolver = fontResolver;
    this.overflow = overflow;
    this.softWrap = softWrap;
    this.maxLines = maxLines;
    this.minLines = minLines;
    this.placeholders = placeholders;
    this.lastDensity = DensityPacking.UNSPECIFIED;
    this.style = style;
    this.cachedWidth = -1;
    this.cachedLineCount = -1;
  }

  public final int getHeightForWidth(int width, TextLayoutDirection direction) {
    int lastWidth = this.cachedWidth;
    int lastHeight = this.cachedLineCount;
    // Two calls with width 300 lay out only once. The -1 check keeps a fresh cache from matching a
    // width of -1.
    if (width == lastWidth && lastWidth != -1) {
      return lastHeight;
    }
    // Width is limited to 0..width and height is unbounded, so the laid-out text decides the
    // height.
    long constraints = ConstraintsBuilder.create(0, width, 0, Integer.MAX_VALUE);
    if (this.minLines > 1) {
      LineCountConstrainer current = this.intrinsics;
      TextStyleSpec currentStyle = this.style;
      LayoutDensity currentDensity = this.density;
      currentDensity.getClass();
      this.intrinsics = ConstrainerFactory.obtain(current, direction, currentStyle, currentDensity, this.fontResolver);
      // When more than one minimum line is requested, the constrainer, refreshed for the current
      // direction, style and density, adjusts the constraints for minLines.
      constraints = this.intrinsics.applyMinLines(this.minLines, constraints);
    }
    int height = Rounding.ceilToInt(this.layoutParagraph(constraints, direction).height);
    int minHeight = SizeConstraints.minHeight(constraints);
    // The rounded height is raised to the constraints' minimum height. For example, a laid-out
    // 40.2 becomes 41, then 60 if minLines produced a minimum of 60.
    if (height < minHeight) {
      height = minHeight;
    }
    this.cachedWidth = width;
    this.cachedLineCount = height;
    return height;
  }

  public final TextLayoutData layoutParagraph(long constraints, TextLayoutDirection direction) {
    ParagraphIntrinsicsImpl paragraph = this.getParagraphIntrinsics(direction);
    // The line limit becomes 1 when soft wrap is off and overflow is 2, 4 or 5, or when maxLines
    // is below 1. Otherwise maxLines is used as it is, so maxLines 0 gives 1.
    return new TextLayoutData(paragraph, SizeConstraints2.finalConstraints(constraints, this.softWrap, this.overflow, paragraph.getMaxWidth()), !(this.softWrap) && (this.overflow == 2 || this.overflow == 4 || this.overflow == 5) || this.maxLines < 1 ? 1 : this.maxLines, this.overflow);
  }

  public final boolean updateLayout(long constraints, TextLayoutDirection direction) {
    this.history = this.history << 2 | 3L;
    if (this.minLines > 1) {
      LineCountConstrainer current = this.intrinsics;
      TextStyleSpec currentStyle = this.style;
      LayoutDensity currentDensity = this.density;
      currentDensity.getClass();
      this.intrinsics = ConstrainerFactory.obtain(current, direction, currentStyle, currentDensity, this.fontResolver);
      constraints = this.intrinsics.applyMinLines(this.minLines, constraints);
    }
    TextLayoutResultHolder result = this.textLayoutResult;
    if (result != null) {
      TextLayoutData layoutData = result.layoutData;
      LayoutInput input = result.input;
      // Reuse is considered only while the earlier layout's fonts are not stale and the direction
      // matches.
      if (!(layoutData.intrinsics.hasStaleFonts())) {
        TextLayoutDirection lastDirection = input.layoutDirection;
        long lastConstraints = input.constraints;
        // Different constraints still allow reuse if the min and max widths match, the new max
        // height is at least the laid-out height, and the layout did not exceed its max lines. For
        // example, raising only the max height from 100 to 200 over an 80-tall layout keeps it.
        if (direction == lastDirection && (SizeConstraints.areEqual(constraints, lastConstraints) || SizeConstraints.maxWidth(constraints) == SizeConstraints.maxWidth(lastConstraints) && (SizeConstraints.minWidth(constraints) == SizeConstraints.minWidth(lastConstraints)) && !(SizeConstraints.maxHeight(constraints) < layoutData.height) && !(layoutData.exceededMaxLines))) {
          TextLayoutResultHolder cached = this.textLayoutResult;
          cached.getClass();
          // Identical constraints mean nothing changed, so false tells the caller that no new
          // result was made.
          if (SizeConstraints.areEqual(constraints, cached.input.constraints)) {
            return false;
          }
          TextLayoutResultHolder latest = this.textLayoutResult;
          latest.getClass();
          // Keeps the same layout data but builds a result for the new constraints, so the size is
          // constrained again without laying the text out again.
          this.textLayoutResult = this.createResult(direction, constraints, latest.layoutData);
          return true;
        }
      }
    }
    this.textLayoutResult = this.createResult(direction, constraints, this.layoutParagraph(constraints, direction));
    return true;
  }

  public final void setDensity(LayoutDensity density) {
    LayoutDensity previous = this.density;
    long packed;
    if (density != null) {
      int stable = DensityPacking.stable;
      packed = DensityPacking.pack(density.getDensity(), density.getFontScale());
    } else {
      packed = DensityPacking.UNSPECIFIED;
    }
    // The first density ever set is stored without clearing anything, since no layout can exist
    // before a density does.
    if (previous == null) {
      this.density = density;
      this.lastDensity = packed;
      return;
    }
    // A non-null density with the same packed value changes nothing. A null density always falls
    // through and clears every cache.
    if (density != null && this.lastDensity == packed) {
      return;
    }
    this.density = density;
    this.lastDensity = packed;
    this.history = this.history << 2 | 1L;
    this.paragraphIntrinsics = null;
    this.textLayoutResult = null;
    this.cachedLineCount = -1;
    this.cachedWidth = -1;
  }

  public final ParagraphIntrinsicsImpl getParagraphIntrinsics(TextLayoutDirection direction) {
    ParagraphIntrinsicsImpl paragraph = this.paragraphIntrinsics;
    // The intrinsics are rebuilt when missing, when the direction changes, or when fonts are
    // stale, with the style resolved for the direction first.
    if ((paragraph == null) || direction != this.layoutDirection || (paragraph.hasStaleFonts())) {
      this.layoutDirection = direction;
      TextStyleSpec resolvedStyle = StyleResolver.resolve(this.style, direction);
      LayoutDensity currentDensity = this.density;
      currentDensity.getClass();
      paragraph = new ParagraphIntrinsicsImpl(this.text, resolvedStyle, this.placeholders == null ? EmptyLists.EMPTY : this.placeholders, currentDensity, this.fontResolver);
    }
    this.paragraphIntrinsics = paragraph;
    return paragraph;
  }

  public final TextLayoutResultHolder createResult(TextLayoutDirection direction, long constraints, TextLayoutData layoutData) {
    // Width is capped at the paragraph's max intrinsic width, then width and height are rounded up
    // and packed into one long before being constrained. For example, 120.3 by 40.2 becomes (121
    // << 32) | 41.
    float width = Math.min(layoutData.intrinsics.getMaxWidth(), layoutData.width);
    return new TextLayoutResultHolder(new LayoutInput(this.text, this.style, this.placeholders == null ? EmptyLists.EMPTY : this.placeholders, this.maxLines, this.softWrap, this.overflow, Objects.requireNonNull(this.density), direction, this.fontResolver, constraints), layoutData, ConstraintsBuilder.constrain(constraints, ((long) Rounding.ceilToInt(width) << 32) | (Rounding.ceilToInt(layoutData.height) & 0xffffffffL)));
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("MultiParagraphLayoutCache(textLayoutResult=");
    Object constraints = "null";
    // Constraints print as null when no layout result exists yet.
    builder.append((this.textLayoutResult != null) ? "<TextLayoutResult>" : "null").append(", lastDensity=").append((Object) DensityPacking.describe(this.lastDensity)).append(", history=").append(this.history).append(", constraints=");
    TextLayoutResultHolder result = this.textLayoutResult;
    if (result != null) {
      LayoutInput input = result.input;
      if (input != null) {
        constraints = new SizeConstraints(input.constraints);
      }
    }
    builder.append(constraints).append(')');
    return builder.toString();
  }
}
