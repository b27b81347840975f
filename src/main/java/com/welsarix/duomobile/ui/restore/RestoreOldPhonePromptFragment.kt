package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.View
import unnamed.ActivationState
import unnamed.ArgsDelegate
import unnamed.BaseBindingFragment
import unnamed.ClosureInvoker
import unnamed.EventData
import unnamed.EventHandler
import unnamed.EventSink3
import unnamed.LazyValue
import unnamed.PromptBinding
import unnamed.PromptClickListener
import unnamed.PromptFragmentContract
import unnamed.ProviderFactory
import unnamed.ReflectTypes
import unnamed.RestorePromptArgs
import unnamed.RestorePromptArgsProvider
import unnamed.RestorePromptPresenter
import unnamed.RestoreToolbarConfig
import unnamed.StateViewModelDelegate
import unnamed.ThreeArgFunction
import unnamed.ViewModelLazy

/**
 * Prompt screen for the old-phone question in restore. Events go to the state view model delegate.
 */
class RestoreOldPhonePromptFragment : BaseBindingFragment<PromptBinding>(), PromptFragmentContract, EventHandler {

    val stateViewModelDelegate = StateViewModelDelegate(RestorePromptPresenter::class.java)

    /**
     * Key under which this prompt is identified.
     */
    override val promptKey: String = "restore.ir.phone_question"

    /**
     * Navigation arguments are read lazily, on first access to the value.
     */
    val argsDelegate = ArgsDelegate(
        ReflectTypes.factory.classOf(RestorePromptArgs::class.java),
        RestorePromptArgsProvider(this, 0),
        1
    )

    /**
     * The view model owner is resolved once through LazyValue, so the store and the extras come
     * from the same owner. The ActivationState view model is built only on first access.
     */
    val resultDelegate = run {
        val factory = ProviderFactory(this, 13)
        val ownerProducer = RestorePromptArgsProvider(this, 1)
        val owner = LazyValue(ownerProducer)
        val storeProducer = ClosureInvoker(owner, 23)
        val type = ReflectTypes.factory.classOf(ActivationState::class.java)
        val extrasProducer = ClosureInvoker(owner, 24)
        ViewModelLazy(type, storeProducer, factory, extrasProducer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the activation view model before the prompt is used
        val value = resultDelegate.value as ActivationState

        // The presenter gets the restore flow, source and mode from the arguments before the
        // buttons can be clicked. This repeats on every view creation.
        getPromptViewModel().restoreFlow = getPromptArgs().restoreFlow
        getPromptViewModel().restoreSource = getPromptArgs().restoreSource
        getPromptViewModel().restoreMode = getPromptArgs().restoreMode

        (binding!! as PromptBinding).primaryButton.setOnClickListener(PromptClickListener(this, 0))
        (binding!! as PromptBinding).secondaryButton.setOnClickListener(PromptClickListener(this, 1))
    }

    /**
     * Every event is forwarded unchanged to the state view model delegate.
     */
    override fun handleEvent(data: EventData) {
        stateViewModelDelegate.handleEvent(data)
    }

    override fun getPresenter(): EventSink3 {
        return getPromptViewModel()
    }

    override fun getToolbarConfig(): ThreeArgFunction {
        return RestoreToolbarConfig.instance
    }

    fun getPromptArgs(): RestorePromptArgs {
        return argsDelegate.value as RestorePromptArgs
    }

    override fun getPromptViewModel(): RestorePromptPresenter {
        return stateViewModelDelegate.getViewModel() as RestorePromptPresenter
    }

    override fun getStateClass(): Class<*> {
        return stateViewModelDelegate.viewModelClass
    }
}
