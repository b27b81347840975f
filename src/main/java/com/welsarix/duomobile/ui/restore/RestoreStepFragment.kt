package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.ArgsDelegate
import unnamed.BaseComposeFragment
import unnamed.ComposableLambda3
import unnamed.ComposeSetter
import unnamed.CompositionDefaults
import unnamed.FragmentHolder
import unnamed.ReflectTypes
import unnamed.RestoreStepContent
import unnamed.RestoreStepFragmentArgs

/**
 * Base for restore steps drawn with Compose. Subclasses provide updateContent.
 */
abstract class RestoreStepFragment : BaseComposeFragment(0) {

    abstract fun updateContent()

    val stepViewModelDelegate =
        ArgsDelegate(
            ReflectTypes.factory.classOf(RestoreStepFragmentArgs::class.java),
            FragmentHolder(this, 25),
            1
        )

    /**
     * Final, so every step uses the same Compose content from RestoreStepContent.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        ComposeSetter.setContent(
            composeView,
            CompositionDefaults.defaultContext,
            ComposableLambda3(RestoreStepContent(this, 0), true, 1858571200)
        )
        return composeView
    }

    /**
     * The title comes from titleRes in the arguments. getString needs the fragment to be attached.
     */
    open fun getTitle(): String {
        return getString((stepViewModelDelegate.value as RestoreStepFragmentArgs).titleRes)
    }
}
