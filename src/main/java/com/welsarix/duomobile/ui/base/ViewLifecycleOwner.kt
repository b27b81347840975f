/*
 * Gives views a lifecycle of their own that follows another one: once parentLifecycleObserver is
 * added to a parent lifecycle, each parent event is replayed into this owner's registry, which
 * getLifecycle returns.
 */
package com.welsarix.duomobile.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent

internal class ViewLifecycleOwner:LifecycleOwner{
    @JvmField
    var lifecycle:Lifecycle?=null
    /**
     * The registry starts in INITIALIZED until the first forwarded event arrives.
     */
    private val registry=LifecycleRegistry(this)
    override fun getLifecycle():LifecycleRegistry=this.registry
    // Forwards every event of the observed lifecycle to this owner's registry
    val parentLifecycleObserver=object:LifecycleObserver{
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onEvent(owner:LifecycleOwner,event:Lifecycle.Event){
            registry.handleLifecycleEvent(event)
        }
    }
}
