/*
 * Collects the twelve collaborators the restore flow needs and turns them into a RestoreManager.
 * The constructor rejects a null in any argument before storing anything, so build never forwards
 * a null. build passes the fields to RestoreManager in the same order they were given. Each call
 * to build creates a new RestoreManager, but every manager built from one instance shares the same
 * collaborator objects, including the same scopes array.
 */
package restore;

import android.app.Application;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import pelrozo.BackupSettings;
import pelrozo.DuoRestoreRepository;

import pelrozo.SignInUtils;
import app.account.store.AccountsRepository;
import app.analytics.AnalyticsManager;
import app.analytics2.UserPropertyLogger;
import app.core.AccountSettings;
import kotlin.jvm.internal.Intrinsics;
import pelrozo.DriveBackupProvider;

public final class RestoreDependencies
{
    public final Application application;
    public final SignInUtils googleSignIn;
    /**
     * The array reference is stored as passed, not copied here. A caller that later changes its
     * elements changes the array that each later build call passes on.
     */
    public final Scope[] scopes;
    public final DuoRestoreRepository restoreRemoteOperationsClient;
    /**
     * This type has the same simple name as the enclosing class, so it must be written with its
     * full pelrozo package name.
     */
    public final pelrozo.RestoreDependencies restoreLocalOperationsClient;
    public final BackupSettings duoRestoreSettings;
    public final DriveBackupProvider driveBackupProvider;
    public final GoogleSignInOptions signInOptions;
    public final UserPropertyLogger analyticsEmitter;
    public final AnalyticsManager analyticsManager;
    public final AccountsRepository accountsRepository;
    public final AccountSettings enrollmentSettings;
    
    public RestoreDependencies(final Application application, final SignInUtils googleSignIn, final Scope[] scopes, final DuoRestoreRepository restoreRemoteOperationsClient, final pelrozo.RestoreDependencies restoreLocalOperationsClient, final BackupSettings duoRestoreSettings, final DriveBackupProvider driveBackupProvider, final GoogleSignInOptions signInOptions, final UserPropertyLogger analyticsEmitter, final AnalyticsManager analyticsManager, final AccountsRepository accountsRepository, final AccountSettings enrollmentSettings) {
        // Checks run in parameter order and each names its parameter, so when several arguments
        // are null only the first is reported.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(googleSignIn, "googleSignIn");
        Intrinsics.checkNotNullParameter(scopes, "scopes");
        Intrinsics.checkNotNullParameter(restoreRemoteOperationsClient, "restoreRemoteOperationsClient");
        Intrinsics.checkNotNullParameter(restoreLocalOperationsClient, "restoreLocalOperationsClient");
        Intrinsics.checkNotNullParameter(duoRestoreSettings, "duoRestoreSettings");
        Intrinsics.checkNotNullParameter(driveBackupProvider, "driveBackupProvider");
        Intrinsics.checkNotNullParameter(signInOptions, "signInOptions");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        Intrinsics.checkNotNullParameter(enrollmentSettings, "enrollmentSettings");
        this.application = application;
        this.googleSignIn = googleSignIn;
        this.scopes = scopes;
        this.restoreRemoteOperationsClient = restoreRemoteOperationsClient;
        this.restoreLocalOperationsClient = restoreLocalOperationsClient;
        this.duoRestoreSettings = duoRestoreSettings;
        this.driveBackupProvider = driveBackupProvider;
        this.signInOptions = signInOptions;
        this.analyticsEmitter = analyticsEmitter;
        this.analyticsManager = analyticsManager;
        this.accountsRepository = accountsRepository;
        this.enrollmentSettings = enrollmentSettings;
    }
    
    /**
     * Nothing is cached, so calling build twice gives two distinct managers. Copying the last two
     * fields into locals first does not change what is passed.
     */
    public final RestoreManager build() {
        final AccountsRepository accountsRepository = this.accountsRepository;
        final AccountSettings enrollmentSettings = this.enrollmentSettings;
        return new RestoreManager(this.application, this.googleSignIn, this.scopes, this.restoreRemoteOperationsClient, this.restoreLocalOperationsClient, this.duoRestoreSettings, this.driveBackupProvider, this.signInOptions, this.analyticsEmitter, this.analyticsManager, accountsRepository, enrollmentSettings);
    }
}
