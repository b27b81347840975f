package app.push2

import accounts.DuoAccount
import unnamed.TotpGenerator as HotpGenerator
import app.accounts.TotpGenerator
import app.feedback.AppUtils
import app.support.ReferenceHolder
import app.keystore.AliasAwareSigner
import app.keystore.BasicAuthHeaderProvider
import app.keystore.KeystoreCrypto
import app.keystore.PkpushSignatureParams
import com.welsarix.duokit.model.DeviceInfo
import duo.reactivation.AutoRestoreReactivationTag
import duo.reactivation.ReactivationTag
import java.security.SignatureException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp Interceptor for Duo API requests.
 *
 * Depending on how it was created it either attaches a [RequestSigner] to requests made for a [DuoAccount],
 * or adds device telemetry data to the query or form body of a request.
 */
class DuoRequestInterceptor : Interceptor {
    /** 0: attach a request signer, 1: attach device telemetry. */
    val mode: Int

    /** The [ReferenceHolder] (mode 0) or the [DeviceInfo] (mode 1). */
    val dependency: Any

    /**
     * Create an interceptor which attaches a [RequestSigner] to requests tagged with a [DuoAccount].
     */
    constructor(userAuthService: ReferenceHolder) {
        mode = 0
        dependency = userAuthService
    }

    /**
     * Create an interceptor which attaches device telemetry data to a request.
     *
     * Requests tagged with a [DuoAccount] also get the account's status values and the parameters of their [RequestSigner].
     */
    constructor(deviceInfo: DeviceInfo) {
        mode = 1
        dependency = deviceInfo
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return when (mode) {
            0 -> {
                // Requests without a DuoAccount tag pass through unchanged and get no signer.
                val duoAccount = request.tag(DuoAccount::class.java) ?: return chain.proceed(request)
                val reactivationTag = request.tag(ReactivationTag::class.java)
                val autoRestoreTag = request.tag(AutoRestoreReactivationTag::class.java)

                val pkey = duoAccount.pkey
                // A reactivation tag takes precedence over an auto-restore tag, and either one
                // takes precedence over the account's own secrets.
                val requestSigner: RequestSigner = if (reactivationTag != null) {
                    BasicAuthHeaderProvider(pkey, reactivationTag.token)
                } else if (autoRestoreTag != null) {
                    PkpushSignatureParams(pkey, autoRestoreTag.key)
                } else {
                    val rawPath = request.url.encodedPath
                    val method = request.method
                    // Key checks and key deletions are signed with a separate secret
                    val token = if (rawPath.startsWith("/push/v2/device/key_check") || (rawPath.startsWith("/push/v2/device/key_rotation") && method == "DELETE")) {
                        duoAccount.serverHost
                    } else {
                        duoAccount.pushToken
                    } ?: throw SignatureException("Cannot resolve signing secret for " + method + " " + rawPath + " call.")

                    // This cast is valid because only the ReferenceHolder constructor sets mode 0.
                    // It throws if the holder's value is not a KeystoreCrypto.
                    AliasAwareSigner(pkey, token, (dependency as ReferenceHolder).value as KeystoreCrypto)
                }
                val builder = request.newBuilder()
                // DuoAuthInterceptor and the mode 1 interceptor read this tag. This interceptor
                // therefore has to run before both of them in the chain.
                builder.tag(RequestSigner::class.java, requestSigner)

                chain.proceed(builder.build())
            }
            else -> {
                val deviceInfo = dependency as DeviceInfo
                val duoAccount = request.tag(DuoAccount::class.java)
                val deviceTelemetry: Map<String, String> = if (duoAccount != null) {
                    val requestSigner = request.tag(RequestSigner::class.java)
                        ?: throw AssertionError("AuthHeaderFactory missing on request though DuoAccount is present. Programmer error.")
                    val telemetry = deviceInfo.getDeviceTelemetry()
                    val accountParams = HashMap<String, String>()
                    val akey = duoAccount.pushKey
                    if (akey != null) {
                        accountParams["akey"] = akey
                    }
                    val signingSecret = duoAccount.pushToken
                    // This is "true" only for an "ALIAS:"-prefixed push token. A null token gives
                    // "false".
                    accountParams["hsm_status"] = (signingSecret?.startsWith("ALIAS:") ?: false).toString()
                    // The value is "1" when FIPS is enabled and "2" otherwise.
                    accountParams["fips_status"] = (if (AppUtils.isFipsApprovedOnly()) 1 else 2).toString()
                    accountParams["otp_gen_state"] = when (duoAccount.otpGenerator) {
                        is HotpGenerator -> "hotp"
                        is TotpGenerator -> "totp"
                        else -> "none"
                    }
                    // On duplicate keys the right-hand map wins, so signer params override account
                    // params, and account params override device telemetry.
                    telemetry + accountParams + (requestSigner.headers as Map<String, String>)
                } else {
                    deviceInfo.getDeviceTelemetry()
                }

                // Form requests carry the telemetry in their body, all others in the query
                val urlBuilder = request.url.newBuilder()
                // Any non-form request, including one with no body, gets the telemetry as appended
                // query parameters.
                if (request.body !is FormBody) {
                    for ((key, value) in deviceTelemetry) {
                        urlBuilder.addQueryParameter(key, value)
                    }
                }
                val requestBuilder = request.newBuilder()
                requestBuilder.url(urlBuilder.build())

                val requestBody = request.body
                if (requestBody is FormBody) {
                    // Existing fields are copied in encoded form so they are not encoded a second
                    // time. Repeated names collapse to their last value.
                    val formBodyParamsMap = LinkedHashMap<String, String>()
                    for (i in 0 until requestBody.size) {
                        formBodyParamsMap[requestBody.encodedName(i)] = requestBody.encodedValue(i)
                    }
                    val newFormBuilder = FormBody.Builder()
                    for ((name, value) in formBodyParamsMap) {
                        newFormBuilder.addEncoded(name, value)
                    }
                    for ((key, value) in deviceTelemetry) {
                        // Telemetry values are raw, so they are encoded here.
                        newFormBuilder.add(key, value)
                    }
                    val newRequestBody = newFormBuilder.build()
                    // A form body is only expected on POST. Any other method with a form body
                    // throws.
                    if (request.method == "POST") {
                        requestBuilder.method("POST", newRequestBody)
                    } else {
                        throw AssertionError("Unexpected request method ${request.method}")
                    }
                }

                chain.proceed(requestBuilder.build())
            }
        }
    }
}
