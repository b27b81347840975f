/*
 * Forms the shared base of account cards. Subclasses supply the concrete views through abstract
 * getters, and bind fills those views from an AccountViewModel. The card also runs its own
 * ViewLifecycleOwner, which mirrors the host's lifecycle while attached and is destroyed and
 * replaced on detach. needsRebind links the two paths: detach sets it, onViewModelBound clears it,
 * and a later attach with a bound model calls onViewModelBound again.
 */
package app.accountlist;

import accounts.OtpAccount;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.base.ViewLifecycleOwner;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base card view for an account: binds an AccountViewModel and manages the card's own
 * lifecycle owner.
 */
public abstract class AccountCardView2 extends CardView {
    @Nullable public AccountViewModel viewModel;
    /**
     * Starts false; true from a detach until the next onViewModelBound.
     */
    public boolean needsRebind;

    public abstract Group getAccountDisabledDecorationsGroup();
    public abstract TextView getAccountLabel();
    public abstract TextView getAccountTypeLabel();
    public abstract ViewBinding getBinding();
    public abstract View getColorBar();
    public abstract ImageView getCustomerLogo();
    public abstract List<View> getViewsDimWhenDisabled();

    public final AccountViewModel getViewModel() {
        return viewModel;
    }

    public final void setViewModel(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @NotNull public final ViewLifecycleOwner lifecycleOwner = new ViewLifecycleOwner();

    public final ViewLifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public AccountCardView2(
            @NotNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRadius(getResources().getDimension(R.dimen.card_view_radius));
    }

    public void bind(@NotNull AccountViewModel viewModel) {
        // The old model is handed to unbind before being replaced. unbind does nothing here, so
        // any cleanup lives in subclasses.
        if (this.viewModel != null) { unbind(this.viewModel); }
        this.viewModel = viewModel;

        // Clearing with null first makes the next setImageURI differ from the current URI, so the
        // logo reloads even when the URI is unchanged.
        getCustomerLogo().setImageURI(null);
        Application application = viewModel.application;
        OtpAccount otpAccount = viewModel.otpAccount;
        getCustomerLogo().setImageURI(otpAccount.getLogoUri());

        getAccountTypeLabel().setText(viewModel.getAccountLabel());
        getAccountLabel().setText(viewModel.getAccountName());

        View colorBar = getColorBar();
        StateListDrawable background = new StateListDrawable();
        Integer accentColor = otpAccount.cardAccentColor;
        int color;
        // The account's own accent color wins; only without one is a color derived from the logo
        // URI.
        if (accentColor != null) {
            color = accentColor;
        } else {
            Uri accountLogoUri = otpAccount.getLogoUri();
            color = viewModel.topColorProvider.resolveColor(accountLogoUri);
        }
        background.addState(
                new int[] { android.R.attr.state_enabled },
                new ColorDrawable(color));
        // The empty state set matches any state, and StateListDrawable uses the first match. This
        // entry must therefore follow the enabled one, or the bar would always show the disabled
        // color.
        background.addState(
                new int[] {},
                new ColorDrawable(getContext().getColor(R.color.disabled)));
        colorBar.setBackground(background);


        // Runs after the new background is set, so setEnabled selects the right entry. Subclasses
        // get onViewModelBound last.
        applyEnabledState(viewModel.isEnabled());
        onViewModelBound(viewModel);
    }

    public void onViewModelBound(@NonNull AccountViewModel viewModel) {
        needsRebind = false;
    }

    public void unbind(AccountViewModel viewModel) {}

    public void applyEnabledState(boolean isEnabled) {
        // Disabled cards show the decorations group and dim the listed views to 0.6 alpha. Enabled
        // cards hide the group and restore full opacity.
        getAccountDisabledDecorationsGroup().setVisibility(isEnabled ? GONE : VISIBLE);
        for (final View v : getViewsDimWhenDisabled()) {
            v.setAlpha(isEnabled ? 1f : 0.6f);
        }
        getColorBar().setEnabled(isEnabled);
    }

    /**
     * Follows the lifecycle of the hosting fragment's owner, or of the context when no fragment
     * is found; without either the card stays resumed.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewLifecycleOwner owner = lifecycleOwner;
        Lifecycle parentLifecycle = null;
        LifecycleOwner parent;
        try {
            // findFragment throws IllegalStateException when no fragment owns the view, and the
            // catch turns that into the context fallback. The explicit null check feeds the same
            // path.
            Fragment fragment = FragmentManager.findFragment(this);
            if (fragment == null) {
                throw new IllegalStateException("View " + this + " does not have a Fragment set");
            }
            parent = fragment.getViewLifecycleOwner();
        } catch (Exception e) {
            Context context = getContext();
            parent = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
        }
        if (parent != null) {
            parentLifecycle = parent.getLifecycle();
        }
        owner.parentLifecycle = parentLifecycle;
        if (parentLifecycle != null) {
            // Starting from the parent's current state lets the card catch up at once instead of
            // waiting for the parent's next event.
            owner.lifecycleRegistry.setCurrentState(parentLifecycle.getCurrentState());
            parentLifecycle.addObserver(owner.parentLifecycleObserver);
        } else {
            owner.lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        }
        if (needsRebind && viewModel != null) {
            AccountViewModel boundViewModel = viewModel;
            onViewModelBound(boundViewModel);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewLifecycleOwner owner = lifecycleOwner;
        Lifecycle parentLifecycle = owner.parentLifecycle;
        if (parentLifecycle != null) {
            parentLifecycle.removeObserver(owner.parentLifecycleObserver);
        }
        // A registry that has reached DESTROYED cannot move back to an active state, so a fresh
        // one is created for the next attach.
        owner.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        owner.lifecycleRegistry = new LifecycleRegistry(owner);
        needsRebind = true;
    }
}
