package com.welsarix.duomobile.ui.enrollment

import almostthere.AlmostThereViewModel

import androidx.lifecycle.f1_2

import base.BaseViewModel

import com.welsarix.duomobile.ui.restore.RestoreStepFragment

import eventdata.EmptyEventData

import events.ViewModelEvent

import lazies.ViewModelLazies

import lazyproducers.DelegatingProducer
import lazyproducers.FragmentProducers
import lazyproducers.SingletonProducer

import screen.TrackedScreen
import screen.TrackedViewModel

class ThirdPartyEnrollAlmostThereFragment :
    RestoreStepFragment(),
    TrackedScreen {
    /**
     * The view model is created on first read of value; every override below reads this same lazy,
     * so they all share one instance.
     */
    val viewModelLazy: f1_2 =
        ViewModelLazies.lazyViewModel(
            this,
            AlmostThereViewModel::class,
            DelegatingProducer(0, FragmentProducers(0, this)),
            SingletonProducer,
            FragmentProducers(1, this),
        )

    override val screenName = "accounts.add.first_time.almost_there"

    override fun trackedViewModel(): TrackedViewModel = viewModelLazy.value as AlmostThereViewModel

    override fun screenViewModel(): BaseViewModel = viewModelLazy.value as AlmostThereViewModel

    override fun onShown() {
        val viewModel = viewModelLazy.value as AlmostThereViewModel
        // The show event is logged before the event is sent, each time onShown runs.
        viewModel.analytics.logEvent(viewModel, "show", EmptyEventData)
        viewModel.events.send(ViewModelEvent(10))
    }
}
