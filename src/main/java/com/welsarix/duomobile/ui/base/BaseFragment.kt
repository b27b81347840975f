package com.welsarix.duomobile.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens that name their view binding as the type argument: the binding is made
 * from that class's static inflate(LayoutInflater, ViewGroup, boolean) and kept while the view
 * exists. The view model is the presenter whose navigation events [BackHandlingFragment] runs.
 */
abstract class BaseFragment<T : ViewBinding> : BackHandlingFragment() {

    abstract val viewModel: BaseViewModel

    override val presenter: BaseViewModel
        get() = viewModel

    private var viewBinding: T? = null

    /** Only between onCreateView and onDestroyView. */
    protected val binding: T
        get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
        @Suppress("UNCHECKED_CAST")
        viewBinding = bindingClass
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as T
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
