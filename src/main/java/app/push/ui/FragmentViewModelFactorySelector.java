/*
 * A no-argument Kotlin lambda that builds a ViewModel factory for a NotiContainerInactiveFragment,
 * choosing by the kind fixed at construction. invoke routes every kind to createFactory, and each
 * call builds a new factory object.
 */
package app.push.ui;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.n1_2;

import app.addaccount.scan.ViewModelFactory;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duomobile.ui.push.NotiContainerInactiveFragment;

public final class FragmentViewModelFactorySelector extends Lambda implements Function0 {
    public final int kind;
    public final NotiContainerInactiveFragment fragment;

    public FragmentViewModelFactorySelector(NotiContainerInactiveFragment notiContainerInactiveFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = notiContainerInactiveFragment;
    }

    public final n1_2 createFactory() {
        // Kind 0 gives NotiContainerViewModelFactory with 0, kind 1 gives ViewModelFactory with 7,
        // and any other kind, for example 2 or -1, gives NotiContainerViewModelFactory with 1.
        switch (this.kind) {
            case 0:
                return new NotiContainerViewModelFactory(this.fragment, 0);
            case 1:
                return new ViewModelFactory(7, this.fragment);
            default:
                return new NotiContainerViewModelFactory(this.fragment, 1);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return createFactory();
            case 1:
                return createFactory();
            default:
                return createFactory();
        }
    }
}
