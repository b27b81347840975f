/*
 * Builds the list of choices for adding an account. It makes one third-party item per vendor
 * except OTHER, each with its label text or null and an icon URI. It then adds a single Duo item
 * and sorts everything by name, ignoring case, with unnamed items last. The view model's
 * application context resolves both strings and resource URIs.
 */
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

    public AddAccountItemsLoader(AddAccountViewModel viewModel) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        AccountVendor[] values = AccountVendor.values();
        ArrayList vendors = new ArrayList();
        for (AccountVendor accountVendor : values) {
            if (accountVendor != AccountVendor.OTHER) {
                vendors.add(accountVendor);
            }
        }
        // Sized to the filtered vendor count, since each vendor yields exactly one item.
        ArrayList items = new ArrayList(vendors.size());
        Iterator it = vendors.iterator();
        while (it.hasNext()) {
            AccountVendor vendor = (AccountVendor) it.next();
            Context context = this.viewModel.application;
            // A label resource of -1 means the vendor has no label
            int labelRes = vendor.labelRes;
            String label;
            if (labelRes != -1) {
                label = context.getString(labelRes);
            } else {
                label = null;
            }
            // The icon is passed twice: once as an android.resource URI and once as the raw
            // drawable id.
            items.add(new AddAccountListItem.ThirdParty(label, resourceUri(context, vendor.iconRes), vendor, vendor.iconRes));
        }
        Context context = this.viewModel.application;
        String duoName = context.getString(R.string.account_type_name_duo);
        // The picker lists them by name; vendors without a label go last.
        return CollectionsKt.sortedWith(CollectionsKt.plus(items, new AddAccountListItem.Duo(duoName, resourceUri(context, R.drawable.action_bar_logo_cisco), true, R.drawable.add_account_duo_by_cisco)),
                Comparator.comparing(AddAccountListItem::getName, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)));
    }

    /** The android.resource URI of a drawable of this app, e.g. a vendor icon. */
    public static final Uri resourceUri(Context context, int resId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }
}
