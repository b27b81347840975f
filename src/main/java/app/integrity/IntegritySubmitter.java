/*
 * Implements Attester with Play Integrity. attest turns the nonce into a token request and then
 * launches a PlayIntegrityCheckCoroutine on the held scope, using the IO dispatcher and passing
 * the account, the success callback and a shared timing holder. The constructor builds its own
 * helpers (a TimedBatchRunner on the same IO dispatcher, a DefaultClock and AppHelpers) and needs
 * ExceptionProvider's manager set up first. IntegrityRequestJob reads integrityManager and clock
 * from this object.
 */
package app.integrity;

import restore.AppHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.analytics.AnalyticsLogger;

import exceptions.ExceptionProvider;

import app.feedback.TimedBatchRunner;

import app.tasks.Attester;
import kotlin.jvm.functions.Function0;

import accounts.DuoAccount;

import clock.Clock;

import com.welsarix.duokit.clock.DefaultClock;

import duo.reactivation.DuoApiClient;

import java.nio.charset.StandardCharsets;

import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntegritySubmitter implements Attester {
  /**
   * Retry delays of 5 and 10 seconds, in that order.
   */
  public static final List RETRY_DELAYS_MS = CollectionsKt.listOf(new Long[]{5000L, 10000L});

  public final IntegrityManager integrityManager;

  public final CoroutineScope scope;

  public final DuoApiClient pushClient;

  public final TimedBatchRunner sequencer;

  public final Clock clock;

  public final AppHelpers retryPolicy;

  public final CoroutineDispatcher dispatcher;

  public final AnalyticsLogger exceptionManager;

  @Override
  public void attest(@NotNull final byte[] nonce, @NotNull final DuoAccount account, @NotNull final String factorId, @Nullable final Function0
          success) {
    IntegrityTokenRequest.Builder builder = IntegrityTokenRequest.builder();
    // The nonce bytes are read as UTF-8 text. The request later Base64-decodes this text, so it
    // must be Base64.
    String token = new String(nonce, StandardCharsets.UTF_8);
    builder.setNonce(token);
    // No cloud project number is set, so the request carries null.
    IntegrityTokenRequest tokenRequest = builder.build();
    // Mutable holder passed by reference into the coroutine, so a value written in one step is
    // visible to every step that shares it; it starts at 0.
    Ref.LongRef timing = new Ref.LongRef();
    PlayIntegrityCheckCoroutine job = new PlayIntegrityCheckCoroutine(this, success, timing, tokenRequest, account);
    CoroutineDispatcher dispatcher = this.dispatcher;
    // launch returns at once, so attest finishes before the check does. The work runs on the IO
    // dispatcher within scope, so cancelling scope cancels the check.
    BuildersKt.launch(this.scope, dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> job.run(continuation));
  }

  public IntegritySubmitter(@NotNull IntegrityManager integrityManager, @NotNull CoroutineScope scope, @NotNull DuoApiClient pushClient) {
    CoroutineDispatcher dispatcher;
    // The dispatcher is fixed to Dispatchers.IO and shared with the TimedBatchRunner.
    TimedBatchRunner sequencer = new TimedBatchRunner(dispatcher = Dispatchers.getIO());
    DefaultClock clock = new DefaultClock();
    AppHelpers retryPolicy = new AppHelpers(28);
    AnalyticsLogger exceptionManager = ExceptionProvider.manager;
    // Fails before any field is assigned when the global manager has not been initialized.
    if (exceptionManager == null) {
      throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
    }

    Intrinsics.checkNotNullParameter(integrityManager, "integrityManager");
    Intrinsics.checkNotNullParameter(pushClient, "pushClient");
    Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
    this.integrityManager = integrityManager;
    this.scope = scope;
    this.pushClient = pushClient;
    this.sequencer = sequencer;
    this.clock = clock;
    this.retryPolicy = retryPolicy;
    this.dispatcher = dispatcher;
    this.exceptionManager = exceptionManager;
  }
}
