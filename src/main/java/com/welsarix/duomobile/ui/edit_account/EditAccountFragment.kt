package com.welsarix.duomobile.ui.edit_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.b
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.ActionData
import unnamed.ConstantSupplier
import unnamed.DispatchingLambda2
import unnamed.EditAccountArgs
import unnamed.FragmentSupport
import unnamed.LazyArgs
import unnamed.LazyViewModel
import unnamed.NoArgSupplier
import unnamed.OwnerProducer
import unnamed.ScrollViewBinding
import unnamed.TrackedScreen
import androidx.viewbinding.ViewBindings
import unnamed.ViewModelRef

class EditAccountFragment : b(), TrackedScreen {
    /**
     * Both are lazy: arguments and the view model are resolved on first access, not at
     * construction.
     */
    private val parentViewModel = LazyArgs(
        EditAccountArgs::class, NoArgSupplier(this, 12), 1
    )
    private val accountViewModel = LazyViewModel(
        ViewModelRef::class, NoArgSupplier(OwnerProducer(0, this), 23), DispatchingLambda2(
            this, 16
        ), ConstantSupplier.DEFAULT
    )

    private var binding: ScrollViewBinding? = null

    override fun getViewModel() = accountViewModel.value
    override fun getScreenLabel(): ActionData = ScreenLabel.NAME_ACCOUNT

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_edit_account, container, false)
        // The layout must contain the account card; without it the binding cannot be built, so
        // fail with the resource name.
        val accountCard = (ViewBindings.findChildViewById(view, R.id.account_card) as EditAccountCardView?)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.account_card)}"
            )
        val root = view as ScrollView
        binding = ScrollViewBinding(root, accountCard, 1)
        return root
    }

    override fun N() {
        N = true
        // Release the binding with the view so it is not held past view destruction.
        binding = null
    }

    override fun V() {
        FragmentSupport.cleanUp(this)
        N = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.child as EditAccountCardView).bindViewModel(accountViewModel.value)
    }
}
