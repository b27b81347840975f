/*
 * Shows a static placeholder screen by inflating a fixed layout; it extends Fragment directly, so
 * it has no presenter, binding or back handling.
 */
package com.welsarix.duomobile.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welsarix.duomobile.R

class ComingSoonFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the returned view to the container to the fragment
        // manager, so it isn't added twice.
        return inflater.inflate(R.layout.fragment_coming_soon, container, false)
    }
}
