/*
 * Screen for reordering accounts by dragging. onCreate loads the stored accounts into a
 * ReorderAccountsAdapter behind a DragSortListView. The save item copies the adapter's current
 * order and hands it to AccountManager$12 on the manager's own schedulers, and
 * ReorderAccountsActivity$1 finishes the screen when that completes. Handles kept in
 * saveSubscription and destroySubscription are released in onDestroy.
 */
package com.welsarix.duomobile.screens;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welsarix.duokit.DuoKit;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.accounts.AccountManager;
import com.welsarix.duokit.accounts.AccountManager$12;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.app.AccountRepositoryFactory;
import com.welsarix.duomobile.app.EventBusProvider;
import com.welsarix.duomobile.util.DeviceUtils;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.squareup.a.ac;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReorderAccountsActivity extends BaseActivity {

    @InjectView(R.id.reorder_accounts_list)
    DragSortListView listView;

    AccountManager accountManager;
    DuoKit accountStore;
    ReorderAccountsAdapter adapter;
    ac imageLoader;
    b.k saveSubscription;
    b.k destroySubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeviceUtils.configure(this);

        setContentView(R.layout.edit_accounts_list_view);
        ButterKnife.inject(this);

        accountManager = AccountRepositoryFactory.getAccountManager(
                AccountRepositoryFactory.getDuoKit(this));
        accountStore = AccountRepositoryFactory.getDuoKit(this);
        imageLoader = EventBusProvider.getImageLoader(this);


        // Drags start on touch-down on a row's drag_handle view, and removing rows is off, so only
        // the order can change. The controller is both the float view manager and the touch
        // listener, so it sees the touches it reacts to.
        DragSortController dragController = new DragSortController(listView);
        dragController.setDragHandleId(R.id.drag_handle);
        dragController.setRemoveEnabled(false);
        dragController.setSortEnabled(true);
        dragController.setDragInitMode(DragSortController.ON_DOWN);
        listView.setFloatViewManager(dragController);
        listView.setOnTouchListener(dragController);
        listView.setDragEnabled(true);


        List<OtpAccount> otpAccounts;
        try {
            // If loading fails, onCreate returns before creating the adapter, and the save item
            // then does nothing because adapter is null.
            otpAccounts = accountStore.storage.loadAccounts();
        } catch (IOException e) {
            c.a.a_2.a(e, "Error grabbing otpAccounts");
            return;
        }
        adapter = new ReorderAccountsAdapter(this, otpAccounts, imageLoader);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Either handle may be null, for example when save was never chosen.
        if (saveSubscription != null) {
            saveSubscription.a();
        }
        if (destroySubscription != null) {
            destroySubscription.a();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.reorder_accounts, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.save_reorder:
                if (adapter == null) {
                    break;
                }
                ArrayList<OtpAccount> reorderedAccounts = new ArrayList<>();
                // Items are copied in their displayed order; for example, dragging the third of A,
                // B, C to the top yields [C, A, B].
                for (int i = 0; i < adapter.getCount(); i++) {
                    reorderedAccounts.add((OtpAccount) adapter.getItem(i));
                }
                // Store the new order in the background and finish once done
                AccountManager manager = accountManager;
                // The manager's subscribeScheduler and observeScheduler are passed into the chain.
                // The returned handle is kept so onDestroy can release it if the activity ends
                // first.
                saveSubscription = b.c_2.a(new AccountManager$12(manager, reorderedAccounts))
                        .c()
                        .b(manager.subscribeScheduler)
                        .a(manager.observeScheduler)
                        .a(new ReorderAccountsActivity$1(this));
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
