/*
 * Looks up the signed-in account, writes its name into the connectivity checker's email state, and
 * builds a Drive client for that account with the app-data scope. fetchAccount calls
 * clearAuthToken first. When no account is found, clearAuthToken throws the IntentSenderException
 * that requestAuthorization builds around a sign-in request.
 */
package unnamed

import android.accounts.Account
import android.content.Context
import androidx.activity.result.IntentSenderRequest
import com.google.api.services.drive.Drive

class DriveAccountProvider(
    val driveState: ConnectivityChecker,
    val accountRepository: DriveAccountManager,
) {
    suspend fun requestAuthorization(context: Context, accountName: String): IntentSenderException {
        val request: IntentSenderRequest? = accountRepository.createSignInRequest(context)
        return IntentSenderException(accountName, request)
    }

    /**
     * Returns the account after publishing its name to driveState.email. With no account it
     * throws, so callers never receive null and can launch the carried sign-in request.
     */
    suspend fun clearAuthToken(context: Context): Account {
        val account = accountRepository.fetchAccount(context)
        if (account != null) {
            val name = account.name
            "DRIVE-REST: Setting drive email address: $name"
            CiStaticFacade.resume()
            driveState.email.value = name
            return account
        }
        throw requestAuthorization(context, "DRIVE-REST: No account found.") as Throwable
    }

    suspend fun fetchAccount(context: Context): Drive {
        val account = clearAuthToken(context)
        val collection: Collection<String> =
            CollectionSizeKt.scopeList("https://www.googleapis.com/auth/drive.appdata")
        d8a.c(collection.iterator().hasNext())
        // With the single app-data scope this yields "oauth2: " followed by that scope, since the
        // joiner puts spaces only between entries.
        val authScope = "oauth2: " + SpaceJoiner(' '.toString(), 1).join(collection)
        val callback = Callback(context, authScope)
        callback.accountName = account?.name
        return Drive.Builder(lr5(), GsonContext(), callback)
            .setApplicationName_2(context.packageName)
            .build_3()
    }
}
