/*
 * Binds to the Google Sign-In service and builds the GoogleSignInOptions it will use. The
 * constructor starts from the requested options, or from an empty scope set and map when none are
 * given. It then adds the scopes from clientSettings.c, applies the scope rules below and freezes
 * the result. m turns a binder into the rs9 interface, and t and u give the service descriptor and
 * start action.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInServiceClient extends zi3 {
    public final GoogleSignInOptions signInOptions;

    public SignInServiceClient(Context context, Looper looper, m60 clientSettings, GoogleSignInOptions googleSignInOptions, jq9 connectionListener, jq9 failureListener) {
        super(context, looper, 91, clientSettings, connectionListener, failureListener, 0);
        Set<Scope> scopes = (Set<Scope>) clientSettings.c;
        GoogleSignInOptions requestedOptions = googleSignInOptions;
        vj3 builder = new vj3();
        builder.a = new HashSet<>();
        builder.h = new HashMap<>();
        if (requestedOptions != null) {
            builder.a = new HashSet<>(requestedOptions.b);
            builder.b = requestedOptions.e;
            builder.c = requestedOptions.f;
            builder.d = requestedOptions.d;
            builder.e = requestedOptions.g;
            builder.f = requestedOptions.c;
            builder.g = requestedOptions.h;
            builder.h = GoogleSignInOptions.p0(requestedOptions.i);
            builder.i = requestedOptions.j;
        }
        // Set after the copy, so tr9.a() replaces any value copied from the requested options.
        builder.i = tr9.a();
        if (!scopes.isEmpty()) {
            for (Scope scope : scopes) {
                builder.a.add(scope);
                builder.a.addAll(Arrays.asList(new Scope[0]));
            }
        }
        boolean z = true;
        // When scope n is present, scope m is dropped from the set.
        if (builder.a.contains(GoogleSignInOptions.n)) {
            Scope scope3 = GoogleSignInOptions.m;
            if (builder.a.contains(scope3)) {
                builder.a.remove(scope3);
            }
        }
        // Scope l is added when d is true, unless f is non-null and the set is empty. Example: d
        // true and f null adds l, while d false never does.
        if (!builder.d || (builder.f != null && builder.a.isEmpty())) {
            z = false;
        }
        if (z) {
            builder.a.add(GoogleSignInOptions.l);
        }
        this.signInOptions = new GoogleSignInOptions(3, new ArrayList<>(builder.a), builder.f, builder.d, builder.b, builder.c, builder.e, builder.g, builder.h, builder.i);
    }

    @Override
    public final IInterface m(IBinder iBinder) {
        // A null binder gives null. An in-process rs9 is reused; otherwise a new rs9 proxy wraps
        // the binder with the service descriptor.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        return localInterface instanceof rs9 ? (rs9) localInterface : new rs9(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 2);
    }

    @Override
    public final int h() {
        return 12451000;
    }

    @Override
    public final String t() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String u() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
