package app.integrity;

import restore.AppHelpers;

import app.lang.Checks;

import app.analytics.DefaultExceptionManager;
import app.analytics.ExceptionManager;

import app.common.AppGlobals;

import app.feedback.TimedBatchRunner;

import app.tags.CoroutineLaunchers;
import app.tags.MutablePair;

import app.tasks.Attester;
import app.tasks.DependencyLambda;

import accounts.Account;

import app.refs.AddAccountUiState;

import clock.Clock;

import com.welsarix.duokit.clock.DefaultClock;

import push.PushClient;

import app.charset.Encodings;

import app.playintegrity.IntegrityManagerHolder;
import app.playintegrity.TokenRequest;

import app.coroutines.core.ScopeDefaults;
import app.coroutines.core.TaskDispatcher;
import app.coroutines.core.TaskScope;

import app.coroutines.scope.IntegrityScope;

import app.coroutines.io.IoDispatcher;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntegritySubmitter implements Attester {
  /**
   * Two delays in milliseconds: 5000, then 10000.
   */
  public static final List RETRY_DELAYS_MS = Checks.listOf(new Long[]{5000L, 10000L});

  public final IntegrityManagerHolder integrityManager;

  public final TaskScope scope;

  public final PushClient pushClient;

  public final TimedBatchRunner sequencer;

  public final Clock clock;

  public final AppHelpers retryPolicy;

  public final TaskDispatcher dispatcher;

  public final ExceptionManager exceptionManager;

  /**
   * Returns at once. The work runs later as a coroutine on the IO dispatcher, and success may be
   * null.
   */
  @Override
  public void attest(@NotNull final byte[] nonce, @NotNull final Account account, @NotNull final String factorId, @Nullable final DependencyLambda
          success) {
    MutablePair pair = new MutablePair(13);
    // The nonce bytes are read as UTF-8 text. The job later Base64-decodes this text, so it must
    // be Base64.
    String token = new String(nonce, Encodings.UTF_8);
    pair.first = token;
    // The second value is cast to Long as is and may be null.
    TokenRequest tokenRequest = new TokenRequest(token, (Long) pair.second);
    AddAccountUiState timing = new AddAccountUiState();
    AttestJob job = new AttestJob(this, success, timing, tokenRequest, account, null);
    TaskDispatcher dispatcher = this.dispatcher;
    CoroutineLaunchers.launch(this.scope, dispatcher, 0, job, 2);
  }

  /**
   * Fails with IllegalStateException unless the global exception manager is already set. This
   * check happens before the arguments are checked.
   */
  public IntegritySubmitter(@NotNull IntegrityManagerHolder integrityManager, @NotNull IntegrityScope scope, @NotNull PushClient pushClient) {
    IoDispatcher dispatcher;
    // The IO dispatcher is shared by the sequencer and by attest launches.
    TimedBatchRunner sequencer = new TimedBatchRunner(dispatcher = ScopeDefaults.IO);
    DefaultClock clock = new DefaultClock();
    AppHelpers retryPolicy = new AppHelpers(28);
    DefaultExceptionManager exceptionManager = AppGlobals.exceptionManager;
    if (exceptionManager == null) {
      throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
    }

    Checks.checkParameterIsNotNull(integrityManager, "integrityManager");
    Checks.checkParameterIsNotNull(pushClient, "pushClient");
    Checks.checkParameterIsNotNull(dispatcher, "dispatcher");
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
