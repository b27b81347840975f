/*
 * A Drawable.ConstantState wrapping a platform VectorDrawable state. Theme and configuration
 * queries go straight to the wrapped state. Each newDrawable variant creates a
 * CompatVectorDrawable whose delegate is a fresh VectorDrawable from the wrapped state, so every
 * drawable created through this state comes back wrapped.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableState extends Drawable.ConstantState
{
	public final Drawable.ConstantState state;
	
	public VectorDrawableState(final Drawable.ConstantState state)
	{
		this.state = state;
	}
	
	public final boolean canApplyTheme()
	{
		return this.state.canApplyTheme();
	}
	
	public int getChangingConfigurations()
	{
		return this.state.getChangingConfigurations();
	}
	
	public final Drawable newDrawable()
	{
		final DelegatingDrawable drawable = new CompatVectorDrawable();
		// The cast requires the wrapped state to produce a VectorDrawable; any other drawable
		// throws a ClassCastException.
		drawable.delegate = (VectorDrawable) this.state.newDrawable();
		return drawable;
	}
	
	public final Drawable newDrawable(final Resources resources)
	{
		final DelegatingDrawable drawable = new CompatVectorDrawable();
		// Resources are passed through so the new delegate resolves its values against them.
		drawable.delegate = (VectorDrawable) this.state.newDrawable(resources);
		return drawable;
	}
	
	public final Drawable newDrawable(final Resources resources, final Resources.Theme theme)
	{
		final DelegatingDrawable drawable = new CompatVectorDrawable();
		// The theme goes to the wrapped state, so themed attributes are applied to the delegate.
		drawable.delegate = (VectorDrawable) this.state.newDrawable(resources, theme);
		return drawable;
	}
}
