package com.welsarix.duomobile.ui.step_up_auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.b
import unnamed.ComposableLambda3
import unnamed.ComposeViews
import unnamed.CompositionDefaults
import unnamed.ConstantSupplier
import unnamed.IncorrectCodeContent
import unnamed.IncorrectCodeViewModel
import unnamed.LazyViewModel
import unnamed.NamedScreen
import unnamed.NoArgSupplier
import unnamed.OwnerProducer

class IncorrectVerificationCodeFragment : b(), NamedScreen {
    private val viewModelLazy: LazyViewModel
    private val screenName: String

    init {
        val ownerProducer = OwnerProducer(0, this)
        val extrasProducer = ConstantSupplier.DEFAULT_EXTRAS
        val viewModelClass = IncorrectCodeViewModel::class
        val storeProducer = NoArgSupplier(ownerProducer, 23)
        val factoryProducer = OwnerProducer(1, this)
        // Only the producers are built here. The view model comes from viewModelLazy.value, which
        // getViewModel() reads.
        viewModelLazy = LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        screenName = "transaction.verified.invalid_code"
    }

    override fun L(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The UI is a ComposeView filled by IncorrectCodeContent, so no XML layout is inflated.
        val view = ComposeView(b0())
        val content = IncorrectCodeContent(this, 0)
        ComposeViews.setContent(view, CompositionDefaults.DEFAULT, ComposableLambda3(content, true, -608971387))
        return view
    }

    override fun getViewModel() = viewModelLazy.value as IncorrectCodeViewModel

    override fun getScreenName(): String = screenName
}
