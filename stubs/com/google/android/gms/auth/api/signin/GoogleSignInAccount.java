// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-base): a
// signed-in Google account. Nobody signs in here, so the app only meets the ones it makes itself.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoogleSignInAccount implements Parcelable {
    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String id = in.readString();
            String email = in.readString();
            String displayName = in.readString();
            List<String> scopeUris = in.createStringArrayList();
            Set<Scope> granted = new HashSet<>();
            for (String uri : scopeUris) granted.add(new Scope(uri));
            return new GoogleSignInAccount(id, email, displayName, granted);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    private final String id;
    private final String email;
    private final String displayName;
    private final Set<Scope> grantedScopes;

    private GoogleSignInAccount(String id, String email, String displayName, Set<Scope> grantedScopes) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.grantedScopes = grantedScopes;
    }

    /** The account the library uses when no account was chosen: "<<default account>>", no scopes. */
    public static GoogleSignInAccount createDefault() {
        return fromAccount(new Account("<<default account>>", "com.google"));
    }

    public static GoogleSignInAccount fromAccount(Account account) {
        return new GoogleSignInAccount(null, account.name, null, new HashSet<>());
    }

    public static GoogleSignInAccount fromAccountAndScopes(Account account, Scope scope, Scope... scopes) {
        GoogleSignInAccount result = fromAccount(account);
        result.grantedScopes.add(scope);
        result.grantedScopes.addAll(Arrays.asList(scopes));
        return result;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return null;
    }

    public String getServerAuthCode() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }

    public Set<Scope> getGrantedScopes() {
        return new HashSet<>(grantedScopes);
    }

    public Set<Scope> getRequestedScopes() {
        return new HashSet<>(grantedScopes);
    }

    public boolean isExpired() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(displayName);
        List<String> uris = new ArrayList<>();
        for (Scope s : grantedScopes) uris.add(s.getScopeUri());
        dest.writeStringList(uris);
    }
}
