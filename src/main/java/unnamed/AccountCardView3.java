/*
 * Abstract card that shows one account from an AccountCardModel and keeps its own lifecycle owner
 * in step with window attachment. bind writes the logo, labels and a state-dependent color bar
 * into views returned by the subclass getters, applies the enabled styling, then calls onBound.
 * Attaching points the LifecycleOwnerHolder at the host's lifecycle, the context's, or none, and
 * detaching destroys and replaces its registry. pendingBind links the two: detach sets it, and the
 * next attach re-runs onBound for the current model, which clears it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.welsarix.duomobile.R;

import java.util.List;

public abstract class AccountCardView3 extends CardView {
	public final LifecycleOwnerHolder lifecycleOwner = new LifecycleOwnerHolder();
	public boolean pendingBind;
	public AccountCardModel viewModel;

	public AccountCardView3(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		setRadius(getResources().getDimension(R.dimen.card_view_radius));
	}

	public abstract ImageView getCustomerLogo();
	public abstract TextView getAccountTypeLabel();
	public abstract TextView getAccountLabel();
	public abstract View getColorBar();
	public abstract Group getAccountDisabledDecorationsGroup();
	public abstract List<View> getViewsDimWhenDisabled();
	public abstract ViewBinding getBinding();

	/**
	 * Any previous model is passed to unbind before it is replaced, so an override can release it
	 * first.
	 */
	public void bind(AccountCardModel model) {
		model.getClass();

		Application app = model.application;
		Account2 account = model.account;
		AccountCardModel oldViewModel = this.viewModel;
		if (oldViewModel != null) {
			unbind(oldViewModel);
		}

		this.viewModel = model;
		// Clearing to null first makes the next setImageURI load again even when the URI equals
		// the one the ImageView already holds, which it would otherwise ignore.
		getCustomerLogo().setImageURI(null);
		getCustomerLogo().setImageURI(DispatchUtils.buildLogoUri(app, account));
		getAccountTypeLabel().setText(model.getAccountType());
		getAccountLabel().setText(model.getAccountLabel());
		View view = getColorBar();
		StateListDrawable stateListDrawable = new StateListDrawable();
		Integer color = account.color;
		// The enabled entry must come before the empty state set, because StateListDrawable uses
		// the first matching entry and an empty set matches every state. When account.color is
		// null, fallbackColor resolves a color from the logo URI.
		stateListDrawable.addState(new int[]{android.R.attr.state_enabled},
				new ColorDrawable(color != null ? color.intValue()
						: model.fallbackColor.resolve(DispatchUtils.buildLogoUri(app, account))));
		stateListDrawable.addState(new int[0], new ColorDrawable(getContext().getColor(R.color.disabled)));
		view.setBackground(stateListDrawable);
		// Runs after the background is set because it toggles the color bar's enabled state, which
		// picks the drawable entry.
		updateEnabledState(account.isEnabled());
		onBound(model);
	}

	public void unbind(AccountCardModel old) {
		old.getClass();
	}

	public void onBound(AccountCardModel model) {
		model.getClass();
		this.pendingBind = false;
	}

	/**
	 * When disabled, the decorations group switches visibility, every dimmed view gets alpha 0.6
	 * instead of 1.0, and the color bar falls to the disabled color entry.
	 */
	public void updateEnabledState(boolean enabled) {
		View view = getAccountDisabledDecorationsGroup();
		view.setVisibility(!enabled ? 0 : 8);
		for (View dimmed : getViewsDimWhenDisabled()) {
			dimmed.setAlpha(enabled ? 1.0f : 0.6f);
		}
		getColorBar().setEnabled(enabled);
	}

	public final LifecycleOwnerHolder getLifecycleOwner() {
		return this.lifecycleOwner;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		LifecycleOwnerHolder holder = this.lifecycleOwner;
		holder.getClass();
		LifecycleRegistry hostLifecycle = null;
		LifecycleOwner owner;
		try {
			owner = ContextUtils.findHost(this).getViewLifecycleOwner();
		}
		catch (Exception exception) {
			// Fall back to the context when no host owner is found
			Context context = this.getContext();
			if (context instanceof LifecycleOwner) {
				owner = (LifecycleOwner) context;
			} else {
				owner = null;
			}
		}
		if (owner != null) {
			hostLifecycle = owner.getLifecycle();
		}
		holder.lifecycle = hostLifecycle;
		LifecycleRegistry registry = holder.registry;
		if (hostLifecycle != null) {
			// With a host lifecycle the registry starts at its d and then follows it through the
			// observer. Without one it is set straight to RESUMED.
			registry.setCurrentState(hostLifecycle.d);
			hostLifecycle.addObserver(holder.observer);
		} else {
			registry.setCurrentState(LifecycleState.RESUMED);
		}
		if (this.pendingBind) {
			AccountCardModel viewModel = this.viewModel;
			if (viewModel != null) {
				this.onBound(viewModel);
			}
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		LifecycleOwnerHolder holder = this.lifecycleOwner;
		LifecycleRegistry hostLifecycle = holder.lifecycle;
		if (hostLifecycle != null) {
			hostLifecycle.removeObserver(holder.observer);
		}
		holder.registry.setCurrentState(LifecycleState.DESTROYED);

		// A fresh registry replaces the destroyed one so the next attach starts from scratch, and
		// pendingBind makes that attach call onBound again.
		holder.registry = new LifecycleRegistry
				(holder, true);
		this.pendingBind = true;
	}

	public final AccountCardModel getViewModel() {
		return this.viewModel;
	}

	public final void setViewModel(AccountCardModel accountCardViewModel) {
		this.viewModel = accountCardViewModel;
	}
}
