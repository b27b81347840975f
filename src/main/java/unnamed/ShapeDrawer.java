/*
 * Draws an outline in one color by dispatching on its kind, and holds one shared composable lambda
 * cache. Rectangles go to fillRect with packed top-left and size. Rounded outlines use their path
 * when one is present and drawRoundRect otherwise, and image outlines draw their path.
 */
package unnamed;

public abstract class ShapeDrawer {
	public static final ComposableLambda3 SHARED_CACHE;

	static {
		CacheConfig c = new CacheConfig(25);
		SHARED_CACHE = new ComposableLambda3(c, false, 1278844536);
	}

	// Core shape drawing dispatch — routes rect, rounded rect and path outlines to draw primitives.
	public static void drawShape(DrawTarget target, Outline outline, long color) {
		if (outline instanceof Outline$Rect) {
			FloatRect rect = ((Outline$Rect) outline).rect;

			float top = rect.top;
			long topLeft = (long) Float.floatToRawIntBits(rect.left) << 32
					| Float.floatToRawIntBits(top) & 0xFFFFFFFFL;

			// Each long packs two float bit patterns, x or width high and y or height low. For
			// example, a rect from (10, 20) to (40, 60) gives size 30 by 40.
			long size = (long) Float.floatToRawIntBits(rect.right - rect.left) << 32
					| Float.floatToRawIntBits(rect.bottom - rect.top) & 0xFFFFFFFFL;

			target.fillRect(color, topLeft, size, 3);

		} else if (outline instanceof Outline$Rounded) {
			Outline$Rounded rounded = (Outline$Rounded) outline;
			ShapePath path = rounded.path;
			if (path != null) {
				target.drawImageAt(path, color, DefaultPaint.DEFAULT);
			} else {
				RoundRect roundRect = rounded.roundRect;
				// Only the x half of the bottom-left radius is read, and it becomes both radii for
				// every corner.
				float radius = Float.intBitsToFloat((int) (roundRect.bottomLeftRadius >> 32));
				float left = roundRect.left;
				float rectTop = roundRect.top;
				long topLeft = (long) Float.floatToRawIntBits(left) << 32
						| Float.floatToRawIntBits(rectTop) & 0xFFFFFFFFL;
				float width = roundRect.getWidth();
				float height = roundRect.getHeight();
				target.drawRoundRect(color, topLeft,
						(long) Float.floatToRawIntBits(width) << 32
								| Float.floatToRawIntBits(height) & 0xFFFFFFFFL,
						(long) Float.floatToRawIntBits(radius) << 32
								| Float.floatToRawIntBits(radius) & 0xFFFFFFFFL,
						DefaultPaint.DEFAULT,
						1.0f);
			}

		} else if (outline instanceof Outline$Image) {
			target.drawImageAt(((Outline$Image) outline).path, color, DefaultPaint.DEFAULT);
		} else {
			// Any outline type other than the three handled above ends in Assertions.unreachable.
			Assertions.unreachable();
		}

	}
}
