/*
 * Bridges FragmentManager callbacks and ViewModelHost: the host names a class, a ViewModelProvider
 * on the fragment's own store supplies the instance, and the host receives it through
 * bindViewModel.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands each ViewModelHost fragment its view model before the fragment is created.
 */
public final class ViewModelFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentPreCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        if (fragment instanceof ViewModelHost) {
            ViewModelHost viewModelHost = (ViewModelHost) fragment;
            // With the fragment as owner and its default factory, a fragment recreated over a
            // retained store gets its existing instance back rather than a new one.
            ViewModelProvider viewModelProvider = new ViewModelProvider(fragment, fragment.getDefaultViewModelProviderFactory());
            Class viewModelClass = viewModelHost.getViewModelClass();
            viewModelHost.bindViewModel(viewModelProvider.get(viewModelClass));
        }
    }
}
