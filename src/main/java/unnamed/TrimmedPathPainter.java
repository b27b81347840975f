/*
 * Draws a path built from nodes, optionally trimmed to part of its length, with a fill and a
 * stroke. The public fields are read only in draw, which redoes work only when isDirty,
 * isTrimDirty or isStrokeDirty is set, so code that changes nodes, the trim values or the stroke
 * values must also set the matching flag. trimmedPathCache holds the full path; trimmedPath is
 * either that same object or a separate trimmed path.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class TrimmedPathPainter extends Painter {
   public List nodes;

   public AnimationStep fillPath;

   public AnimationStep strokePath;

   public float fillAlpha = 1.0F;

   public float strokeAlpha = 1.0F;

   public StrokeStyle strokeDash;

   public float strokeWidth;

   public int strokeCap = 0;

   public int strokeJoin = 0;

   public float strokeMiterLimit = 4.0F;

   public float trimPathStart;

   public float trimPathEnd = 1.0F;

   public float trimPathOffset;

   public PathWrapper trimmedPath;

   public boolean isDirty = true;

   public boolean isTrimDirty;

   public boolean isStrokeDirty = true;

   public final PathWrapper trimmedPathCache = AndroidPaths.createPath();
   public final Lazy3 pathMeasure = LazyFactory.lazy(LazyMode.NONE, LazyInitializers.PATH_MEASURE);

   {
      nodes = EmptyListHolder.EMPTY;

      trimmedPath = trimmedPathCache;
   }

   @Override
   public final void draw(DrawContext context) {
      // A node change rebuilds the full path and then retrims, while a trim-only change reuses the
      // existing full path.
      if (isDirty) {
         PathNodesUtils.toPath(nodes, trimmedPathCache);
         applyTrimPath();
      } else if (isTrimDirty) {
         applyTrimPath();
      }

      isDirty = false;
      isTrimDirty = false;
      AnimationStep f = fillPath;
      if (f != null)
         DrawContext.drawImageWithAlpha(context, trimmedPath, f, fillAlpha, null, 56);
      f = strokePath;
      if (f != null) {
         StrokeStyle stroke = strokeDash;
         // The stroke style is built once and reused until isStrokeDirty is set again.
         if (isStrokeDirty || stroke == null) {
            stroke = strokeDash = new StrokeStyle(strokeWidth, strokeMiterLimit, strokeCap, strokeJoin, 16);

            isStrokeDirty = false;
         }
         DrawContext.drawImageWithAlpha(context, trimmedPath, f, strokeAlpha, stroke, 48);
      }
   }

   public final void applyTrimPath() {
      final float startPercent = trimPathStart;
      final PathWrapper source = trimmedPathCache;
      // The full range needs no trimming, so trimmedPath just points at the cache.
      if (startPercent == 0.0F && trimPathEnd == 1.0F) {
         trimmedPath = source;
         return;
      }
      // Trimming needs an output path distinct from the cache: one is created if trimmedPath still
      // equals the cache, otherwise the old one is emptied and its fill type set back.
      if (Equality.areEqual(trimmedPath, source)) {
         trimmedPath = AndroidPaths.createPath();
      } else {
         final boolean isEvenOdd = trimmedPath.path.getFillType() == Path.FillType.EVEN_ODD;
         trimmedPath.path.rewind();
         trimmedPath.path.setFillType(!isEvenOdd ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
      }
      final Lazy3 pm = pathMeasure;
      ((PathMeasureWrapper)pm.getValue()).measure.setPath(source != null ? source.path : null, false);
      final float totalLength = ((PathMeasureWrapper)pm.getValue()).measure.getLength();
      // The offset shifts both ends around the path: start 0.25, end 1.0 and offset 0.5 give 0.75
      // and 0.5 of the length, so the wrapped branch takes two segments.
      final float startDistance = ((startPercent + trimPathOffset) % 1.0F) * totalLength;
      final float endDistance = ((trimPathEnd + trimPathOffset) % 1.0F) * totalLength;
      if (startDistance > endDistance) {
         // The trimmed range wraps past the end of the path, so it is taken in two segments.
         ((PathMeasureWrapper)pm.getValue()).getSegment(startDistance, totalLength, trimmedPath);
         ((PathMeasureWrapper)pm.getValue()).getSegment(0.0F, endDistance, trimmedPath);
      } else {
         ((PathMeasureWrapper)pm.getValue()).getSegment(startDistance, endDistance, trimmedPath);
      }
   }

   @Override
   public final String toString() {
      return trimmedPathCache.toString();
   }
}
