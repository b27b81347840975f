package com.welsarix.duomobile.ui.add_account;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duomobile.R;

import java.util.ArrayList;
import java.util.Iterator;

import android.net.Uri;

import java.util.Comparator;

import kotlin.collections.CollectionsKt;

import app.vendors.AccountVendor;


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
        ArrayList arrayList2 = new ArrayList(arrayList.size());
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
            arrayList2.add(new AddAccountListItem.ThirdParty(label, resourceUri(context, accountVendor2.iconRes), accountVendor2, accountVendor2.iconRes));
        }
        // The Duo entry does not come from AccountVendor; it is built from its own string and
        // drawable and added after the vendor items.
        Context context2 = this.viewModel.application;
        String string = context2.getString(R.string.account_type_name_duo);
        // The picker lists them by name; vendors without a label go last.
        return CollectionsKt.sortedWith(CollectionsKt.plus(arrayList2, new AddAccountListItem.Duo(string, resourceUri(context2, R.drawable.action_bar_logo_cisco), true, R.drawable.add_account_duo_by_cisco)),
                Comparator.comparing(AddAccountListItem::getName, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)));
    }

    /** The android.resource URI of a drawable of this app, e.g. a vendor icon. */
    public static final Uri resourceUri(Context context, int resId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }
}
