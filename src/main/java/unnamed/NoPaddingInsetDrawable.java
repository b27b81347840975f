/*
 * An InsetDrawable that reports -1 for both minimum dimensions and reports no padding.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class NoPaddingInsetDrawable extends InsetDrawable
{
	public final int getMinimumHeight()
	{
		return -1;
	}
	
	public final int getMinimumWidth()
	{
		return -1;
	}
	
	public final boolean getPadding(final Rect padding)
	{
		// Returns false and leaves the Rect untouched, so a host view gets no padding from this
		// drawable, whatever the insets are.
		return false;
	}
	
	public NoPaddingInsetDrawable(final Drawable drawable, final int insetLeft, final int insetTop, final int insetRight, final int insetBottom)
	{
		super(drawable, insetLeft, insetTop, insetRight, insetBottom);
	}
}
