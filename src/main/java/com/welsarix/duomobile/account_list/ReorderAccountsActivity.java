/*
 * Lets the user drag accounts into a new order and save it. onCreate binds the RecyclerView, fills
 * a ReorderAccountsAdapter with the current accounts, and attaches a touch helper built on that
 * adapter. It also gets a ReorderAccountsViewModel from the activity's store and observes its
 * reorderFinished. Saving compares the adapter's list with the view model's originalAccounts. A
 * changed order is tracked and written by ReorderAccountsOnSubscribe on the background scheduler,
 * with results delivered on the main-thread scheduler. An unchanged order only signals
 * reorderFinished.
 */
package com.welsarix.duomobile.account_list;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.kit.AccountKit;
import app.core.kit.ReorderAccountsOnSubscribe;
import app.core.mobile.accounts.ReorderAccountsAdapter;
import app.core.mobile.accounts.ReorderAccountsViewModel;
import app.core.mobile.accounts.ReorderFinishedObserver;
import app.core.mobile.accounts.ReorderSaveObserver;
import app.core.mobile.accounts.ReorderTouchCallback;
import app.core.mobile.analytics.events.AccountsReorderedEvent;
import app.core.mobile.ui.BaseActivity;

import com.welsarix.duokit.OtpAccount;
import com.welsarix.duomobile.R;

import f0.a0.f;
import f0.o.g0_2;
import f0.o.i0_2;
import f0.o.j0_2;
import f0.v.b.o;

import java.util.List;
import java.util.Map;

import k0.q.c.j;

public class ReorderAccountsActivity extends BaseActivity implements ReorderAccountsAdapter.Callback {
    @BindView
    public RecyclerView recyclerView;
    public ReorderAccountsAdapter reorderAdapter;
    public o itemTouchHelper;
    public ReorderAccountsViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        f.n0(this);
        setContentView(R.layout.reorder_accounts_list_view);
        Map bindings = ButterKnife.a_4;
        // Binding has to happen before recyclerView is used just below, or it would still be null.
        ButterKnife.a(this, getWindow().getDecorView());
        AccountKit otpAccountManager1 = component().accountKit();
        this.recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = this.recyclerView;
        // Orientation 1 is LinearLayoutManager.VERTICAL, with no reversed layout.
        recyclerView2.setLayoutManager(new LinearLayoutManager(1, false));
        List<OtpAccount> accounts = otpAccountManager1.getOtpAccounts();
        ReorderAccountsAdapter adapter = new ReorderAccountsAdapter(accounts, this);
        this.reorderAdapter = adapter;
        // The touch callback is given the same adapter whose accounts list the save action reads
        // later.
        o touchHelper = new o(new ReorderTouchCallback(adapter));
        this.itemTouchHelper = touchHelper;
        touchHelper.i(this.recyclerView);
        this.recyclerView.setAdapter(this.reorderAdapter);
        f0.v.b.l divider = new f0.v.b.l(this, 1);
        this.recyclerView.g(divider);
        // Reuse the view model kept in the store, or create one and store it.
        i0_2.b factory = f.t(this);
        j0_2 store = q();
        String canonicalName = ReorderAccountsViewModel.class.getCanonicalName();
        // getCanonicalName returns null only for local and anonymous classes, which cannot serve
        // as a key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key depends only on the class, so a model already in this activity's store is found
        // again when the activity is recreated.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        g0_2 model = store.a.get(key);
        // isInstance is also false when no entry exists yet, which leads to creating one.
        if (ReorderAccountsViewModel.class.isInstance(model)) {
            if (factory instanceof i0_2.e) {
                ((i0_2.e) factory).b(model);
            }
        } else {
            model = factory instanceof i0_2.c_2 ? ((i0_2.c_2) factory).c(key, ReorderAccountsViewModel.class)
                    : factory.a(ReorderAccountsViewModel.class);
            // Any model displaced from the key has j() called on it.
            g0_2 previous = store.a.put(key, model);
            if (previous != null) {
                previous.j();
            }
        }
        ReorderAccountsViewModel reorderViewModel = (ReorderAccountsViewModel) model;
        this.viewModel = reorderViewModel;
        // The observer is tied to this activity as its lifecycle owner.
        reorderViewModel.reorderFinished.f(this, new ReorderFinishedObserver(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reorder_accounts, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.save_reorder) {
            ReorderAccountsViewModel reorderViewModel = this.viewModel;
            List<OtpAccount> reorderedAccounts = this.reorderAdapter.accounts;
            // j.a compares the original and reordered lists, so only a list that differs is saved.
            if (!j.a(reorderViewModel.originalAccounts, reorderedAccounts)) {
                reorderViewModel.analytics.track(AccountsReorderedEvent.INSTANCE);
                AccountKit accountKit = reorderViewModel.accountKit;
                i0.c.b completable = new i0.c.y.e.a.b(new ReorderAccountsOnSubscribe(accountKit, reorderedAccounts))
                        .g(accountKit.backgroundScheduler).e(accountKit.mainThreadScheduler);
                ReorderSaveObserver saveObserver = new ReorderSaveObserver(reorderViewModel);
                completable.a(saveObserver);
                // The save observer is passed with the view model's disposables to f.f.
                f.f(saveObserver, reorderViewModel.disposables);
            } else {
                // No write happens; reorderFinished gets null so its observer still runs.
                reorderViewModel.reorderFinished.l(null);
            }
        }
        // Every item, save included, also goes to the superclass.
        return super.onOptionsItemSelected(menuItem);
    }
}
