/*
 * Assigns ReorderAccountsActivity.recyclerView from the view with the reorder list id; a missing
 * id leaves it null, and unbind leaves it set.
 */
package com.welsarix.duomobile.account_list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class ReorderAccountsActivity_ViewBinding implements Unbinder {
    public ReorderAccountsActivity_ViewBinding(ReorderAccountsActivity reorderAccountsActivity, View view) {
        View listView = view.findViewById(R.id.reorder_accounts_list);
        reorderAccountsActivity.recyclerView = (RecyclerView) listView;
    }

    @Override
    public void unbind() {
    }
}
