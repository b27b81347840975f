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
import base.BaseFragment
import com.welsarix.duomobile.R
import databinding.FragmentUpgradeWelcomeBinding
import listeners.UpgradeWelcomeClickListener
import screens.Screen
import views.ViewLookup

class EnrollmentUpgradeWelcomeFragment:BaseFragment(),Screen{
    /**
     * Arguments are read lazily on first access; a fragment with null arguments throws
     * IllegalStateException then.
     */
    private val args:EnrollmentUpgradeWelcomeFragmentArgs by NavArgsLazy(EnrollmentUpgradeWelcomeFragmentArgs::class,ArgumentsProvider(this))
    override val viewModel:EnrollmentUpgradeWelcomeViewModel by viewModels{EnrollmentUpgradeWelcomeViewModelFactory(this)}
    private var binding:FragmentUpgradeWelcomeBinding?=null
    override fun onCreateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View{
        val view=inflater.inflate(R.layout.fragment_upgrade_welcome,container,false)
        // Optional view: the result is unused and its absence does not fail inflation.
        ViewLookup.findChildViewById(view,R.id.bottom_padding) as Guideline?
        // Tracks the first required view that could not be found
        var missingId=R.id.button
        val button=ViewLookup.findChildViewById(view,R.id.button) as Button?
        if(button!=null){
            missingId=R.id.description
            if(ViewLookup.findChildViewById(view,R.id.description) as TextView?!=null){
                missingId=R.id.illustration
                val illustration=ViewLookup.findChildViewById(view,R.id.illustration) as ImageView?
                if(illustration!=null){
                    missingId=R.id.title
                    val title=ViewLookup.findChildViewById(view,R.id.title) as TextView?
                    if(title!=null){
                        missingId=R.id.title_accessible
                        val titleAccessible=ViewLookup.findChildViewById(view,R.id.title_accessible)
                        if(titleAccessible!=null){
                            // All five required views exist here, so the root is cast and the
                            // binding built.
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
    /**
     * Binding is cleared so the destroyed view hierarchy is not held while the fragment lives on.
     */
    override fun onDestroyView(){
        super.onDestroyView()
        binding=null
    }
    override fun onViewCreated(view:View,savedInstanceState:Bundle?){
        super.onViewCreated(view,savedInstanceState)
        // onViewCreated runs after onCreateView has set the binding, so it is non-null here.
        val binding=binding!!
        // Regex matches in the title become single spaces; null title text leaves the description
        // null.
        val accessibleTitle=binding.title.text?.let{AccessibilityText.spaceReplacementRegex.replace(it," ")}
        binding.titleAccessible.contentDescription=accessibleTitle
        binding.titleAccessible.sendAccessibilityEvent(8)
        binding.illustration.setImageDrawable(when(args.userType){
            // A missing drawable throws here rather than showing an empty illustration.
            UserType.Lee->requireContext().getDrawable(R.drawable.ill_upgrade_welcome_lee)!!
            UserType.Terry->requireContext().getDrawable(R.drawable.ill_upgrade_welcome_terry)!!
        })
        binding.button.setOnClickListener(UpgradeWelcomeClickListener(12,this))
    }
    override fun getViewModelState()=viewModel
    /**
     * Screen name follows the view model's user type, not the navigation argument.
     */
    override fun getScreenName(): String
        =when(viewModel.userType){
            UserType.Lee->"enrollment.duo_account_welcome"
            UserType.Terry->"enrollment.third_party_welcome"
        }
    class ArgumentsProvider(private val fragment:Fragment):Function0<Bundle>{
        override fun invoke():Bundle
            =fragment.arguments?:throw IllegalStateException("Fragment $fragment has null arguments")
    }
    @Keep
    enum class UserType{
        Lee,
        Terry
    }
}
