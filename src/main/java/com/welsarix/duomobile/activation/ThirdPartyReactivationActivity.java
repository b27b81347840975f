/*
 * Hosts the screen that lists items from ThirdPartyReactivationViewModel and keeps that model in
 * sync with this activity. onCreate inflates the layout, binds views and gets or creates the view
 * model from the activity's store by a class-name key. It then builds a list adapter over the
 * model, subscribes observers to its items and status, and attaches it with the
 * THIRD_PARTY_REACTIVATION_ACTIVITY launch point. When backups are enabled, it starts an
 * asynchronous backup fetch whose result goes to a BackupFoundCallback. Results for
 * REACTIVATION_REQUEST_CODE come back through onActivityResult and are handed to the view model.
 */
package com.welsarix.duomobile.activation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.core.kit.exception.model.ErrorCode;
import app.core.mobile.activation.BackupCheckErrorCallback;
import app.core.mobile.activation.BackupFoundCallback;
import app.core.mobile.activation.BackupFoundHandler;
import app.core.mobile.activation.BaseActivationActivity;
import app.core.mobile.activation.ItemsObserver;
import app.core.mobile.activation.StatusObserver;
import app.core.mobile.activation.ThirdPartyReactivationViewModel;
import app.core.mobile.restore.ReactivationListSource;
import app.core.mobile.ui.ItemListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.restore.DuoRestoreActivity;

import f0.a0.f;
import f0.o.g0_2;
import f0.o.i0_2;
import f0.o.j0_2;

public class ThirdPartyReactivationActivity extends BaseActivationActivity {
    /**
     * The char cast keeps only the low 16 bits, so the code always lies in 0..65535, the range
     * Android accepts for activity request codes.
     */
    public static final int REACTIVATION_REQUEST_CODE = (char) 11356604;

    public ItemListAdapter adapter;
    /**
     * Assigned partway through onCreate, after view binding has run, so anything bound earlier
     * must read it lazily rather than capture it.
     */
    public ThirdPartyReactivationViewModel viewModel;
    @BindView(R.id.automatic_reconnect_section)
    public View automaticReconnectView;
    @BindView(R.id.automatic_reconnect_button)
    public Button automaticReconnectButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are left to the superclass, which has already seen every
        // result on the line above.
        if (requestCode == REACTIVATION_REQUEST_CODE) {
            viewModel.handleActivityResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_party_reactivation_view);
        ButterKnife.bind(this, getWindow().getDecorView());

        C().n(true);

        // Look up the view model in this activity's store, creating it when missing.
        i0_2.b factory = f.t(this);
        j0_2 store = q();
        String canonicalName = ThirdPartyReactivationViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and such a class cannot
        // form a stable store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key prefix plus the class name identifies this model, so a later onCreate in the
        // same store finds the same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        g0_2 model = store.a.get(key);
        // An existing instance of the right class is reused; an i0_2.e factory is also given that
        // instance through b.
        if (ThirdPartyReactivationViewModel.class.isInstance(model)) {
            if (factory instanceof i0_2.e) {
                ((i0_2.e) factory).b(model);
            }
        } else {
            // A missing entry, or one of another type, is replaced by a new model; an i0_2.c_2
            // factory also receives the key.
            model = factory instanceof i0_2.c_2
                    ? ((i0_2.c_2) factory).c(key, ThirdPartyReactivationViewModel.class)
                    : factory.a(ThirdPartyReactivationViewModel.class);
            g0_2 previousModel = store.a.put(key, model);
            // Any value displaced from the map has j called on it before it is dropped.
            if (previousModel != null) {
                previousModel.j();
            }
        }
        viewModel = (ThirdPartyReactivationViewModel) model;
        adapter = new ItemListAdapter<>(this, new ReactivationListSource(viewModel));

        // Both observers are registered with this activity as the first argument before attach, so
        // they are in place before the model is wired to the screen.
        viewModel.items.f(this, new ItemsObserver(this));
        viewModel.status.f(this, new StatusObserver(this));
        viewModel.attach(
                DuoRestoreActivity.LaunchPoint.THIRD_PARTY_REACTIVATION_ACTIVITY,
                this
        );
        ThirdPartyReactivationViewModel t2 = viewModel;
        BackupFoundHandler backupFoundHandler = new BackupFoundHandler(this);
        // With backups disabled, no request is made and BackupFoundHandler is never called.
        if (t2.backupSettings.isBackupEnabled()) {
            // The error code tags a failure of this network call; success goes to
            // BackupFoundCallback and errors go to BackupCheckErrorCallback, with the work tied to
            // the model's coroutineScope.
            f.f(t2.requestExecutor.execute(
                    ErrorCode.NET_CALL_DURING_CHECK_FOR_BACKUP_IN_RECONNECTION_ACTIVITY,
                    t2.backupApi.fetchBackups(t2.backupQuery),
                    new BackupFoundCallback(t2, backupFoundHandler),
                    BackupCheckErrorCallback.INSTANCE), t2.coroutineScope);
        }
    }

}
