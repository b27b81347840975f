/*
 * Runs a short-lived localhost HTTP server, built on Ktor and Netty, that waits for a browser to
 * POST a transaction id to /ping and turns the first matching ping into a result. The public
 * suspend function tries each port in turn and starts one server per port. That server's route
 * handler completes a CompletableDeferred which the per-port listener awaits. Rejected pings are
 * stored in a MutableStateFlow shared by all ports. The whole wait is capped at ten seconds; on
 * timeout the latest rejected ping, or a not-received marker, is returned, and each started server
 * is stopped on exit.
 */
package com.welsarix.duomobile.ui.inline_auth.ping_listener

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duomobile.ui.inline_auth.LocalhostPingPayload
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.applicationEngineEnvironment
import io.ktor.server.engine.connector
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.netty.NettyApplicationRequest
import io.ktor.server.plugins.cors.routing.CORS
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingApplicationRequest
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.time.Duration.Companion.seconds
import analytics.errors.DevAnalyticsException
import app.analytics.AnalyticsLogger
import app.keyrotation.push.LocalhostCallError as PingError
import app.keyrotation.push.LocalhostCallResult as PingResult
import app.keyrotation.push.LocalhostCallValidationResults as InquiryRequestData
import clock.Clock
import endpoint.LocalhostCallNotReceived
import io.DebugLog
import unnamed.AcceptedPing
import unnamed.MissingTxidPing
import unnamed.NonLoopbackPing
import unnamed.OriginPolicyChecker
import unnamed.PingInspection
import unnamed.RejectedPing
import unnamed.TxidMismatchPing

/**
 * 4096 bytes; readBodyWithinLimit checks both the declared length and the bytes actually read
 * against this cap.
 */
private const val MAX_PING_BODY_BYTES = 1024L * 4

// Timeout for listening for pings.
private val LISTEN_TIMEOUT = 10.seconds

/**
 * Opens a localhost HTTP server and listens for a POST to /ping to receive inline authentication requests from a browser.
 *
 * The server listens on 127.0.0.1:53110, or tries 53110, 53106, 53107, 53108, 53109 and 53111 in turn
 * when multiple ports are allowed.
 */
class GardeLiaPingListener @JvmOverloads constructor(
    private val requestInspector: OriginPolicyChecker,
    private val clock: Clock,
    private val exceptionManager: AnalyticsLogger,
    private val createServer: (port: Int, setup: Application.() -> Unit) -> ApplicationEngine = { port, setup ->
        NettyApplicationEngine(
            applicationEngineEnvironment {
                connector {
                    // Binding to the IPv4 loopback address means only connections from this device
                    // reach the socket.
                    host = "127.0.0.1"
                    this.port = port
                }
            }
        ) {
            // This engine read timeout is longer than LISTEN_TIMEOUT, so the ten-second overall
            // timeout always ends the wait first.
            requestReadTimeoutSeconds = 30
        }.also { it.environment.application.setup() }
    },
    attemptMultiplePortListen: Boolean = false,
    private val installCors: Application.() -> Unit = {
        install(CORS) {
            // Lets a page from any origin POST here; allowNonSimpleContentTypes admits bodies such
            // as application/json, which the CORS plugin would otherwise refuse.
            anyHost()
            allowMethod(HttpMethod.Post)
            allowNonSimpleContentTypes = true
            allowOrigins { true }
        }
    },
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val listenPath = "ping"
    // Sent for every ping whose body fits the limit, whether it is accepted or rejected, so the
    // response alone does not reveal the outcome.
    private val ackResponse = "{\n  \"message\": \"ack\",\n  \"stat\": \"OK\"\n}"
    // Ports are tried in this order, and the next one is used only when binding the current one
    // fails.
    private val listenPorts: List<Int> = if (attemptMultiplePortListen) listOf(
        53110,
        53106,
        53107,
        53108,
        53109,
        53111,
    ) else listOf(53110)

    /**
     * Listens for a localhost ping on each port in turn until one yields a result or the timeout expires.
     * Falls back to the last rejected ping, if any.
     */
    suspend fun getRequestInfoFromPing(expectedTxid: String): PingResult {
        return withContext(ioDispatcher) {
            // Taken once, so secondsSinceStart counts from the first port attempt even after
            // earlier binds have failed.
            val startTime = clock.currentTimeMillis()
            // Shared by every port's handler; it keeps the latest rejected ping's info as the
            // fallback result on timeout.
            val lastRejectedPing = MutableStateFlow<InquiryRequestData?>(null)
            // On expiry the per-port await is cancelled and null is returned, which falls through
            // to lastRejectedPing and then LocalhostCallNotReceived.
            withTimeoutOrNull(LISTEN_TIMEOUT) {
                // A null result (bind failure) moves on to the next port; any non-null result
                // stops the loop. Example: 53110 is busy and returns null, 53106 binds, and the
                // wait stays there.
                listenPorts.firstNotNullOfOrNull { port ->
                    val portStartTime = clock.currentTimeMillis()
                    getRequestInfoFromPing(port, expectedTxid, startTime, portStartTime, lastRejectedPing)
                } ?: run {
                    DebugLog.info()
                    PingError("Failed to start on every attempted port")
                }
            } ?: lastRejectedPing.value ?: LocalhostCallNotReceived.instance
        }
    }

    /** Listens on [port] until a ping is accepted; returns null when the port cannot be bound. */
    private suspend fun getRequestInfoFromPing(
        port: Int,
        expectedTxid: String,
        startTime: Long,
        portStartTime: Long,
        lastRejectedPing: MutableStateFlow<InquiryRequestData?>
    ): PingResult? {
        // Completed only by the handler's AcceptedPing branch, so await suspends until a valid
        // ping arrives or the timeout cancels it.
        val deferred = CompletableDeferred<PingResult>()
        var server: ApplicationEngine? = null
        try {
            // Assigned before start so that finally can still stop the engine if start throws.
            server = createEngineWrappedServer(deferred, port, expectedTxid, startTime, portStartTime, lastRejectedPing)
            DebugLog.debug()
            server.start()
            DebugLog.debug()
            return deferred.await()
        } catch (t: CancellationException) {
            // throws CancellationException when the timeout is reached
            throw t
        } catch (t: BindException) {
            // Clean up and try the next port
            DebugLog.error()
            // Null tells the caller to try the next port; finally still stops this engine first.
            return null
        } catch (t: Throwable) {
            DebugLog.error()
            exceptionManager.logIssue(
                DevAnalyticsException(
                    DevAnalyticsIssue.INLINE_AUTH_LOCALHOST_SERVER_ERROR,
                    t,
                )
            )
            // A non-null error ends the caller's port loop, so no further ports are tried after an
            // unexpected failure.
            return PingError("Internal error listening for ping: ${t.message ?: ""}")
        } finally {
            DebugLog.debug()
            // Runs on every exit, including timeout cancellation, which frees the port before
            // another is tried or the function returns.
            server?.stop()
            DebugLog.debug()
        }
    }

    /**
     * Reads the request body if it is at most 4096 bytes; returns null otherwise.
     */
    private suspend fun readBodyWithinLimit(call: ApplicationCall): ByteArray? {
        // A missing or non-numeric Content-Length counts as 0, which leaves the actual byte count
        // below to enforce the limit.
        if ((call.request.headers["Content-Length"]?.toLongOrNull() ?: 0L) > MAX_PING_BODY_BYTES) {
            DebugLog.warn()
            return null
        }
        val channel = call.receive<ByteReadChannel>()
        // Reading one byte past the cap separates a body of exactly 4096 bytes, which is kept,
        // from a larger one, without buffering the whole body.
        val body = channel.readRemaining(MAX_PING_BODY_BYTES + 1).readBytes()
        // Example: a 5000-byte body sent without Content-Length reads as 4097 bytes here and is
        // rejected.
        if (body.size > MAX_PING_BODY_BYTES) {
            DebugLog.warn()
            return null
        }
        return body
    }

    private fun createEngineWrappedServer(
        deferred: CompletableDeferred<PingResult>,
        port: Int,
        expectedTxid: String,
        startTime: Long,
        portStartTime: Long,
        lastRejectedPing: MutableStateFlow<InquiryRequestData?>
    ): ApplicationEngine {
        DebugLog.debug()
        // CORS is installed before routing inside the engine's application setup.
        return createServer(port) {
            installCors()
            setupPingHandler(deferred, expectedTxid, startTime, portStartTime, lastRejectedPing)
        }
    }

    private fun Application.setupPingHandler(
        deferred: CompletableDeferred<PingResult>,
        expectedTxid: String,
        startTime: Long,
        portStartTime: Long,
        lastRejectedPing: MutableStateFlow<InquiryRequestData?>
    ) {
        routing {
            // The handler can run many times per server. Only the first accepted ping completes
            // the deferred; later complete calls have no effect.
            post(listenPath) {
                DebugLog.debug()
                val now = clock.currentTimeMillis()
                // Integer division truncates the time to whole seconds, e.g. 2500 ms becomes 2.
                val secondsSinceStart = (now - startTime) / 1000L
                val secondsSincePortStart = (now - portStartTime) / 1000L
                val body = readBodyWithinLimit(call)
                // An oversized body is always recorded as rejected, with placeholder text instead
                // of a txid, and gets a 413 response instead of the ack.
                if (body == null) {
                    val info = requestInspector.check(
                        call.request,
                        "<unexpected payload too large to parse>",
                        secondsSinceStart,
                        secondsSincePortStart
                    )
                    lastRejectedPing.value = info
                    call.respond(HttpStatusCode.PayloadTooLarge)
                } else {
                    val bodyText = String(body, Charsets.UTF_8)
                    val request = call.request
                    // Malformed JSON or a missing txid field both yield null here.
                    val txid = runCatching {
                        requestInspector.settings.fromJson(bodyText, LocalhostPingPayload::class.java)?.txid
                    }.getOrNull()
                    // Mask all but the last four characters of the txid
                    val maskedTxid = txid?.let {
                        // Example: a 10-character txid becomes six x's plus its last 4 characters.
                        // The x run is capped at 32, so a 40-character txid shows 32 x's, and a
                        // txid of 4 or fewer characters is left unmasked.
                        val suffix = it.takeLast(4)
                        "x".repeat((it.length - suffix.length).coerceAtMost(32)) + suffix
                    }
                    val info = requestInspector.check(
                        request,
                        maskedTxid,
                        secondsSinceStart,
                        secondsSincePortStart
                    )
                    // Inside routing the call's request wraps the engine's (Netty) request.
                    val remoteAddress = ((request as RoutingApplicationRequest).engineRequest as NettyApplicationRequest).context.channel().remoteAddress()
                        as? InetSocketAddress
                    // Uses the host name when available and otherwise the literal IP address.
                    val remoteHost = remoteAddress?.let { it.hostName ?: it.address.hostAddress }
                    // Only pings from this device are accepted
                    val isLoopback = runCatching {
                        // A missing address is looked up as "unknown", and any resolution failure
                        // counts as non-loopback, so such pings are rejected.
                        InetAddress.getByName(remoteHost ?: "unknown").isLoopbackAddress
                    }.getOrDefault(false)
                    // Checks run in order: source first, then txid presence, then match. A correct
                    // txid from a non-loopback source is therefore still rejected.
                    val inspection: PingInspection = when {
                        !isLoopback -> NonLoopbackPing(info)
                        txid == null -> MissingTxidPing(info)
                        txid != expectedTxid -> TxidMismatchPing(info)
                        else -> AcceptedPing(info)
                    }
                    // Each rejection overwrites the stored value, so only the most recent one is
                    // kept for the timeout fallback.
                    if (inspection is RejectedPing) {
                        lastRejectedPing.value = inspection.info
                    }
                    when (inspection) {
                        is AcceptedPing -> {
                            DebugLog.debug()
                            // Resumes the listener awaiting this deferred, which then stops the
                            // server in its finally block.
                            deferred.complete(inspection.info)
                        }
                        is MissingTxidPing -> DebugLog.warn()
                        is TxidMismatchPing -> {
                            DebugLog.warn()
                            exceptionManager.logIssue(
                                DevAnalyticsException(DevAnalyticsIssue.INLINE_AUTH_LOCALHOST_TXID_MISMATCH, null)
                            )
                        }
                        is NonLoopbackPing -> {
                            DebugLog.warn()
                            exceptionManager.logIssue(
                                DevAnalyticsException(DevAnalyticsIssue.INLINE_AUTH_NON_LOOPBACK_SOURCE, null)
                            )
                        }
                    }
                    // Every ping whose body could be read gets the same ack, whatever the
                    // inspection found.
                    call.respond(ackResponse)
                }
            }
        }
    }
}
