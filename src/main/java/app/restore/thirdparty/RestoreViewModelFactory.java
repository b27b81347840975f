/*
 * Builds the set-password view model. It casts the app graph to AppComponent, takes the
 * application, recovery key store, restore repository and backup settings from it, and passes them
 * on with the three flow flags it was given. create does not look at the requested class and
 * always returns a SetPasswordViewModel.
 */
package app.restore.thirdparty;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import pelrozo.BackupSettings;
import pelrozo.DuoRestoreRepository;
import pelrozo.RecoveryKeyStore;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppComponent;
import app.core.AppGraph;

public final class RestoreViewModelFactory implements ViewModelProvider.Factory {
    public final AppGraph graph;
    public final boolean enrollmentFlow;
    public final boolean backupAndAccountAlreadyExist;
    public final boolean didCreateAccount;

    public RestoreViewModelFactory(AppGraph appGraph, boolean enrollmentFlow, boolean backupAndAccountAlreadyExist, boolean didCreateAccount) {
        this.graph = appGraph;
        this.enrollmentFlow = enrollmentFlow;
        this.backupAndAccountAlreadyExist = backupAndAccountAlreadyExist;
        this.didCreateAccount = didCreateAccount;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Object payload = SetPasswordViewModel.LOADING_PAYLOAD;
        // The cast throws ClassCastException if the graph is any AppGraph other than an
        // AppComponent.
        AppComponent appComponent = (AppComponent) this.graph;
        Application application = appComponent.app;
        RecoveryKeyStore recoveryKeyStore = appComponent.getRecoveryKeyStore();
        DuoRestoreRepository duoRestoreRepository = appComponent.getDuoRestoreRepository();
        BackupSettings backupSettings = appComponent.getBackupSettings();
        boolean alreadyExist = this.backupAndAccountAlreadyExist;
        boolean createdAccount = this.didCreateAccount;
        // The flags are passed in the order enrollment flow, already exist, created account, which
        // matches this factory's constructor.
        return new SetPasswordViewModel(application, recoveryKeyStore, duoRestoreRepository, backupSettings, this.enrollmentFlow, alreadyExist, createdAccount);
    }
}
