package com.welsarix.duomobile.ui.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.ui.inline_auth.GardeLiaFromChromeActivity
import com.welsarix.duomobile.ui.main.V4MainActivity

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

import timber.log.Timber

import unnamed.LauncherRouterInteractor

/**
 * Entry point for routing deep links to the correct screen.
 */
class DeepLinkRouterActivity : AppCompatActivity() {
    /**
     * Picks a target activity from the intent's data URI, starts it and finishes. This activity is
     * never left on the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val interactor = (application as DuoMobileApplication).component
            .launcherRouterInteractor.value as LauncherRouterInteractor
        val deepLink: Uri? = intent.data
        val context: Context = interactor.context
        val launchIntent: Intent
        // Order matters. An https link such as /frame/mobile_identification/android/activate
        // matches both rules and goes to the add-account flow, because that check runs first.
        when {
            deepLink == null -> {
                Timber.i("No deep link, launching the main screen")
                launchIntent = Intent(context, V4MainActivity::class.java)
            }
            isAddAccountDeepLink(deepLink) -> {
                Timber.i("Launching add account flow with %s", deepLink.scheme)
                launchIntent = Intent(context, V4MainActivity::class.java)
                // Only the add-account route passes the link on, as extras. The default routes
                // open the main screen with no link data.
                launchIntent.putExtra("is_add_account", true)
                launchIntent.putExtra("add_account_url", deepLink.toString())
            }
            isTrustedEndpointsDeepLink(deepLink) -> {
                Timber.i("Entering trusted endpoints flow with %s", deepLink.scheme)
                launchIntent = Intent(context, GardeLiaFromChromeActivity::class.java)
                // The inline auth screen receives the link as intent data, not as an extra.
                launchIntent.data = deepLink
            }
            else -> {
                Timber.i("Unhandled deep link, launching the main screen")
                launchIntent = Intent(context, V4MainActivity::class.java)
            }
        }
        startActivity(launchIntent)
        finish()
    }

    /**
     * Checks if the incoming url represents an add account deep link.
     * @param uri The deep link to check.
     * @return True for otpauth or duo links and for https links whose path holds both
     * "android" and "activate", false otherwise.
     */
    private fun isAddAccountDeepLink(uri: Uri): Boolean {
        // Lowercased with Locale.US, so "DUO" matches "duo" and a Turkish default locale cannot
        // change how "I" lowercases.
        val scheme = uri.scheme?.lowercase(Locale.US)
        if (scheme == "otpauth" || scheme == "duo") {
            return true
        }
        // Segments are compared as a set, so position and order are ignored. /x/activate/android
        // matches, and duplicate segments count once.
        return scheme == "https" && uri.pathSegments.toSet().containsAll(listOf("android", "activate"))
    }

    /**
     * Checks if the incoming deep link starts the trusted endpoints flow.
     * @param uri The deep link to check.
     * @return True if the deep link should be handled by inline auth, false otherwise.
     */
    private fun isTrustedEndpointsDeepLink(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase(Locale.US)
        return scheme == "duotrustedendpoints" ||
                (scheme == "https" && uri.pathSegments.size > 1 &&
                        (uri.pathSegments[0] == "frame" || uri.pathSegments[0] == "prompt") &&
                        uri.pathSegments[1] == "mobile_identification")
    }
}
