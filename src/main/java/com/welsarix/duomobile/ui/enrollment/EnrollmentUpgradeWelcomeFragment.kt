/*
 * Shows a welcome screen after an upgrade, choosing its illustration and analytics screen name
 * from the userType navigation argument. onCreateView inflates the layout and binds its required
 * views by hand, throwing if any is missing; onViewCreated relies on that binding, which stays set
 * until onDestroyView clears it. The title text is copied into an accessibility-only view, and the
 * continue button reports a click to the view model before navigating to the account list.
 * Arguments are read lazily from the fragment's bundle through ArgumentsProvider.
 */
package com.welsarix.duomobile.ui.enrollment

import accessibility.AccessibilityText
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.enrollment.EnrollmentPracticeViewModel2
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.R
import com.welsarix.duomobile.databinding.FragmentUpgradeWelcomeBinding
import com.welsarix.duomobile.ui.base.BackHandlingFragment

class EnrollmentUpgradeWelcomeFragment:BackHandlingFragment(),ScreenTrackable{
    private val args:EnrollmentUpgradeWelcomeFragmentArgs by NavArgsLazy(EnrollmentUpgradeWelcomeFragmentArgs::class,ArgumentsProvider(this))
    override val presenter:EnrollmentPracticeViewModel2 by viewModels()
    private var binding:FragmentUpgradeWelcomeBinding?=null
    override fun onCreateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View{
        val view=inflater.inflate(R.layout.fragment_upgrade_welcome,container,false)
        // The result is discarded and not null-checked, so this guideline is not required for
        // binding.
        ViewBindings.findChildViewById<Guideline>(view,R.id.bottom_padding)
        // Tracks the first required view that could not be found
        var missingId=R.id.button
        // Each view that is found moves missingId on to the next one to check; for example, with
        // button present but description absent, the chain stops there and the exception names
        // description.
        val button=ViewBindings.findChildViewById<Button>(view,R.id.button)
        if(button!=null){
            missingId=R.id.description
            if(ViewBindings.findChildViewById<TextView>(view,R.id.description)!=null){
                missingId=R.id.illustration
                val illustration=ViewBindings.findChildViewById<ImageView>(view,R.id.illustration)
                if(illustration!=null){
                    missingId=R.id.title
                    val title=ViewBindings.findChildViewById<TextView>(view,R.id.title)
                    if(title!=null){
                        missingId=R.id.title_accessible
                        val titleAccessible=ViewBindings.findChildViewById<View>(view,R.id.title_accessible)
                        if(titleAccessible!=null){
                            // The cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            val root=view as ConstraintLayout
                            this.binding=FragmentUpgradeWelcomeBinding(root,button,illustration,title,titleAccessible)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName=view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    override fun onDestroyView(){
        super.onDestroyView()
        // After this, binding is null until the next onCreateView, so code running in between must
        // not use binding!!.
        binding=null
    }
    override fun onViewCreated(view:View,savedInstanceState:Bundle?){
        super.onViewCreated(view,savedInstanceState)
        // Non-null here because onCreateView either assigned it or threw.
        val binding=binding!!
        // Every match of spaceReplacementRegex becomes a single space; a null title text leaves
        // contentDescription null.
        val accessibleTitle=binding.title.text?.let{AccessibilityText.spaceReplacementRegex.replace(it," ")}
        binding.titleAccessible.contentDescription=accessibleTitle
        binding.titleAccessible.sendAccessibilityEvent(8)
        // The when is exhaustive over UserType, so a new constant needs a branch here and in
        // getScreenName.
        binding.illustration.setImageDrawable(when(args.userType){
            UserType.Lee->requireContext().getDrawable(R.drawable.ill_upgrade_welcome_lee)!!
            UserType.Terry->requireContext().getDrawable(R.drawable.ill_upgrade_welcome_terry)!!
        })
        // The button goes on to the account list.
        binding.button.setOnClickListener{
            presenter.trackButtonClick(presenter,"continue",emptyMap())
            findNavController().navigate(ActionNavToAccounts(null,false))
        }
    }
    override fun getScreenTracker():ScreenTracker=presenter
    /**
     * Screen name follows the user type of the navigation argument.
     */
    override fun getScreenName(): AnalyticsLabel
        =FirebaseOnlyLabel(when(args.userType){
            UserType.Lee->"enrollment.duo_account_welcome"
            UserType.Terry->"enrollment.third_party_welcome"
        })
    override fun handleBackPressed(){
        presenter.onBackPressed()
    }
    /**
     * Passed to NavArgsLazy, which calls it on the first access of args; a fragment without
     * arguments throws IllegalStateException at that point.
     */
    class ArgumentsProvider(private val fragment:Fragment):Function0<Bundle>{
        override fun invoke():Bundle
            =fragment.arguments?:throw IllegalStateException("Fragment $fragment has null arguments")
    }
    /**
     * Keep holds the enum and its constant names through code shrinking.
     */
    @Keep
    enum class UserType{
        Lee,
        Terry
    }
}
