/*
 * Binds a rendering into a ScreenBinding for one UiComponentScreen. First any colour from
 * screen.a() is applied to the root view and, through WindowColors, to the view state. Then a
 * drawable derived from screen.c, when one results, replaces that root background. Last,
 * bindFunction receives the binding, the rendering and the map from the client's payload.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;
import com.jalrador.sdk2.inquiry.steps.ui.UiComponentScreen;

public final class UiComponentBinder implements ViewBinder
{
	public final int variant;
	
	public final UiComponentScreen screen;
	
	public final ScreenBinding binding;
	
	public final AdaptedFunctionReference bindFunction;
	
	public final RemoteInteractionClient client;
	
	@Override
	public final void bind(final Object rendering, final ViewState2 viewState)
	{
		final int variant = this.variant;
		final RemoteInteractionClient client = this.client;
		final AdaptedFunctionReference bindFunction = this.bindFunction;
		Drawable drawable = null;
		final UiComponentScreen screen = this.screen;
		final ScreenBinding binding = this.binding;
		// A null viewState fails here, before any view is touched.
		viewState.getClass();
		// Both branches run identical steps, so variant does not change the outcome.
		switch (variant)
		{
			case 0:
			{
				final Number backgroundColor = screen.a();
				// With no colour, the root and window keep their current backgrounds.
				if (backgroundColor != null)
				{
					final int intValue = backgroundColor.intValue();
					binding.root.setBackgroundColor(intValue);
					final Context context = binding.root.getContext();
					context.getClass();
					WindowColors.applyBackgroundColor(viewState, context, intValue);
				}
				final Context context = binding.root.getContext();
				context.getClass();
				final StepStyles.UiStepStyle stepStyle = screen.c;
				if (stepStyle != null)
				{
					drawable = StepStyleDrawables.backgroundDrawable(stepStyle, context);
				}
				// The drawable is set after the colour, so it wins on the root, while the window
				// keeps the colour. The content view is cleared to transparent so the drawable
				// shows through it.
				if (drawable != null)
				{
					binding.root.setBackground(drawable);
					binding.contentView.setBackgroundColor(0);
				}
				((BindScreenFunction) bindFunction).invoke(binding, rendering, ((QualifierMap) client.payload).map);
				return;
			}
			default:
			{
				final Number backgroundColor = screen.a();
				if (backgroundColor != null)
				{
					final int intValue = backgroundColor.intValue();
					binding.root.setBackgroundColor(intValue);
					final Context context = binding.root.getContext();
					context.getClass();
					WindowColors.applyBackgroundColor(viewState, context, intValue);
				}
				final Context context = binding.root.getContext();
				context.getClass();
				final StepStyles.UiStepStyle stepStyle = screen.c;
				if (stepStyle != null)
				{
					drawable = StepStyleDrawables.backgroundDrawable(stepStyle, context);
				}
				// Same order as above: the colour first, then the drawable over the root and a
				// transparent content view.
				if (drawable != null)
				{
					binding.root.setBackground(drawable);
					binding.contentView.setBackgroundColor(0);
				}
				((BindScreenFunction) bindFunction).invoke(binding, rendering, ((QualifierMap) client.payload).map);
				// The payload must be a QualifierMap; otherwise the cast above throws before the
				// bind function runs.
				return;
			}
		}
	}
	
	public UiComponentBinder(final UiComponentScreen screen, final ScreenBinding binding, final AdaptedFunctionReference bindFunction, final RemoteInteractionClient client, final int variant)
	{
		this.variant = variant;
		this.screen = screen;
		this.binding = binding;
		this.bindFunction = bindFunction;
		this.client = client;
	}
}
