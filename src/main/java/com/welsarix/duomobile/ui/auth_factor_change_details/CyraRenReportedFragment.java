/*
 * Shows a reported-confirmation screen whose title and body come from string resources, backed by
 * a NotificationViewModel held in the notification container graph's back stack entry. The
 * constructor passes one back stack entry Lazy to both the store supplier and the factory
 * supplier, so fragments using that entry's store share one view model instance. Tapping OK logs
 * the action and passes null to the view model's dismiss source. A separate observer on
 * dismissEvent navigates up whenever that event reports a change.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details;

import a0.c.v.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.welsarix.common.NavigationUtils;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.databinding.FragmentEventReportedBinding;
import com.welsarix.duomobile.ui.base.BindingFragment;
import com.welsarix.duomobile.ui.notification.NotificationViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import z.h.b.e;

public final class CyraRenReportedFragment extends BindingFragment<FragmentEventReportedBinding> {
    public final Lazy viewModel;

    public CyraRenReportedFragment() {
        // The view model is scoped to the notification container navigation graph
        final Lazy backStackEntryLazy = a.C0(new NavControllerSupplier(this, R.id.noti_container_navigation));

        // Both suppliers read the same backStackEntryLazy, so the store and the factory always
        // come from one entry.
        viewModel = e.l(this, Reflection.a(NotificationViewModel.class),
                new BackStackViewModelStoreSupplier(backStackEntryLazy, null),
                new BackStackViewModelFactorySupplier(null, backStackEntryLazy, null));
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentEventReportedBinding> getBindingInflater() {
        return EventReportedBindingInflater.INSTANCE;
    }

    @Override
    public NotificationViewModel getViewModel() {
        return (NotificationViewModel) viewModel.getValue();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentEventReportedBinding binding = viewBinding;
        binding.tvFraudReportedTitle.setText(M().getString(R.string.auth_factor_change_reported_title));
        binding = viewBinding;
        binding.tvFraudReportedDescription.setText(M().getString(R.string.auth_factor_change_reported_body));

        // Registered again on every view creation; the Void argument is ignored and any emission
        // navigates up from this fragment.
        getViewModel().dismissEvent.f(T(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                NavigationUtils.navigateUp(CyraRenReportedFragment.this);
            }
        });

        binding = viewBinding;
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NotificationViewModel viewModel = getViewModel();
                // The view model is passed as the first argument to its own logUserAction, with
                // the label "ok".
                viewModel.logUserAction(viewModel, "ok");
                // A null value is passed because the dismiss event carries no data.
                viewModel.dismissEventSource.l(null);
            }
        });
    }
}
