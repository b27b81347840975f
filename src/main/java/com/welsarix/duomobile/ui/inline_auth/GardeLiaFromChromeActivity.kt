package com.welsarix.duomobile.ui.inline_auth

import android.content.Intent
import com.welsarix.duomobile.ui.main.V4MainActivity
import java.util.Objects
import unnamed.AppException
import unnamed.CiStaticFacade
import unnamed.DeepLinkParams
import unnamed.FragmentHost

/**
 * Forwards tma deep links opened from Chrome to the main activity, then finishes.
 */
class GardeLiaFromChromeActivity : FragmentHost() {
    /**
     * Runs on every resume and always ends in finish, so the activity never stays on screen.
     */
    override fun onResume() {
        super.onResume()
        val uri = intent.data
        try {
            val params = DeepLinkParams.parse(uri, null)
            // Only tma deep links are forwarded
            if (params.tmaFlow) {
                CiStaticFacade.stop()

                val v4Intent = Intent(this, V4MainActivity::class.java)
                // The raw URI is passed, not the parsed params.
                v4Intent.putExtra("inline_auth_url_via_chrome", uri)
                startActivity(v4Intent)
            }
        } catch (e: AppException) {
            // A URI that fails to parse is logged and dropped. The activity still finishes.
            Objects.toString(uri)
            CiStaticFacade.logError()
        }

        // Reached for forwarded links, non-tma links and parse failures alike.
        finish()
    }
}
