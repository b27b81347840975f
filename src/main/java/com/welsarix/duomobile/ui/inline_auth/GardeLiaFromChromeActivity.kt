/*
 * A pass-through activity that parses the incoming intent's data URI. When the parsed request is a
 * tma flow, it starts V4MainActivity with that URI under the "inline_auth_url_via_chrome" extra.
 * It finishes itself on every resume, whether the URI was forwarded, skipped or failed validation.
 */
package com.welsarix.duomobile.ui.inline_auth

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.keyrotation.push.LocalhostRequestParser
import app.keyrotation.push.UriValidationException
import com.welsarix.duomobile.ui.main.V4MainActivity
import io.Analytics
import java.util.Objects

/**
 * Forwards tma deep links opened from Chrome to the main activity, then finishes.
 */
class GardeLiaFromChromeActivity : AppCompatActivity() {
    override fun onResume() {
        super.onResume()
        val uri = intent.data
        try {
            val params = LocalhostRequestParser.parse(uri, null)
            // Only tma deep links are forwarded
            if (params.tmaFlow) {
                Analytics.d()

                val v4Intent = Intent(this, V4MainActivity::class.java)
                v4Intent.putExtra("inline_auth_url_via_chrome", uri)
                startActivity(v4Intent)
            }
        } catch (e: UriValidationException) {
            Objects.toString(uri)
            Analytics.logError()
        }

        finish()
    }
}
