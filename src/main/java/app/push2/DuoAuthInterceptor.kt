/*
 * Signs requests tagged with a RequestSigner, which DuoRequestInterceptor attaches in its signer
 * mode. Form fields, or else query parameters, are gathered with the path, host, method and a UTC
 * date into a SigningRequest. The signer's output becomes the Authorization header, and the date
 * goes out in x-duo-date. Untagged requests pass through unchanged.
 */
package app.push2

import app.feedback.AppUtils
import request.SigningRequest
import java.security.SignatureException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An [Interceptor] which signs out-going http calls that carry a [RequestSigner] with an Authorization header.
 *
 * The signature covers the request's path, host, date, method and its form or query parameters.
 */
class DuoAuthInterceptor(val timeGetter: () -> Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests without a RequestSigner tag are forwarded unsigned and unmodified.
        val authHeaderFactory = request.tag(RequestSigner::class.java) ?: return chain.proceed(request)
        val body = request.body
        val params = LinkedHashMap<String, String>()
        if (body is FormBody) {
            for (i in 0 until body.size) {
                // A repeated form field name keeps only its last value, because later entries
                // overwrite earlier ones in the map.
                params[body.name(i)] = body.value(i)
            }
        } else {
            val url = request.url
            for (key in url.queryParameterNames) {
                // For a repeated query key, only its first value is signed.
                params[key] = url.queryParameterValues(key).firstOrNull() ?: throw IllegalStateException("Required value was null.")
            }
        }

        val time = timeGetter.invoke()
        val date = synchronized(AppUtils::class.java) {
            val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            // For example, a time of 0 ms gives "Thu, 01 Jan 1970 00:00:00 -0000".
            format.format(Date(time)) + " -0000"
        }
        val signingRequest = SigningRequest(2)
        signingRequest.path = request.url.encodedPath
        signingRequest.host = request.url.host ?: throw NullPointerException("Host may not be null")
        signingRequest.date = date
        signingRequest.method = request.method ?: throw NullPointerException("Method may not be null")
        signingRequest.params = params

        val sign = authHeaderFactory.sign(signingRequest) ?: throw SignatureException("AuthHeaderFactory " + authHeaderFactory.javaClass + " returned null.")
        val requestBuilder = request.newBuilder()
        requestBuilder.header("Authorization", sign)
        // This is the same date string the signature covers, so the receiver can rebuild the
        // signed content.
        requestBuilder.header("x-duo-date", date)
        return chain.proceed(requestBuilder.build())
    }
}
