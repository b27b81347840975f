/*
 * Sends one upload request and turns the HTTP reply into an UploadResponse, doing all the work
 * inside close(). The caller must set events before closing. close() fills in the key, a UTC
 * timestamp and minIdLength, writes the JSON body and reads the status and body. Its finally block
 * disconnects on every path.
 */
package app.upload

import app.analytics.AnalyticsConfiguration
import app.http.HttpClient
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject

class UploadConnection(
    val client: HttpClient,
    val httpConnection: HttpURLConnection,
    val outputStream: OutputStream?
) : Closeable {

    val connection: HttpURLConnection = httpConnection

    lateinit var apiKey: String
    lateinit var clientUploadTime: String
    lateinit var events: String
    var minIdLength: Int? = null

    lateinit var response: UploadResponse

    fun disconnect() {
        connection.disconnect()
    }

    /**
     * Builds the JSON with string templates and no escaping, so events must already be JSON text.
     * A minIdLength of 5 appends an options object with min_id_length 5. Nothing is written when
     * outputStream is null.
     */
    fun writeBody() {
        outputStream?.let { stream ->
            val bytes = (
                if (minIdLength == null) {
                    "{\"api_key\":\"$apiKey\",\"client_upload_time\":\"$clientUploadTime\",\"events\":" +
                            "$events}"
                } else {
                    "{\"api_key\":\"$apiKey\",\"client_upload_time\":\"$clientUploadTime\",\"events\":" +
                            "$events,\"options\":{\"min_id_length\":$minIdLength}}"
                }
            ).toByteArray()
            stream.write(bytes, 0, bytes.size)
        }
    }

    override fun close() {
        try {
            apiKey = client.configuration.apiKey
            val currentTimeMillis = System.currentTimeMillis()
            // Formats UTC time with milliseconds and a literal Z suffix.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            clientUploadTime = sdf.format(Date(currentTimeMillis))

            // Throws ClassCastException if the configuration is not an AnalyticsConfiguration.
            minIdLength = (client.configuration as AnalyticsConfiguration).minIdLength
            writeBody()

            outputStream?.close()

            val httpStatusCode: Int = httpConnection.responseCode

            var inputStream: InputStream? = null
            try {
                inputStream = HttpClient.getInputStream(connection)
                // The body is parsed before the status is checked, so even a 200 reply needs a
                // JSON body. A JSONException is not caught below and leaves close() after the
                // outer finally runs.
                val jsonResponse = JSONObject(inputStream.bufferedReader().use { it.readText() })

                response = when (httpStatusCode) {
                    200 -> SuccessResponse()
                    400 -> BadRequestResponse(jsonResponse)
                    413 -> PayloadTooLargeResponse(jsonResponse)
                    429 -> TooManyRequestsResponse(jsonResponse)
                    408 -> TimeoutResponse()
                    else -> FailedResponse(jsonResponse)
                }
            } catch (e: IOException) {
                // Any IOException while reading the reply is treated as a timeout.
                response = TimeoutResponse()
            } finally {
                inputStream?.close()
            }
        } finally {
            disconnect()
            outputStream?.close()
        }
    }
}
