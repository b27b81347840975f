/*
 * Keeps one push messaging token in a private preferences file and registers it in the background.
 * fetchToken returns the saved token if there is one, and otherwise asks Firebase Messaging,
 * waiting at most two seconds. storeAndRegisterToken saves a token, stamps tokenTimestampSink with
 * the clock's time when the token is new, and enqueues a PushRegistrationWorker request that
 * carries the token.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.welsarix.duomobile.push.PushRegistrationWorker
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.cancellation.CancellationException

class PushTokenManager(
    context: Context,
    val tokenTimestampSink: MutableBondState,
    val clock: Clock2,
    val registrationApi: PushRegistrar
) {
    val firebaseMessaging: FirebaseMessaging
    val preferences: SharedPreferences
    val tokenFlowHolder = ProtoCodes(1)

    init {
        val instance = FirebaseMessaging.getInstance()
        val pref = context.getSharedPreferences(context.packageName + ".gcm", 0)

        firebaseMessaging = instance
        preferences = pref
    }

    /**
     * A missing, empty or whitespace-only value counts as no token, so callers only ever get null
     * or a non-blank string.
     */
    fun getStoredToken(): String? {
        val token = preferences.getString("gcm_token", null)
        if (token != null && !token.isBlank()) {
            return token
        }
        return null
    }

    suspend fun fetchToken(): String? {
        // A saved token is returned without any network call; Firebase is asked only when
        // getStoredToken returns null.
        getStoredToken()?.let { return it }

        val result: Result<String?> = try {
            Result.success(
                withTimeout(2.seconds) {
                    firebaseMessaging.token.await()
                }
            )
        } catch (t: TimeoutCancellationException) {
            Result.failure(t)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Result.failure(t)
        }

        return result.getOrNull()
    }

    fun storeAndRegisterToken(token: String) {
        // The comparison must run before the write below, or it would always see the new token;
        // saving the same token again leaves the timestamp untouched.
        if (token != getStoredToken()) {
            val now = clock.currentTimeMillis()
            tokenTimestampSink.setValue(now)
        }
        preferences.edit().putString("gcm_token", token).apply()

        val registrar = registrationApi
        val inputValues = HashMap<String, Any?>()
        inputValues["key-reg-id"] = token
        val inputData = cw1(inputValues)
        cw1.c(inputData)
        val builder: am6 = n16(PushRegistrationWorker::class.java)
        (builder.c as yl9).e = inputData
        val contentUriTriggers = LinkedHashSet<Any?>().toSet()
        val constrainedBuilder: am6 = builder.j(hl1(2, false, false, false, false, -1L, -1L, contentUriTriggers)) as n16
        // Retry with a one minute backoff, clamped to the allowed range
        constrainedBuilder.a = true
        val workSpec = constrainedBuilder.c as yl9
        workSpec.l = 1
        // 60000 lies inside the 10000 to 18000000 range, so coerceIn leaves it at 60000.
        workSpec.m = 60000L.coerceIn(10000L, 18000000L)
        val request = constrainedBuilder.a() as o16
        val workManager = registrar.workManager
        val requests = Collections.singletonList(request)
        wk9(workManager as hl9, "push-registration", 2, requests, 0).a()
    }
}
