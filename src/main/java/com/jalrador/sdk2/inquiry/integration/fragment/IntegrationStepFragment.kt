/*
 * Hosts the integration workflow inside a fragment. The fragment reads the workflow Input from
 * parcelled arguments and publishes it as a flow on the view model. It creates an
 * IntegrationPresenter only if the view model has none yet, so the presenter outlives view
 * recreation. It then launches two coroutines on that presenter, both tied to the view's
 * lifecycle.
 */
package com.jalrador.sdk2.inquiry.integration.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalrador.sdk2.inquiry.integration.IntegrationWorkflow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import unnamed.BindingFragment
import unnamed.FragmentArgsLazy
import unnamed.FragmentArgumentsProducer
import unnamed.InstanceProvider
import unnamed.IntegrationComponent
import unnamed.IntegrationPresenter
import unnamed.IntegrationStepBindingInflater
import unnamed.IntegrationStepComponent
import unnamed.IntegrationStepCoroutine
import unnamed.IntegrationStepViewModel
import unnamed.StateFlowFactory
import unnamed.StepNavigator
import unnamed.ViewModelCreator
import unnamed.ViewModelFactoryProducer

internal class IntegrationStepFragment : BindingFragment(IntegrationStepBindingInflater.INSTANCE) {

    /**
     * The arguments are resolved lazily, on first access, from the fragment's argument bundle.
     */
    private val args: IntegrationStepFragmentArgs by FragmentArgsLazy(
        IntegrationStepFragmentArgs::class,
        FragmentArgumentsProducer(this, 3),
        0
    )
    /**
     * viewModels scopes the view model to this fragment, so it and its presenter survive
     * configuration changes.
     */
    private val viewModel: IntegrationStepViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(this, 7, ViewModelCreator(this, 1))
    )

    var integrationComponent: IntegrationStepComponent? = null
    var stepNavigator: StepNavigator? = null
    var rootView: View? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val stepViewModel = viewModel
        // Each time the view is created, a new flow is built from the arguments and assigned to
        // the view model.
        val inputFlow = StateFlowFactory.create(args.input)
        stepViewModel.inputFlow = inputFlow

        // The presenter is created once and then reused by the view model
        var presenter = stepViewModel.integrationPresenter
        if (presenter == null) {
            val dependencies = stepViewModel.presenterFactory.dependencies
            presenter = IntegrationPresenter(
                inputFlow,
                stepViewModel.stateHandle,
                dependencies.contextProvider.get(),
                dependencies.navigatorProvider.get(),
                (dependencies.componentProvider as InstanceProvider).instance as IntegrationComponent,
                dependencies.loggerProvider.get()
            )
            stepViewModel.integrationPresenter = presenter
        }

        // Both coroutines run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and launched again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch(block = IntegrationStepCoroutine(presenter, this, null, 0))

        viewLifecycleOwner.lifecycleScope.launch(block = IntegrationStepCoroutine(presenter, this, null, 1))
    }

    /**
     * Wraps the workflow Input so it can be parcelled into the fragment's arguments.
     */
    @Parcelize
    internal data class IntegrationStepFragmentArgs(
        val input: IntegrationWorkflow.Input
    ) : Parcelable
}
