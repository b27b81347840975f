/*
 * Hands AttestationService the safetyNetAttesterImpl taken from the application's AppComponent.
 */
package com.welsarix.duokit.safetynet

import app.core.AppComponent
import app.tasks.AttestationService
import duokit.DuoKitDependencyContainer

class SafetyNetService : AttestationService() {
    /**
     * Lazy, so application is read on first use, not at construction.
     */
    private val attestation by lazy {
        ((application as DuoKitDependencyContainer).component() as AppComponent).safetyNetAttesterImpl
    }

    override fun createAttester() = attestation
}
