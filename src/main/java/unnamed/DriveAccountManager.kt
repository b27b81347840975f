/*
 * Wraps Google Identity authorization for a fixed scope list and a cached account name. Every
 * public method except revokeAccess calls requestAuthorization directly, and revokeAccess reaches
 * it through clearAuthToken and fetchAccount. requestAuthorization checks the scopes, rebuilds an
 * AuthorizationRequest with a fresh client's session id, and awaits the task. fetchAccount prefers
 * the name in accountCache; otherwise it uses the returned access token with a Drive client to
 * read the user's email on the IO dispatcher. revokeAccess clears the token first, then resolves
 * the account, revokes the constructor scopes and finally empties the cache, which is the only
 * write to accountCache in this class.
 */
package unnamed

import android.accounts.Account
import android.content.Context
import android.os.Bundle
import androidx.activity.result.IntentSenderRequest
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.ClearTokenRequest
import com.google.android.gms.auth.api.identity.RevokeAccessRequest
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.About

/**
 * The constructor scopes are the default for requestAuthorization and are always the scopes
 * revoked in revokeAccess, whatever hasScopes or createConsentRequest were asked about.
 */
class DriveAccountManager(
    private val scopes: List<Scope>,
    private val accountCache: StringCell,
    private val logger: IssueLogger
) {

    /**
     * Only the Drive about call runs on this dispatcher, so the network read leaves the caller's
     * context while the authorization calls stay on it.
     */
    private val dispatcher: WorkDispatcher = IoDispatcher.INSTANCE

    /**
     * The scope list defaults to the constructor scopes. A null resolveAccountSelection becomes 0,
     * and createSignInRequest passes 2. Whatever the awaited task yields is cast to a nullable
     * AuthorizationResult.
     */
    private suspend fun requestAuthorization(
        context: Context,
        requestedScopes: List<Scope>? = scopes,
        resolveAccountSelection: Int? = null,
    ): AuthorizationResult? {
        Preconditions.checkNotNull(context)
        val options = AuthClientOptions()
        val client = AuthClient(context, options)
        // This check runs after the client is built, so a null or empty list fails before any
        // request object exists.
        Preconditions.checkArgument(
            "requestedScopes cannot be null or empty",
            requestedScopes != null && requestedScopes.isNotEmpty()
        )
        // Only the scopes and the selection value are supplied here; every other argument is null
        // or false, and the block below copies fields from this object into the real request.
        val initialRequest = AuthorizationRequest(
            requestedScopes, null, false, false, null, null, null, false, null, false,
            resolveAccountSelection ?: 0
        )

        // Rebuild the request the way the authorization builder does, attaching the client session id.
        val scopeList = initialRequest.a
        Preconditions.checkArgument(
            "requestedScopes cannot be null or empty",
            scopeList != null && scopeList.isNotEmpty()
        )
        val resourceParameters = initialRequest.i
        var params: Bundle? = null
        if (resourceParameters != null) {
            // For each key, the loop scans every value from EnumValues.values(6) for a matching
            // resourceParameterKey. The first match wins, and 0 means no match, so that entry is
            // dropped along with null values. If nothing matches, params stays null rather than an
            // empty Bundle.
            for (key in resourceParameters.keySet()) {
                val value = resourceParameters.getString(key)
                // Only keys that match a known resource parameter are carried over.
                var parameter = 0
                for (candidate in EnumValues.values(6)) {
                    if (EnumValues.resourceParameterKey(candidate) == key) {
                        parameter = candidate
                        break
                    }
                }
                if (value != null && parameter != 0) {
                    if (params == null) {
                        params = Bundle()
                    }
                    params.putString(EnumValues.resourceParameterKey(parameter), value)
                }
            }
        }
        val hostedDomain = initialRequest.f
        if (hostedDomain != null) {
            Preconditions.checkNotEmpty(hostedDomain)
        }
        val account = initialRequest.e
        val requestedClientId = initialRequest.b
        var serverClientId: String? = null
        var idTokenRequested = false
        if (initialRequest.d && requestedClientId != null) {
            serverClientId = requestedClientId
            idTokenRequested = true
        }
        var serverAuthCodeRequested = false
        var forceCodeForRefreshToken = false
        // Both branches assign the same requestedClientId, so serverClientId is either null or
        // equal to it and this check cannot fail as written.
        if (initialRequest.c && requestedClientId != null) {
            Preconditions.checkArgument(
                "two different server client ids provided",
                serverClientId == null || serverClientId == requestedClientId
            )
            forceCodeForRefreshToken = initialRequest.h
            serverAuthCodeRequested = true
            serverClientId = requestedClientId
        }
        // The session id comes from the client built above, and the same client executes the
        // request below, so the two ids match.
        val authRequest = AuthorizationRequest(
            scopeList,
            serverClientId,
            serverAuthCodeRequested,
            idTokenRequested,
            account,
            hostedDomain,
            client.sessionId,
            forceCodeForRefreshToken,
            params,
            initialRequest.j,
            initialRequest.k
        )

        // Automatic resolution of missing features is turned off, so a device lacking the
        // authorization feature makes the task fail instead of prompting.
        val callBuilder = ApiCallBuilder.create().apply {
            features = arrayOf(IdentityFeatures.AUTHORIZATION)
            executor = ClientCall(client, 27, authRequest)
            autoResolveMissingFeatures = false
            methodKey = 1534
        }
        return client.execute(0, callBuilder.build()).awaitTask() as AuthorizationResult?
    }

    /**
     * The token is cleared only when authorization returned one. Every throwable is caught and not
     * rethrown, so revokeAccess always goes on to its revoke step.
     */
    suspend fun clearAuthToken(context: Context) {
        try {
            val authResult = requestAuthorization(context)
            val accessToken = authResult?.b
            if (accessToken != null) {
                CiStaticFacade.resume()
                Preconditions.checkNotNull(context)
                val options = AuthClientOptions()
                // A separate client is created for the clear call, and its own session id goes
                // into the ClearTokenRequest.
                val client = AuthClient(context, options)

                val request = ClearTokenRequest(accessToken, client.sessionId)
                val callBuilder = ApiCallBuilder.create().apply {
                    features = arrayOf(IdentityFeatures.CLEAR_TOKEN)
                    executor = PreferenceTransaction(client, 25, request)
                    methodKey = 1721
                }
                client.execute(1, callBuilder.build()).awaitTask()
            } else {
                CiStaticFacade.release()
            }
        } catch (e: Throwable) {
            CiStaticFacade.stop()
        }
    }

    /**
     * A cache hit returns with no network call. On a miss, a null authorization result or token
     * gives null. Any failure is reported as an account error and rethrown.
     */
    suspend fun fetchAccount(context: Context): Account? {
        try {
            // The cached string is used as the account name, with the fixed "com.google" account
            // type.
            val account = accountCache.value?.let { Account(it, GOOGLE_ACCOUNT_TYPE) }

            if (account != null) {
                logger.log("Using cached account")
                CiStaticFacade.resume()
                return account
            }

            CiStaticFacade.resume()
            requestAuthorization(context)?.b?.let { accessToken ->
                logger.log("Fetching email for account")
                val credentials = TokenCredentials(OAuthToken(accessToken))
                // The Drive client authenticates only with the access token and reports the app's
                // package name as its application name.
                val drive = Drive.Builder(HttpTransportImpl(), JsonFactoryImpl(), CredentialsInitializer(credentials))
                    .setApplicationName(context.packageName)
                    .build()

                // The fetched email is not stored in accountCache here, so each cache miss repeats
                // the authorization and Drive call.
                val about = CoroutineLauncher.withContext(dispatcher, FetchAboutTask(drive, null)) as About

                // If about.user is null, the exception is caught below, reported and rethrown.
                val email = about.user.emailAddress
                logger.log("Email fetched")
                CiStaticFacade.resume()
                return Account(email, GOOGLE_ACCOUNT_TYPE)
            }

            logger.log("Access token missing, cannot fetch account")
            return null
        } catch (e: Throwable) {
            logger.reportIssue(AnalyticsIssueEvent(DevAnalyticsIssue.DRIVE_AUTH_ACCOUNT_ERROR, e))
            throw e
        }
    }

    /**
     * Granted scope strings are wrapped back into Scope objects and compared by containment; for
     * example, requested [A, B] with granted [A] gives false, and a null result also gives false.
     */
    suspend fun hasScopes(context: Context, requestedScopes: Array<Scope>): Boolean {
        val result = requestAuthorization(
            context = context,
            requestedScopes = requestedScopes.toList()
        )
        val grantedScopes = result?.d?.map { Scope(it) }
        return grantedScopes?.containsAll(requestedScopes.toList()) == true
    }

    suspend fun createConsentRequest(
        context: Context,
        requestedScopes: Array<Scope>
    ): IntentSenderRequest? {
        val authResult = requestAuthorization(
            context = context,
            requestedScopes = requestedScopes.toList()
        )
        // Returns null when the result, its pending intent or its intent sender is missing.
        return authResult?.f?.intentSender?.let { IntentSenderRequest.Builder(it).build() }
    }

    /**
     * Unlike clearAuthToken, failures here are reported as sign-in errors and rethrown after
     * CiStaticFacade.stop().
     */
    suspend fun createSignInRequest(context: Context): IntentSenderRequest? {
        return try {
            logger.log("Getting authorization result")
            val result =
                requestAuthorization(context, resolveAccountSelection = 2)
            logger.log(
                "authorization result available? ${result != null} pending intent received? ${result?.f != null} intentSender available? ${result?.f?.intentSender != null}"
            )
            result?.f?.intentSender?.let { IntentSenderRequest.Builder(it).build() }
        } catch (e: Throwable) {
            CiStaticFacade.stop()
            logger.reportIssue(
                AnalyticsIssueEvent(DevAnalyticsIssue.DRIVE_AUTH_SIGN_IN_ERROR, e)
            )
            throw e
        }
    }

    /**
     * The token is cleared before fetchAccount runs. The cache is emptied only at the end, so a
     * cached account is still the one whose access is revoked.
     */
    suspend fun revokeAccess(context: Context) {
        clearAuthToken(context)
        try {
            val account = fetchAccount(context)
            if (account != null) {
                Preconditions.checkNotNull(context)
                val options = AuthClientOptions()
                val client = AuthClient(context, options)

                // The revoke always uses the constructor scopes.
                val scopeList = ScopeList.copyOf(scopes)
                client.revokeAccess(RevokeAccessRequest(scopeList, account, null)).awaitTask()
            } else {
                CiStaticFacade.release()
            }
        } catch (e: Throwable) {
            CiStaticFacade.stop()
        }
        // A failed revoke is only logged, as in clearAuthToken, but the cached account is cleared
        // on every path.
        accountCache.value = null
    }

    companion object {
        private const val GOOGLE_ACCOUNT_TYPE = "com.google"
    }

}
