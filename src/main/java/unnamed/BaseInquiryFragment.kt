/*
 * Base fragment that lets layouts inflate with an inquiry theme taken from an enclosing fragment.
 * onAttach picks the context, and onGetLayoutInflater and getContext both prefer it over the
 * host's. The themed context lives from attach to detach, and the view binding is cleared on view
 * destruction.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.welsarix.duomobile.R
import com.jalrador.sdk2.inquiry.internal.InquiryActivity

open class BaseInquiryFragment<T>:androidx.fragment.app.Fragment() where T:ViewBinding {
    /**
     * View binding, held only while the view exists.
     */
    var presenter:ViewBinding? = null

    /**
     * Context used for inflation and getContext between onAttach and onDetach.
     */
    var themedContext:Context? = null

    override fun onAttach(context:Context) {
        super.onAttach(context)
        // Walk up the parent fragments to the first one that supplies the inquiry theme.
        var currentFragment:androidx.fragment.app.Fragment? = getParentFragment()
        var themeHost:InquiryThemeHost? = null
        while(currentFragment != null) {
            if(currentFragment is InquiryThemeHost) {
                themeHost = currentFragment
                break
            }
            currentFragment = currentFragment.getParentFragment()
        }
        if(themeHost != null) {
            val hostFragment:com.jalrador.sdk2.inquiry.internal.a = themeHost as com.jalrador.sdk2.inquiry.internal.a
            // The theme wrapper is applied only when the activity is not InquiryActivity. A theme
            // id of 0 falls back to Persona_Inquiry_Theme.
            if(hostFragment.requireActivity().javaClass != InquiryActivity::class.java) {
                val it:Int = hostFragment.k0()
                this.themedContext = ContextThemeWrapper(context,
                        if (it != 0) it else R.style.Persona_Inquiry_Theme)
                return
            }
        }
        // With no theme host, or inside InquiryActivity, the context is used unwrapped.
        this.themedContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.presenter = null as ViewBinding?
    }

    final override fun onDetach() {
        super.onDetach()
        this.themedContext = null as Context?
    }

    final override fun onGetLayoutInflater(savedInstanceState:Bundle?):LayoutInflater {
        val inflate:LayoutInflater=super@BaseInquiryFragment.onGetLayoutInflater(savedInstanceState)
        val context:Context?=this.themedContext
        // Before attach or after detach, themedContext is null, so the inflater uses the normal
        // fragment context.
        var invoke:Context?=context?: this.getContext()
        return inflate.cloneInContext(invoke)
    }

    /**
     * Returns the themed context while attached, otherwise the host context.
     */
    final override fun getContext():Context? {
        val context:Context?=this.themedContext
        return context?: super@BaseInquiryFragment.getContext()
    }
}
