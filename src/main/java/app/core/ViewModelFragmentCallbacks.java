package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.r0_2;

import fo.u0_2;

import ik.b0_2;

public final class ViewModelFragmentCallbacks extends b0_2 {
    @Override
    public final void O(r0_2 fragmentManager, Fragment fragment) {
        ah.g_2.G(fragmentManager, "fm");
        ah.g_2.G(fragment, "f");
        // Fragments that do not implement ViewModelHost are left untouched. For the others, the
        // class the fragment reports is requested, and bindViewModel then casts the result to that
        // class.
        if (fragment instanceof ViewModelHost) {
            ViewModelHost viewModelHost = (ViewModelHost) fragment;
            u0_2 viewModelProvider = new u0_2(fragment, o5.f_2.f0(fragment));
            Class viewModelClass = viewModelHost.getViewModelClass();
            viewModelHost.bindViewModel(viewModelProvider.e(viewModelClass));
        }
    }
}
