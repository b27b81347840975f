package com.welsarix.duokit.playintegrity

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.launch

import unnamed.AccountRepository
import unnamed.AccountRepository2
import unnamed.AccountSource
import unnamed.CiStaticFacade
import unnamed.IntegrityVerifier
import unnamed.NonceRequest
import unnamed.VerificationState

/**
 * Started with "nonce" and "pkey" string extras; binding is not supported, so onBind returns null.
 */
class PlayIntegrityService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        CiStaticFacade.resume()
    }

    val repository: AccountRepository by lazy { AccountRepository2(AccountSource(this@PlayIntegrityService)) }
    val verifier by lazy { IntegrityVerifier(this@PlayIntegrityService, repository) }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        CiStaticFacade.resume()

        // A missing extra makes requireNotNull throw IllegalArgumentException before any lookup.
        val nonce = requireNotNull(intent.getStringExtra("nonce"))
        val pkey = requireNotNull(intent.getStringExtra("pkey"))

        // The cast holds because repository is always built as AccountRepository2.
        val account = (repository as AccountRepository2).source.getAccountByKey(pkey)
        // A status of 0 means Play services are available
        if (account != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
            val verifier = verifier
            val callback = ::finished
            val request = NonceRequest(nonce)
            val state = VerificationState()
            // Verification runs on the verifier's own scope and dispatcher, so this returns at
            // once.
            verifier.scope.launch(verifier.dispatcher) {
                verifier.verify(callback, state, request, account)
            }
            // START_NOT_STICKY keeps the system from restarting this with a null intent.
            return START_NOT_STICKY
        }
        CiStaticFacade.resume()
        // An unknown pkey or unavailable Play services leaves nothing to verify.
        stopSelf()
        return START_NOT_STICKY
    }

    private fun finished(valid: Boolean) {

    }

    companion object {
        const val NO_FLAGS = 0;
    }
}
