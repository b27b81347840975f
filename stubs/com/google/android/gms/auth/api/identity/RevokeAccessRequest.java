// Stand-in for com.google.android.gms.auth.api.identity.RevokeAccessRequest (play-services-auth): the
// account and scopes whose access to revoke.
// Why a stand-in: Google sign-in and its tokens are a sign-in service of Play services, absent here.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import com.google.android.gms.common.api.Scope;
import java.util.List;

public class RevokeAccessRequest {
    private final List<Scope> scopes;
    private final Account account;

    RevokeAccessRequest(List<Scope> scopes, Account account) {
        this.scopes = scopes;
        this.account = account;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public Account getAccount() {
        return account;
    }

    public static final class Builder {
        private List<Scope> scopes;
        private Account account;

        public Builder setScopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public RevokeAccessRequest build() {
            return new RevokeAccessRequest(scopes, account);
        }
    }
}
