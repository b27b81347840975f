/*
 * Pulls the app graph's ping listener and runs its suspending getRequestInfoFromPing on a separate
 * thread through runBlocking, while the test thread plays the browser and posts JSON pings to its
 * loopback port. The wait only completes on the awaited txid. The result carries the Origin header
 * the browser sent and what became of the origin and referrer checks.
 */
package com.welsarix.duomobile.ui.inline_auth.ping_listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welsarix.duomobile.DuoMobileApplication;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.keyrotation.push.LocalhostCallResult;
import app.keyrotation.push.LocalhostCallValidationResults;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The inline-auth ping listener that the app graph provides: it listens on localhost for the
 * browser's POST /ping, acknowledges every ping, and ends only with the one carrying the awaited
 * txid, reporting whether its origin is an allowed one.
 */
@RunWith(RobolectricTestRunner.class)
public class GardeLiaPingListenerTest {
    /**
     * The listener's fixed loopback port; the address comes from the JVM's loopback lookup.
     */
    private static final String PING_URL = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":53110/ping";

    private final OkHttpClient browser = new OkHttpClient();

    @Test
    public void wrongTxidIsAcknowledgedButOnlyTheAwaitedOneEndsListening() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // The listener is taken from the component's lazy delegate, so the test exercises the same
        // instance the app would use.
        GardeLiaPingListener listener = (GardeLiaPingListener) app.getAppComponent().gardeLiaPingListener$delegate.getValue();
        ExecutorService thread = Executors.newSingleThreadExecutor();
        // runBlocking would block the caller until the awaited ping arrives, so it runs on its own
        // thread while the test thread sends the pings.
        Future<LocalhostCallResult> listening = thread.submit(() -> (LocalhostCallResult) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, continuation) -> listener.getRequestInfoFromPing("TX-EXPECTED", continuation)));

        try (Response other = ping("{\"txid\":\"TX-OTHER\"}")) {
            assertEquals(200, other.code());
            assertTrue(other.body().string().contains("\"ack\""));
        }
        // Checked straight after the acknowledged wrong ping, this shows that an acknowledged txid
        // that isn't the awaited one does not end the wait.
        assertFalse(listening.isDone());
        // The response is closed at once so its connection is released; only the listener's result
        // matters here.
        ping("{\"txid\":\"TX-EXPECTED\"}").close();

        // The five-second bound turns a listener that never returns into a test failure rather
        // than a hang.
        LocalhostCallValidationResults result = (LocalhostCallValidationResults) listening.get(5, TimeUnit.SECONDS);
        assertEquals("https://login.authvendor.example", result.origin);
        assertTrue(result.originCheckPassed);
        // The request sends no Referer header, and the result reports that check as not passed.
        assertFalse(result.referrerCheckPassed);
        thread.shutdown();
    }

    /** Posts as the browser page does, retrying while the listener is still starting. */
    private Response ping(String body) throws Exception {
        // Every ping carries the same Origin header, which the result reports back.
        Request request = new Request.Builder().url(PING_URL)
                .header("Origin", "https://login.authvendor.example")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        // Attempts run from 0 to 50, with a 100 ms sleep after each failure, so about five seconds
        // of retrying happen before the last IOException is rethrown.
        for (int attempt = 0; ; attempt++) {
            try {
                return browser.newCall(request).execute();
            } catch (IOException notListeningYet) {
                if (attempt == 50) {
                    throw notListeningYet;
                }
                Thread.sleep(100);
            }
        }
    }
}
