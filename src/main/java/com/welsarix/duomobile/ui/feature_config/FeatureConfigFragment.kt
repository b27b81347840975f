/*
 * Inflates a layout holding a RecyclerView, wraps it in a RecyclerListBinding and sets it up as a
 * vertical list with a spacing decoration and a lazily built adapter. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.welsarix.duomobile.ui.feature_config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.di.DependencyProvider
import app.feature.FeatureListAdapter
import app.feature.HalfPaddingDecoration
import app.ui.binding.RecyclerListBinding
import com.welsarix.duomobile.R

/**
 * A fragment that displays the feature configuration list.
 */
class FeatureConfigFragment : Fragment() {

    /**
     * Built on first access and kept for the fragment's whole life, so each newly created view
     * gets the same adapter.
     */
    private val adapter by lazy { DependencyProvider(15, this).invoke() as FeatureListAdapter }

    private var binding: RecyclerListBinding? = null

    /**
     * Throws IllegalStateException before onCreateView or after onDestroyView.
     */
    fun requireBinding(): RecyclerListBinding = checkNotNull(binding) { "Binding is null" }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_feature_config, container, false)
        // Fails early with the resource name if the layout has no recycler_view.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view)
            )
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = RecyclerListBinding(view as ConstraintLayout, recyclerView, 0)
        val layoutManager = LinearLayoutManager(context)
        requireBinding().recyclerView.layoutManager = layoutManager
        requireBinding().recyclerView.addItemDecoration(HalfPaddingDecoration())
        requireBinding().recyclerView.adapter = adapter
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops references to destroyed views while the fragment itself lives on.
        binding = null
    }

}
