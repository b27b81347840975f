/*
 * Runs one Play Integrity attestation per start. It reads the nonce and pkey extras and looks up
 * the matching account. If Play services are available, it passes both, with the package name, to
 * the integrity submitter, whose completion callback stops the service. A missing account or
 * unavailable Play services stops it at once. Dependencies are fetched lazily from the
 * application's component, so the application must be a DuoKitDependencyContainer whose component
 * is an AppComponent.
 */
package com.welsarix.duokit.playintegrity

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.account.store.AccountsRepository
import app.core.AppComponent
import app.integrity.IntegritySubmitter
import com.google.android.gms.common.GoogleApiAvailability
import duokit.DuoKitDependencyContainer
import io.Analytics

/**
 * Started with a "nonce" byte-array extra and a "pkey" string extra; binding is not supported, so onBind returns null.
 */
class PlayIntegrityService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Analytics.info("PlayIntegrityService created.")
    }

    private val component: AppComponent
        get() = (application as DuoKitDependencyContainer).component() as AppComponent

    val repository: AccountsRepository by lazy { component.accountsRepository }
    val verifier: IntegritySubmitter by lazy { component.integritySubmitter }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Analytics.info("PlayIntegrityService starting...")

        // A missing extra makes requireNotNull throw, so the start fails instead of stopping
        // quietly.
        val nonce = requireNotNull(intent.getByteArrayExtra("nonce"))
        val pkey = requireNotNull(intent.getStringExtra("pkey"))

        val account = repository.getDuoAccount(pkey)
        // A status of 0 means Play services are available
        if (account != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
            val verifier = verifier
            verifier.attest(nonce, account, packageName) { finished(true) }
            return START_NOT_STICKY
        }
        Analytics.info("PlayIntegrityService ending...")
        stopSelf()
        return START_NOT_STICKY
    }

    private fun finished(valid: Boolean) {
        Analytics.info("PlayIntegrityService ending...")
        stopSelf()
    }

    companion object {
        const val NO_FLAGS = 0;
    }
}
