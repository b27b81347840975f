package com.welsarix.duomobile.ui.add_account;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duomobile.R;

import java.util.ArrayList;
import java.util.Iterator;

import n1.LambdaComparator;

import qj.q_2;
import qj.t_2;

import app.vendors.AccountVendor;

import vb.ViewBindings;

public final class AddAccountItemsLoader extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final AddAccountViewModel viewModel;

    public AddAccountItemsLoader(AddAccountViewModel addAccountViewModel) {
        super(0);
        this.viewModel = addAccountViewModel;
    }

    @Override
    public final Object invoke() {
        AccountVendor[] values = AccountVendor.values();
        ArrayList arrayList = new ArrayList();
        // OTHER is left out here; onAddOtherAccount builds that item when it is asked for.
        for (AccountVendor accountVendor : values) {
            if (accountVendor != AccountVendor.OTHER) {
                arrayList.add(accountVendor);
            }
        }
        ArrayList arrayList2 = new ArrayList(q_2.O1(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AccountVendor accountVendor2 = (AccountVendor) it.next();
            Context context = this.viewModel.application;
            // A label resource of -1 means the vendor has no label
            int labelRes = accountVendor2.labelRes;
            String label;
            // A labelRes of -1 gives a ThirdParty item with a null label instead of a failed
            // resource lookup.
            if (labelRes != -1) {
                label = context.getString(labelRes);
            } else {
                label = null;
            }
            arrayList2.add(new AddAccountListItem.ThirdParty(label, ViewBindings.N(context, accountVendor2.iconRes), accountVendor2));
        }
        // The Duo entry does not come from AccountVendor; it is built from its own string and
        // drawable and added after the vendor items.
        Context context2 = this.viewModel.application;
        String string = context2.getString(R.string.account_type_name_duo);
        return t_2.C2(t_2.u2(arrayList2, new AddAccountListItem.Duo(string, ViewBindings.N(context2, R.drawable.action_bar_logo_cisco), true)), new LambdaComparator(5));
    }
}
