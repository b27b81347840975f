package com.welsarix.duokit.safetynet

import app.tasks.AttestationService

class SafetyNetService : AttestationService() {
    /**
     * Created once on first use and reused for every createAttester call.
     */
    private val attestation by lazy { safetyNetAttester }

    override fun createAttester() = attestation
}
