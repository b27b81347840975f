package com.welsarix.duomobile.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.viewbinding.ViewBinding
import com.welsarix.duomobile.R

/**
 * A base [Fragment] that can use binding.
 *
 * @param T Binding class
 */
abstract class BaseViewBindingFragment<T : ViewBinding> : BackHandlingFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding!! uses in subclasses
     * throw outside that window.
     */
    @JvmField
    var binding: T? = null

    /**
     * Inflates this fragment's view hierarchy with [bindingInflater] and keeps the binding.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment.
     * @param container The [ViewGroup] that will be a container to this fragment.
     * @param savedInstanceState Reference to any previously saved states.
     * @return View of the inflated fragment with binding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the root to the container.
        binding = bindingInflater.invoke(inflater, container, false)
        return binding!!.root
    }

    /** Creates the binding from the inflater, the parent and whether to attach to it. */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T

    /**
     * Releases the binding when the view is destroyed.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps its views from outliving the
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call starts observing presenter events. The title_accessible view, else title,
        // then gets a focus accessibility event; with neither, nothing is sent.
        super.onViewCreated(view, savedInstanceState)
        (binding!!.root.findViewById<View?>(R.id.title_accessible)
            ?: binding!!.root.findViewById<View?>(R.id.title))
            ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
