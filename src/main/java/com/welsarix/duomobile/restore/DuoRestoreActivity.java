/*
 * Runs the backup settings screen on top of a RestoreViewModel fetched from the activity's
 * view-model store under the androidx default key format. onCreate binds views, gets or creates
 * the model, forwards the launch point, attaches handlers to the model's observable values and
 * subscribes GoogleErrorConsumer to its Google error stream. onActivityResult routes each request
 * code to sign-in, account-change, permission or resolution handling, whose branches update
 * connectionState or call into the model. onResume consults refreshOnResume to decide whether the
 * model refreshes, and onDestroy disposes the error subscription.
 */
package com.welsarix.duomobile.restore;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.lib.mobile.base.BaseActivity;
import app.lib.mobile.restore.AccountInfoObserver;
import app.lib.mobile.restore.AvatarResourceObserver;
import app.lib.mobile.restore.AvatarUrlObserver;
import app.lib.mobile.restore.ChangedAccountErrorHandler;
import app.lib.mobile.restore.ChangedAccountSuccessHandler;
import app.lib.mobile.restore.ErrorResolved;
import app.lib.mobile.restore.FixedConnectionErrorHandler;
import app.lib.mobile.restore.FixedConnectionSuccessHandler;
import app.lib.mobile.restore.GoogleErrorConsumer;
import app.lib.mobile.restore.RestoreError;
import app.lib.mobile.restore.RestoreViewModel;
import app.lib.mobile.restore.RestoreViewState;
import app.lib.mobile.restore.SilentSignInListener;
import app.lib.mobile.restore.ThirdPartyVisibilityObserver;
import app.lib.mobile.restore.ViewTypeObserver;
import app.lib.mobile.ui.ViewStateBinder;
import app.lib.kit.drive.DriveUpdates;
import app.lib.kit.drive.GoogleSignInHelper;
import app.lib.kit.exceptions.ExceptionManager;
import app.lib.kit.exceptions.ExceptionProvider;
import app.lib.kit.exceptions.types.CodedException;
import app.lib.kit.exceptions.types.ExceptionCode;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.dialogs.DuoCustomDialog;
import com.welsarix.duomobile.widgets.SilentSwitch;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import f0.o.i0_2;
import f0.o.j0_2;

import i0.c.k;
import i0.c.n;
import i0.c.y.e.c.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import k0.q.b.l;

/**
 * A view family that allows the users to enable/disable Google Drive backup and the third party
 * app backup feature.
 *
 * {@link DuoRestoreActivity} reads its entry point from the "launch-point" extra and hands it to
 * the view model during {@link #onCreate(Bundle)}. Google sign-in, account change and permission
 * results are handled in {@link #onActivityResult(int, int, Intent)}.
 */
public class DuoRestoreActivity extends BaseActivity {

    public static final int UNSET = 0;

    /**
     * Describes the entry point into this view family.
     */
    public enum LaunchPoint {
        /**
         * Only WELCOME_VIEW passes true; every other constant uses the no-argument constructor and
         * gets visibleOnLaunch false.
         */
        WELCOME_VIEW(true),

        THIRD_PARTY_FOOTER_VIEW,

        THIRD_PARTY_ALERT_DIALOG,

        BASIC_RESTORE_FOOTER_VIEW,

        THIRD_PARTY_REACTIVATION_ACTIVITY,

        SETTINGS_ACTIVITY;

        public final boolean visibleOnLaunch;

        LaunchPoint() {
            visibleOnLaunch = false;
        }

        LaunchPoint(boolean b) {
            visibleOnLaunch = b;
        }
    }

    @BindView public TextView googleAccountLabel;
    @BindView public TextView googleChangeAccountButton;
    @BindView public TextView thirdPartySwitchTitleView;
    @BindView public TextView thirdPartyDescView;
    @BindView public TextView backupRestoreDescription;
    @BindView public SilentSwitch featureSwitch;
    @BindView public SilentSwitch thirdPartyFeatureSwitch;
    @BindView public ConstraintLayout thirdPartySwitchContainer;
    @BindView public Group driveDisconnectedViews;

    public View[] thirdPartyViews;
    public RestoreViewModel viewModel;
    public ViewStateBinder observerAdapter;
    public DuoCustomDialog dialog;

    /**
     * Created in onCreate and disposed in onDestroy; it holds only the Google error subscription.
     */
    public i0.c.u.a disposables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duo_restore_activity);
        ButterKnife.bind(this, getWindow().getDecorView());

        // This array must be built after ButterKnife.bind, because the four widget fields are null
        // before it.
        thirdPartyViews = new View[] { thirdPartySwitchContainer, thirdPartySwitchTitleView,
                                       thirdPartyFeatureSwitch, thirdPartyDescView };
        C().n(true);

        // Reuse the view model kept in the store under its default key, or create and store one.
        i0_2.b factory = f0.a0.f.t(this);
        j0_2 store = q();
        String canonicalName = RestoreViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local and anonymous classes, so this check cannot fail
        // for RestoreViewModel.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        f0.o.g0_2 model = store.a.get(key);
        // An existing RestoreViewModel under the key is reused and, when the factory is an i0_2.e,
        // passed to its b method. Otherwise a new model is built and stored under the key, through
        // c with the key when the factory is an i0_2.c_2 and through a in every other case.
        if (RestoreViewModel.class.isInstance(model)) {
            if (factory instanceof i0_2.e) {
                ((i0_2.e) factory).b(model);
            }
        } else {
            model = factory instanceof i0_2.c_2
                    ? ((i0_2.c_2) factory).c(key, RestoreViewModel.class)
                    : factory.a(RestoreViewModel.class);
            // If the key held some other object, it is replaced and its j method is called.
            f0.o.g0_2 previousModel = store.a.put(key, model);
            if (previousModel != null) {
                previousModel.j();
            }
        }
        viewModel = (RestoreViewModel) model;
        observerAdapter = new ViewStateBinder<>(this, new RestoreViewState(viewModel));

        // The extra is optional: without it handleLaunchPoint is skipped, and a value of another
        // type makes the cast throw.
        final LaunchPoint launchPoint = (LaunchPoint)getIntent()
                .getSerializableExtra("launch-point");
        if (launchPoint != null) {
            viewModel.handleLaunchPoint(launchPoint, this);
        }

        // Each model value is registered with this activity and the handler that pushes it into
        // the views, so the switches, third-party visibility, avatar, connection state, account
        // info and view type follow the model.
        viewModel.thirdPartyEnabled.f(this, thirdPartyFeatureSwitch::setCheckedSilently);
        viewModel.featureEnabled.f(this, featureSwitch::setCheckedSilently);
        viewModel.thirdPartyVisibility.f(this, new ThirdPartyVisibilityObserver(this));
        viewModel.avatarUrl.f(this, new AvatarUrlObserver(this));
        viewModel.connectionState.f(this, observerAdapter::bind);
        viewModel.accountInfo.f(this, new AccountInfoObserver(this));
        viewModel.avatarResource.f(this, new AvatarResourceObserver(this));
        viewModel.viewType.f(this, new ViewTypeObserver(this));

        // The Google error stream is wrapped twice with the scheduler from i0.c.t.a.a.a() and
        // given the buffer size i0.c.g.a_4 after it is checked under the name "bufferSize". It is
        // then subscribed with GoogleErrorConsumer, and adding the result to disposables lets
        // onDestroy end it.
        disposables = new i0.c.u.a();
        k googleErrors = viewModel.googleErrors;
        n subscribeScheduler = i0.c.t.a.a.a();
        e subscribedErrors = new e<>(googleErrors, subscribeScheduler);
        n observeScheduler = i0.c.t.a.a.a();
        int bufferSize = i0.c.g.a_4;
        i0.c.y.b.b.a(bufferSize, "bufferSize");
        disposables.c(new i0.c.y.e.c.b<>(subscribedErrors, observeScheduler, false, bufferSize)
                .f(new GoogleErrorConsumer(this), i0.c.y.b.a.e, i0.c.y.b.a.c, i0.c.y.b.a.d));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The home (Up) item closes this screen; other items go to the base class.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Code 100 enables third-party restore only on RESULT_OK; any other result leaves the
            // model untouched.
            case 100:
                if (resultCode == RESULT_OK) {
                    viewModel.handleEvent(RestoreViewModel.Event.THIRD_PARTY_RESTORE_ENABLED);
                }
                break;
            case 200:
                viewModel.handleActivityResult(resultCode, intent);
                break;
            // Sign-in result on RESULT_OK: with no signed-in account the state returns to IDLE and
            // a coded exception is reported. With an account holding every required scope, sign-in
            // completes. With missing scopes the state becomes CONNECTING and a permission request
            // is started under code 400.
            case 300: {
                p0.a.a.d("DRIVE-REST: processSignInResult() entered");
                Integer statusCode = null;
                if (resultCode == RESULT_OK) {
                    GoogleSignInAccount account = viewModel.googleSignIn.getLastSignedInAccount(viewModel.context);
                    if (account == null) {
                        viewModel.connectionState.l(RestoreViewState.State.IDLE);
                        ExceptionManager manager = ExceptionProvider.manager;
                        // ExceptionProvider.manager must be set before any sign-in result arrives,
                        // or this branch throws IllegalStateException.
                        if (manager == null) {
                            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
                        }
                        ExceptionCode code = ExceptionCode.UNABLE_TO_GET_ACCOUNT_AFTER_SUCCESSFUL_GOOGLE_RESOLUTION;
                        manager.report(new CodedException(code, null));
                    } else {
                        GoogleSignInHelper googleSignIn = viewModel.googleSignIn;
                        Scope[] requiredScopes = viewModel.requiredScopes;
                        // hasPermissions receives a copy of requiredScopes, so it cannot change
                        // the model's array.
                        if (googleSignIn.hasPermissions(account, Arrays.copyOf(requiredScopes, requiredScopes.length))) {
                            viewModel.onSignInComplete();
                        } else {
                            viewModel.connectionState.l(RestoreViewState.State.CONNECTING);
                            Scope[] scopes = Arrays.copyOf(viewModel.requiredScopes, viewModel.requiredScopes.length);
                            Scope[] permissionScopes = Arrays.copyOf(scopes, scopes.length);
                            c.d.a.b.c.a.l(this, "Please provide a non-null Activity");
                            c.d.a.b.c.a.l(permissionScopes, "Please provide at least one scope");
                            // Code 400 sends the permission outcome to the 400 case below.
                            startActivityForResult(f0.a0.f.A0(this, account, permissionScopes), 400);
                            p0.a.a.d("DRIVE-REST: Called googleSignIn.requestPermissions() to start intent");
                        }
                    }
                } else {
                    // A failed sign-in reads the Status stored in the "googleSignInStatus" extra.
                    // A status code of 7 reports NETWORK_ERROR. Any other code, such as 8, or a
                    // missing intent, extras or Status returns the state to IDLE.
                    Bundle extras;
                    Object signInStatus;
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        signInStatus = extras.get("googleSignInStatus");
                    } else {
                        signInStatus = null;
                    }
                    Status status = signInStatus instanceof Status ? (Status) signInStatus : null;
                    if (status != null) {
                        statusCode = status.b;
                    }
                    if (statusCode == null || statusCode.intValue() != 7) {
                        viewModel.connectionState.l(RestoreViewState.State.IDLE);
                    } else {
                        viewModel.onError(RestoreError.NETWORK_ERROR);
                    }
                }
                break;
            }
            // Code 301 follows an account change. On RESULT_OK the state becomes CONNECTING and a
            // Drive update runs through callRunner with changed-account success and error
            // handlers, the call's result passed with viewModel.disposables to f0.a0.f.f. Any
            // other result signs the user back in silently.
            case 301:
                p0.a.a.d("DRIVE-REST: processChangedAccountResult() entered");
                if (resultCode == RESULT_OK) {
                    viewModel.connectionState.l(RestoreViewState.State.CONNECTING);
                    f0.a0.f.f(viewModel.callRunner.run(ExceptionCode.NET_CALL_DURING_UPDATE_AFTER_CHANGED_ACCOUNT,
                            DriveUpdates.update(viewModel.driveBackup, viewModel.context, false, 2),
                            new ChangedAccountSuccessHandler(viewModel), new ChangedAccountErrorHandler(viewModel)),
                            viewModel.disposables);
                } else {
                    p0.a.a.d("DRIVE-REST: User aborted changing Google Account. Silently signing them back in.");
                    // The silent sign-in below already reconnects, so the next resume skips its refresh.
                    viewModel.refreshOnResume = false;
                    HashSet<Scope> scopeSet = new HashSet<>();
                    HashMap<Integer, GoogleSignInOptionsExtensionParcelable> extensions = new HashMap<>();
                    // The set takes the value from i0.c.b0.a.N(requiredScopes) and then every
                    // required scope, so repeated scopes appear once and the list order follows
                    // the set.
                    Scope firstScope = i0.c.b0.a.N(viewModel.requiredScopes);
                    Scope[] requiredScopes = viewModel.requiredScopes;
                    Scope[] scopes = Arrays.copyOf(requiredScopes, requiredScopes.length);
                    scopeSet.add(firstScope);
                    scopeSet.addAll(Arrays.asList(scopes));
                    String accountName = viewModel.getAccountName();
                    c.d.a.b.c.a.h(accountName);
                    // The silent sign-in targets the account whose name the model stores, under
                    // the "com.google" account type.
                    Account account = new Account(accountName, "com.google");
                    if (scopeSet.contains(GoogleSignInOptions.p)) {
                        Scope removedScope = GoogleSignInOptions.n;
                        if (scopeSet.contains(removedScope)) {
                            scopeSet.remove(removedScope);
                        }
                    }
                    ArrayList<Scope> scopeList = new ArrayList<>(scopeSet);
                    // The options carry the account and the deduplicated scope list along with the
                    // empty extensions map.
                    GoogleSignInOptions options = new GoogleSignInOptions(3, scopeList, account, false, false, false,
                            null, null, extensions);
                    c.d.a.b.b.e.d.b client = new c.d.a.b.b.e.d.b(this, options);
                    c.d.a.b.m.h<GoogleSignInAccount> signInTask = client.g();
                    // The sign-in outcome reaches the model only through this SilentSignInListener
                    // registered on the task.
                    SilentSignInListener listener = new SilentSignInListener<>(viewModel);
                    c.d.a.b.m.e0 task = (c.d.a.b.m.e0) signInTask;
                    task.b(c.d.a.b.m.j.a, listener);
                }
                break;
            // Code 400 completes sign-in only when the result is RESULT_OK, an account exists and
            // it holds every required scope, returning early; every other path falls through to
            // IDLE.
            case 400:
                p0.a.a.d("DRIVE-REST: processPermissionsResult() entered");
                if (resultCode == RESULT_OK) {
                    GoogleSignInAccount account = viewModel.googleSignIn.getLastSignedInAccount(viewModel.context);
                    if (account != null) {
                        GoogleSignInHelper googleSignIn = viewModel.googleSignIn;
                        Scope[] requiredScopes = viewModel.requiredScopes;
                        if (googleSignIn.hasPermissions(account, Arrays.copyOf(requiredScopes, requiredScopes.length))) {
                            viewModel.onSignInComplete();
                            return;
                        }
                    }
                }
                viewModel.connectionState.l(RestoreViewState.State.IDLE);
                break;
            default:
                // Other codes first try the resolution-request table: a match runs its handler on
                // the model when RESULT_OK and resets to IDLE otherwise. Code 600 on RESULT_OK
                // clears the error with ErrorResolved, sets CONNECTING and reruns the Drive update
                // with fixed-connection handlers. A failed 600 and unknown codes are ignored.
                RestoreViewModel.ResolutionRequest.Companion requests = RestoreViewModel.ResolutionRequest.Companion;
                if (requests.fromRequestCode(requestCode) != null) {
                    if (resultCode == RESULT_OK) {
                        RestoreViewModel.ResolutionRequest request = requests.fromRequestCode(requestCode);
                        // fromRequestCode is called again here, so this throw covers a second
                        // lookup that returns null.
                        if (request == null) {
                            throw new IllegalArgumentException("Invalid requestCode.");
                        }
                        ((l) request.handler).l(viewModel);
                    } else {
                        viewModel.connectionState.l(RestoreViewState.State.IDLE);
                    }
                } else if (requestCode == 600) {
                    if (resultCode == RESULT_OK) {
                        viewModel.updateError(new ErrorResolved());
                        viewModel.connectionState.l(RestoreViewState.State.CONNECTING);
                        f0.a0.f.f(viewModel.callRunner.run(ExceptionCode.NET_CALL_DURING_UPDATE_AFTER_CONNECTION_FIXED,
                                DriveUpdates.update(viewModel.driveBackup, viewModel.context, false, 2),
                                new FixedConnectionSuccessHandler(viewModel), new FixedConnectionErrorHandler(viewModel)),
                                viewModel.disposables);
                    }
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshOnResume skips exactly one refresh: after the 301 abort path sets it false, the
        // next onResume skips refresh and sets it true, so the one after refreshes.
        if (viewModel.refreshOnResume) {
            viewModel.refresh();
        } else {
            viewModel.refreshOnResume = true;
        }
    }

    @Override
    public void onDestroy() {
        f0.a0.f.l(dialog);
        // disposables holds the error subscription made in onCreate; the model's own disposables
        // are left alone here.
        disposables.e();

        super.onDestroy();
    }
}
