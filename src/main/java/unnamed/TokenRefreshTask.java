/*
 * Runnable that drives a TokenRepository, with classId choosing the work: ids 0 and 1 both call
 * execute, and any other value runs a full refresh. The refresh fetches a response from the client
 * under the shared LOCK, gets an updated response outside the lock through requestFallback or
 * requestRegistration, stores it under the lock, and then reports either an error or the result to
 * the repository. Each locked section takes a CardHolder from the installation context and
 * releases it in a finally block.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class TokenRefreshTask implements Runnable {
    public final int classId;
    public final TokenRepository repository;

    public TokenRefreshTask(TokenRepository tokenRepository, int i) {
        this.classId = i;
        this.repository = tokenRepository;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TokenResponse tokenResponse;
        TokenResponse updatedTokenResponse;
        int i = this.classId;
        TokenRepository tokenRepository = this.repository;
        switch (i) {
            case 0:
                tokenRepository.execute();
                return;
            case 1:
                tokenRepository.execute();
                return;
            default:
                Object obj = TokenRepository.LOCK;
                synchronized (obj) {
                    InstallationConfig installationConfig = tokenRepository.config;
                    // ensureLoaded runs before the context is read, in both locked sections.
                    installationConfig.ensureLoaded();
                    CardHolder cardHolderOf = CardHolder.of(installationConfig.context);
                    try {
                        tokenResponse = tokenRepository.client.fetch();
                    } finally {
                        if (cardHolderOf != null) {
                            // The holder is released even when fetch throws; a null holder is
                            // skipped.
                            cardHolderOf.release();
                        }
                    }
                }
                try {
                    int status = tokenResponse.status;
                    // Status 5 or 3 goes to requestFallback. Any other status must first pass the
                    // validator, and an invalid response ends the task without calling back into
                    // the repository.
                    if (status != 5 && status != 3) {
                        if (!tokenRepository.validator.isValid(tokenResponse)) {
                            return;
                        }
                        updatedTokenResponse = tokenRepository.requestRegistration(tokenResponse);
                    } else {
                        updatedTokenResponse = tokenRepository.requestFallback(tokenResponse);
                    }
                } catch (SimpleException e) {
                    // A SimpleException from either request goes to handleError, and nothing is
                    // stored.
                    tokenRepository.handleError(e);
                    return;
                }
                // The requests above run outside LOCK, so only the fetch and the store hold it.
                synchronized (obj) {
                    InstallationConfig installationConfig2 = tokenRepository.config;
                    installationConfig2.ensureLoaded();
                    CardHolder cardHolderOf2 = CardHolder.of(installationConfig2.context);
                    try {
                        tokenRepository.client.store(updatedTokenResponse);
                    } finally {
                        if (cardHolderOf2 != null) {
                            cardHolderOf2.release();
                        }
                    }
                }
                // This check synchronizes on the repository itself, not on LOCK, and is entered
                // only when pending is non-empty and the token text changed; TextUtils.equals
                // treats two nulls as equal.
                synchronized (tokenRepository) {
                    if (tokenRepository.pending.size() != 0 && !TextUtils.equals(tokenResponse.token, updatedTokenResponse.token)) {
                        Iterator iterator = tokenRepository.pending.iterator();
                        if (iterator.hasNext()) {
                            if (iterator.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                }
                // Status 4 also caches the new token string, under the repository's monitor.
                if (updatedTokenResponse.status == 4) {
                    String str = updatedTokenResponse.token;
                    synchronized (tokenRepository) {
                        tokenRepository.cachedToken = str;
                    }
                }
                int i2 = updatedTokenResponse.status;
                // Status 5 reports a SimpleException, and status 1 or 2 reports an IOException
                // saying a new installation ID and token are needed. Every other status, including
                // 4, is passed to handleResult.
                if (i2 == 5) {
                    tokenRepository.handleError(new SimpleException());
                    return;
                } else if ((i2 == 2) || (i2 == 1)) {
                    tokenRepository.handleError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    tokenRepository.handleResult(updatedTokenResponse);
                    return;
                }
        }
    }
}
